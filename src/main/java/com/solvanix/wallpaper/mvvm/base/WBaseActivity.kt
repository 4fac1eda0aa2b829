/*
 * Base activity for the app's MVVM screens. onResume and onPause report page start and end to
 * StatisticsManager. initTitle styles the status and navigation bars with ImmersionBar and, when
 * isShowTitle allows it, puts a custom title view into the support action bar. initView subscribes
 * to the ViewModel's viewChange LiveData, which drives the loading dialog, the toasts and the load
 * state. Subclasses adjust this through the open hooks and set stateLayoutManager to show load
 * states.
 */
package com.solvanix.wallpaper.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.mvvm.base.BaseActivity
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.view.dialog.LoadingDialog
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.view.title.TitleView
import com.solvanix.wallpaper.R

abstract class WBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>(),
    WView {
    protected var stateLayoutManager: StateLayoutManager? = null
    protected var immersionBar: ImmersionBar? = null
    protected open fun isShowTitle(): Boolean = true

    override fun onResume() {
        super.onResume()
        // The key is the concrete subclass's simple name, so the start here and the end in onPause
        // pair under the same page name for each screen.
        StatisticsManager.onPageStart(javaClass.simpleName.intern())
        StatisticsManager.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        StatisticsManager.onPageEnd(javaClass.simpleName.intern())
        StatisticsManager.onPause(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerViewChange()
    }

    override fun initTitle(savedInstanceState: Bundle?) {
        // Created even when isShowBar is false, so immersionBar is non-null for subclasses after
        // this method runs.
        immersionBar = ImmersionBar.with(this);
        if (isShowBar()) {
            immersionBar?.let { it ->
                it.navigationBarColor(R.color.white);
                it.statusBarDarkFont(true)
                it.statusBarColor(R.color.white);
                // supportActionBar(true) is requested only when the theme provides an action bar.
                if (supportActionBar != null) {
                    it.supportActionBar(true);
                }
                // The color and font settings above take effect only when init is called.
                it.init()
            }
        }
        // Subclasses whose isShowTitle returns false skip initTitleBar, which throws when the theme
        // has no action bar.
        if (isShowTitle()) {
            val titleView: View = setTitleView()
            initTitleBar(titleView)
            // A replacement title view that is not an ITitleView still gets the action bar setup
            // but gets no back click wiring.
            if (titleView is ITitleView) {
                initTitleView(titleView)
            }
        }
    }

    /**
     * binding ViewModel.ViewChangeEvent
     */
    private fun registerViewChange() {
        // When isBinding is false, nothing is observed, so the ViewModel's loading, message and
        // status events never reach this activity.
        if (isBinding()) {
            mViewModel.viewChange.showLoadingDialog.observe(this,
                Observer { message -> showLoading(message) })
            mViewModel.viewChange.dismissLoadingDialog.observe(
                this
            ) { dismissLoading() }
            mViewModel.viewChange.messageEvent.observe(
                this
            ) { message -> showToastMessage(message) }
            // Status values pass to setLoadLayoutState, which ignores them until a subclass sets
            // stateLayoutManager.
            mViewModel.viewChange.loadStatus.observe(
                this
            ) { value -> setLoadLayoutState(value) }
        }
    }

    /**
     * 初始化自定义TitleBar
     * use toolbar display
     *
     * @param titleView
     */
    private fun initTitleBar(titleView: View) {
        // Fails fast with a NullPointerException when the theme has no action bar, since a custom
        // view cannot be attached without one.
        val mActionBar =
            (supportActionBar
                ?: throw NullPointerException(
                    "if use this title view,you must be " +
                            "user action bar theme!!!"
                ))
        mActionBar.setDisplayHomeAsUpEnabled(false)
        if (titleView is ITitleView) {
            titleView.setLeftImg(
                ResourcesUtils.getDrawable(this, R.mipmap.ic_all_back)
            )
        }
        mActionBar.setHomeButtonEnabled(false)
        mActionBar.setDisplayShowHomeEnabled(false)
        mActionBar.setDisplayShowTitleEnabled(false)
        mActionBar.setElevation(0f)
        // setDisplayOptions(int) replaces every display flag, leaving only the custom view shown,
        // so the home and title flags set above stay off.
        mActionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM)
        mActionBar.setDisplayShowCustomEnabled(true)
        mActionBar.setCustomView(
            titleView,
            ActionBar.LayoutParams(
                android.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.app.ActionBar.LayoutParams.MATCH_PARENT
            )
        )
        // When the custom view sits inside a Toolbar, zero content insets let the title view span
        // the full width.
        val parent = titleView.parent
        if (parent is Toolbar) {
            parent.setContentInsetsAbsolute(0, 0)
        }
    }

    /**
     * 设置ActionBar的Customview,通过通过返回的view来找到TitleBar，设置TitleBar的内容
     * 覆盖TitleBar，返回其他的，则表示不使用这个titleView
     *
     * @return
     */
    protected open fun setTitleView(): View {
        // The default is a TitleView, which is an ITitleView and so also gets the back icon and
        // back click.
        return TitleView(mContext)
    }

    /**
     * 这个只在使用default title view情况下使用
     *
     * @param iTitleView
     */
    protected open fun initTitleView(iTitleView: ITitleView) {
        // The left image acts as back navigation by calling onBackPressed.
        iTitleView.setOnLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * 是否设置沉浸式状态栏样式
     *
     * @return
     */
    protected open fun isShowBar(): Boolean {
        return true
    }

    /**
     * @see WView.setLoadLayout
     */
    override fun setLoadLayout() {
    }

    /**
     * @see WView.setLoadLayoutState
     */
    override fun setLoadLayoutState(@LoadLayout.ViewState state: Int) {
        // A null manager drops the state silently.
        if (stateLayoutManager != null) {
            stateLayoutManager!!.showState(state)
        }
    }

    /**
     * @see WView.setLoadLayoutRefresh
     */
    override fun setLoadLayoutRefresh(mOnClickListener: View.OnClickListener?) {
    }

    /**
     * @see WView.showLoading
     */
    override fun showLoading(msg: String?) {
        // msg may be null and is passed to LoadingDialog unchanged.
        LoadingDialog.showLoadingDialog(mContext, msg, false)
    }

    /**
     * @see WView.dismissLoading
     */
    override fun dismissLoading() {
        LoadingDialog.dismissLoadingDialog()
    }

    /**
     * @see WView.showToastMessage
     */
    override fun showToastMessage(message: String) {
        // Empty messages are skipped, so no blank toast appears.
        if (message.isNotEmpty()) ToastUtils.showShortToast(mContext, message)
    }
}
