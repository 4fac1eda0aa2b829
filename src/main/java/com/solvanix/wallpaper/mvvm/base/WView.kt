package com.solvanix.wallpaper.mvvm.base

import android.view.View
import com.solvanix.view.load.LoadLayout

/**
 * Contract shared by WBaseActivity and WBaseFragment for reacting to ViewModel view-change events.
 * Subclasses may override the empty setLoadLayout and setLoadLayoutRefresh there.
 */
interface WView {
    /**
     * 设置布局加载状态
     *
     * @param state 布局加载状态（正在加载中/加载出错/加载完成）
     */
    fun setLoadLayoutState(@LoadLayout.ViewState state: Int)

    /**
     * 设置StateLayout
     */
    fun setLoadLayout()

    /**
     * 设置布局重试操作
     */
    fun setLoadLayoutRefresh(mOnClickListener: View.OnClickListener?)

    /**
     * 开启加载进度条
     * @param msg  loading提示文字
     */
    fun showLoading(msg: String?)

    /**
     * 关闭进度框
     */
    fun dismissLoading()

    /**
     * message to UI
     *
     * @param message
     */
    fun showToastMessage(message: String)
}
