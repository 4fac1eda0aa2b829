/*
 * Shows a paged two-column grid of Wallpaper entities with pull-to-refresh, automatic load-more
 * and a loading/empty/error state layer. It follows the same flow as the network list but uses
 * WallpaperAdapter and NewViewModel and changes no base URL. initView builds the state layer and
 * grid, then wires the events, and initData issues the first refresh request and observes the view
 * model. Each PageObj either replaces the adapter's list or is appended, according to isRefresh,
 * and noMoreData ends or re-arms load-more. smoothScrollTo lets a caller bring the grid back to
 * the top.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.NewViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter

class NewFragment : WBaseFragment<NewViewModel, FragmentHomeBinding>() {


    private val wallpaperAdapter: WallpaperAdapter by lazy {
        WallpaperAdapter()
    }

    companion object {
        fun getInstance(): NewFragment {
            return NewFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLoadLayout()
        //初始化视图
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)
            )
        )
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        initEvent()
    }

    private fun initEvent() {
        // Load-more requests with false so the result is appended rather than replacing the list.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getNewWallpaperList(false)
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.apply {
                // Passes the full list and the tapped index so the details screen opens at that
                // item.
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(this, wallpaperAdapter.data.toTypedArray(), position)
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getNewWallpaperList(true)
        }

        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true //自动加载
        // Four items is two rows in this two-span grid.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4 //距离底部多少条开始加载
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true //不满一屏自动加载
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
        //设置页面默认状态
        builder.defViewState(LoadLayout.LOADING)
        // The retry view on the error layout shows the loading state first, then requests a
        // refresh.
        builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showState(LoadLayout.LOADING)
                mViewModel.getNewWallpaperList(true)
            }
        })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.getStateRootView())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Requested before the observer is attached, but a value set in between is still
        // delivered, because LiveData replays its latest value when observation starts.
        mViewModel.getNewWallpaperList(true)
        mViewModel.pageData.observe(this, Observer<PageObj<List<Wallpaper>>> { pageData ->
            if (pageData.isRefresh) {
                showState(if (pageData == null) LoadLayout.EMPTY else LoadLayout.CONTENT)
                wallpaperAdapter.setList(pageData.data)
                mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
            } else {
                // Null page data on a load-more is ignored rather than clearing the list.
                pageData.data?.let { wallpaperAdapter.addData(it) }
            }
            if (pageData.noMoreData) {
                wallpaperAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                wallpaperAdapter.loadMoreModule.loadMoreComplete()
            }
        })

        // Status values from the view model go straight to the state layer.
        mViewModel.viewChange.loadStatus.observe(this, Observer {
            showState(it)
        })
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int = R.layout.fragment_home

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    fun smoothScrollTo() {
        // Jumps directly to the first item with no animation.
        mBinding.refreshListView.rvList.scrollToPosition(0)
    }
}
