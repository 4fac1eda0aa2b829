/*
 * Runs the feedback screen: a text watcher recounts the trimmed input after each edit, showing the
 * count and enabling submit only from five characters. Submit passes the trimmed text to the view
 * model's feedBack, and any sendEnd emission finishes the activity.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.solvanix.utils.ResourcesUtils
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityFeedbackBinding
import com.solvanix.wallpaper.mvvm.model.FeedBackViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 意见反馈
 */
@AndroidEntryPoint
class FeedBackActivity : Hilt_FeedBackActivity() {

    override fun getContentLayout(): Int = R.layout.activity_feedback
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle(ResourcesUtils.getString(mContext, R.string.mine_setting_feedback_title))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming keeps leading and trailing spaces out of the count, so "  abcde "
                // counts 5.
                showContentNum(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.tvSubmit.setOnClickListener {
            // Reads the field again, so the text sent matches the text that was counted.
            mViewModel.feedBack(mBinding.etFeedbackContent.text.toString().trim())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The emitted value is ignored; each emission closes the screen.
        mViewModel.sendEnd.observe(this, Observer {
            activityFinish()
        })
    }


    private fun showContentNum(s: String?) {
        val num = s?.length ?: 0
        mBinding.tvSubmit.run {
            // Four characters leave submit disabled; five enable it.
            isEnabled = num >= 5
        }
        mBinding.tvNum.run {
            // The count and the fixed 200 are the format arguments.
            text = ResourcesUtils.getString(mContext, R.string.text_progress, num, 200)
        }
    }


}
