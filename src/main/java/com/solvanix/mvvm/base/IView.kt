package com.solvanix.mvvm.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Screen contract. BaseActivity calls initTitle, initView and initData in that order.
 */
interface IView<VM: ViewModel> {
    // 布局 ID
    fun getContentLayout(): Int

    // 支持 VDB 方式的 DataBinding
    fun isBinding(): Boolean

    // 初始化标题
    fun initTitle(savedInstanceState: Bundle?)

    // 初始化 View
    fun initView(savedInstanceState: Bundle?)

    // 初始化 Data
    fun initData(savedInstanceState: Bundle?)

    // 结束 Activity
    fun activityFinish()

}
