/*
 * Screen where a user enters a payment account name and submits it through BuyVIPViewModel, and
 * can tap the displayed payment image to save it to the album. initData loads the image. initView
 * calls initEvent, which wires the click handlers, a soft-keyboard listener, an input watcher and
 * the saveStatus observer. A spacer view below the form is resized to the keyboard height so the
 * scroll view can keep the input visible above the keyboard.
 */
package com.solvanix.teleprompter.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.solvanix.teleprompter.mvvm.model.BuyVIPViewModel
import com.solvanix.utils.KeyboardUtils
import com.solvanix.utils.SoftKeyBoardListener
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentBuyVipBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment

class BuyVipFragment : WBaseFragment<BuyVIPViewModel, FragmentBuyVipBinding>() {

    override fun getContentLayout(): Int = R.layout.fragment_buy_vip

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(BuyVIPViewModel.payUrl)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(mBinding.ivAliPay)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initEvent(savedInstanceState)
    }

    fun initEvent(savedInstanceState: Bundle?) {
        mBinding.ivAliPay.setOnClickListener {
            mViewModel.saveImage(BuyVIPViewModel.payUrl)
        }

        // Resize the spacer view so the input stays above the soft keyboard
        SoftKeyBoardListener.setListener(requireContext(), object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun onKeyBoardHide() {
                val flView = mBinding.flView
                // The cast requires flView's parent to be a LinearLayout; any other parent type
                // throws ClassCastException here.
                val params: LinearLayout.LayoutParams = flView.layoutParams as LinearLayout.LayoutParams
                params.height = 1
                flView.layoutParams = params
                // GONE removes the spacer from layout whatever its height, so the form takes its
                // normal size again once the keyboard is hidden.
                flView.visibility = View.GONE

            }

            override fun onKeyBoardShow(height: Int) {
                mBinding.flView.visibility = View.VISIBLE
                val flView = mBinding.flView

                val params: LinearLayout.LayoutParams = flView.layoutParams as LinearLayout.LayoutParams
                params.height = height
                flView.layoutParams = params

                // The scroll is posted so it runs after the new spacer height has been laid out;
                // scrolling at once would use the old content height.
                mBinding.nslRootView.post {
                    mBinding.nslRootView.fullScroll(View.FOCUS_DOWN)
                }

            }
        })


        mBinding.etAliPay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked, so a field holding just spaces still enables submit,
                // and the value sent is then trimmed to an empty string.
                mBinding.tvSubmit.isEnabled = !(s.isNullOrEmpty())
            }
        })

        mBinding.tvSubmit.setOnClickListener {

            KeyboardUtils.closeSoftInput(requireActivity())
            // Leading and trailing whitespace is trimmed before the text is stored as aliPayName.
            mViewModel.saveBuyVipInfo(mBinding.etAliPay.text.toString().trim())
        }

        mViewModel.saveStatus.observe(this) {
            showToastMessage(if (it) "提交成功,感谢您的支持，我们会很快处理您的" else "提交失败了")
            // Only a successful result clears the input, so after a failure the same name stays in
            // place and can be submitted again.
            if (it){
                mBinding.etAliPay.setText("")
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments on each call.
         */
        fun getInstance(): BuyVipFragment = BuyVipFragment()
    }
}
