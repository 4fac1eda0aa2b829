/*
 * Base fragment for the app's MVVM screens. initView subscribes to the ViewModel's viewChange
 * LiveData, which drives the loading dialog, the toasts and the load state, in the same way as
 * WBaseActivity. Unlike the activity, it records no page statistics and sets up no title bar.
 */
package com.solvanix.wallpaper.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.solvanix.mvvm.base.BaseFragment
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.ToastUtils
import com.solvanix.view.dialog.LoadingDialog
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager

abstract class WBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>(),
    WView {
    /**
     * Stays null until a subclass assigns it; until then, load states are ignored.
     */
    protected var stateLayoutManager: StateLayoutManager? = null
    /**
     * Only calls super; no page statistics are recorded for fragments.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerViewChange()
    }

    /**
     * binding ViewModel.ViewChangeEvent
     */
    private fun registerViewChange() {
        // When isBinding is false, no observers are registered and ViewModel UI events are not
        // shown.
        if (isBinding()) {
            mViewModel.viewChange.showLoadingDialog.observe(this,
                Observer { message -> showLoading(message) })
            mViewModel.viewChange.dismissLoadingDialog.observe(
                this
            ) { dismissLoading() }
            mViewModel.viewChange.messageEvent.observe(
                this
            ) { message -> showToastMessage(message) }
            mViewModel.viewChange.loadStatus.observe(
                this
            ) { value -> setLoadLayoutState(value) }
        }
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
        // A state arriving before stateLayoutManager is set is lost, not replayed.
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
        // The toast is shown only while mContext is non-null; unlike the activity, an empty
        // message is passed on as is.
        mContext?.also {
            ToastUtils.showShortToast(it, message)
        }
    }
}
