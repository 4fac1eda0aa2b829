/*
 * Shows a two-column grid of wallpapers for one category, loaded page by page through
 * getAttentionWallpaperList on the view model. The category id goes from getInstance into the
 * fragment arguments, initView reads it, and each load call passes it back with true for a
 * first-page reload or false for the next page. pageData results either replace the list and pick
 * the content or empty state, or are appended. Pull-to-refresh, the error-view retry and scrolling
 * near the end each start a load.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter
import com.solvanix.wallpaper.databinding.FragmentHomeBinding

class AttentionCategoryFragment : WBaseFragment<CategoryWallpaperViewModel, FragmentHomeBinding>() {

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    companion object {
        /**
         * The "categoryId" key must match the one initView reads, or every load call fails on
         * categoryId!!.
         */
        fun getInstance(categoryId: String) = AttentionCategoryFragment().apply {
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            arguments = bundle
        }
    }

    private var categoryId: String? = null
    private val wallpaperAdapter by lazy { WallpaperAdapter() }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Null unless the fragment was built through getInstance, and the load calls below assert
        // it is non-null.
        categoryId = arguments?.getString("categoryId")
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(12f)
            )
        )
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        initEvent()
    }

    private fun initEvent() {
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            // False asks for the next page, unlike the true used by refresh, retry and the first
            // load.
            mViewModel.getAttentionWallpaperList(false, categoryId!!)
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.apply {
                // Hands over every item loaded so far together with the tapped index.
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    this,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getAttentionWallpaperList(true, categoryId!!)
        }
        // Load more automatically when scrolling near the end
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        // Number of items before the end at which loading more starts
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        // Also load more when the list does not fill a page
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true

    }

    override fun setLoadLayout() {
        val builder = StateLayoutManager.Builder(mContext)
        builder.contentLayoutId(R.layout.fragment_home)
        builder.loadingLayoutId(R.layout.view_loading)
        builder.emptyLayoutId(R.layout.view_load_empty)
        builder.errorLayoutId(R.layout.view_load_error)
        builder.emptyImageId(R.id.iv_image)
        builder.emptyMessageTextId(R.id.tv_msg)
        builder.errorRefreshId(R.id.tv_refresh)
        builder.defViewState(LoadLayout.LOADING)
        // The error view's retry button shows the loading view, then asks for the first page
        // again.
        builder.onLoadLayoutRefreshListener {
            showState(LoadLayout.LOADING)
            mViewModel.getAttentionWallpaperList(true, categoryId!!)
        }
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getAttentionWallpaperList(true, categoryId!!)
        mViewModel.pageData.observe(this) {
            if (it.isRefresh) {
                // A refresh with 0 items shows the empty view, and one with 5 items shows the
                // content.
                showState(if (it.data != null && it.data!!.size > 0) LoadLayout.CONTENT else LoadLayout.EMPTY)
                wallpaperAdapter.setList(it.data)
                // This branch runs only when isRefresh is true, so it always passes true.
                mBinding.refreshListView.rlRefresh.finishRefresh(it.isRefresh)
            } else {
                // A null page leaves the current list unchanged.
                it.data?.let { list -> wallpaperAdapter.addData(list) }
            }
            // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
            // scroll near the end load again.
            if (it.noMoreData) {
                wallpaperAdapter.loadMoreModule.loadMoreEnd()
            } else {
                wallpaperAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mViewModel.viewChange.loadStatus.observe(this) {
            showState(it)
        }
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }
}
