/*
 * Fragment that lists categories in a two-column grid; tapping one opens a category screen chosen
 * by the category's type. getInstance returns a new instance without arguments. initView builds
 * the loading, empty and error layouts and the list, and initData requests categories with
 * getCategoryList(true). Every listData emission switches to the content state and replaces the
 * whole adapter data set. Pull-to-refresh and the error view's retry send the same request, and
 * refreshStatus stops the pull animation.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentCategoryBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.CategoryAdapter
import com.solvanix.wallpaper.mvvm.ui.category.CategoryHomeActivity
import com.solvanix.wallpaper.mvvm.ui.category.net.NetCategoryHomeActivity

class CategoryFragment : WBaseFragment<CategoryViewModel, FragmentCategoryBinding>() {
    companion object {
        fun getInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    private val categoryAdapter by lazy {
        CategoryAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext,2)
        // Both grid spacings are 12dp, converted to pixels, and the decoration's column count of 2
        // matches the layout manager.
        mBinding.refreshListView.rvList.addItemDecoration(GridSpaceItemDecoration(2, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
        mBinding.refreshListView.rvList.adapter = categoryAdapter
        initEvent()
    }

    private fun initEvent() {
        categoryAdapter.setOnItemClickListener{adapter,
                                               view,
                                               position ->
            mContext?.run {
                val category = categoryAdapter.data[position]
                // A null type makes the safe call yield null, which is not equal to 1, so the else
                // branch runs. Only type 1 goes to NetCategoryHomeActivity with the whole category
                // object.
                if (category.type?.toInt() == 1){
                    NetCategoryHomeActivity.startCategoryHomeActivity(this@run,category)
                }else{
                    // The other branch passes only objectId and name, read again from data at the
                    // same position.
                    CategoryHomeActivity.startCategoryHomeActivity(this@run, categoryAdapter.data[position].objectId,categoryAdapter.data[position].name)
                }
            }
        }

        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getCategoryList(true)
        }

        // Load-more is switched on, but the listData observer replaces the data rather than
        // appending to it.
        categoryAdapter.loadMoreModule.isEnableLoadMore = true
    }

    override fun setLoadLayout() {
        stateLayoutManager = StateLayoutManager.Builder(mContext)
            .contentLayoutId(R.layout.fragment_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener {
                showState(LoadLayout.LOADING)
                mViewModel.getCategoryList(true)
            }.build()
        // The loading view is the default state and stays until the first listData emission calls
        // showState(CONTENT).
        mBinding.clRoot.addView(stateLayoutManager?.getStateRootView())
    }

    /**
     * Left empty, so the fragment sets up no title of its own.
     */
    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getCategoryList(true)
        mViewModel.listData.observe(this, {
            //关闭加载效果
            showState(LoadLayout.CONTENT)
            //更新列表
            categoryAdapter.setNewInstance(it.toMutableList())
        })
        //监听刷新状态
        mViewModel.viewChange.refreshStatus.observe(this, {
            mBinding.refreshListView.rlRefresh.finishRefresh(it)
        })
    }

    /**
     * 显示状态
     */
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_category
    }

}
