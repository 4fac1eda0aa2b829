/*
 * Shows a two-column grid of hot wallpapers loaded over the network, with pull-to-refresh,
 * automatic load-more and a loading, empty or error overlay. Every request goes through
 * mViewModel.getHotWallpaperList, where true reloads from the start and false appends the next
 * page. Results come back through the pageData LiveData, whose observer replaces or extends the
 * adapter's list. The view model can also switch the overlay by posting to viewChange.loadStatus.
 */
package com.solvanix.wallpaper.mvvm.ui.hot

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
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.NetWallpaperAdapter
import com.solvanix.wallpaper.net.RetrofitManager

/**
 * Desc   : 热门
 */
class NetHotFragment : WBaseFragment<NetHotWallpaperViewModel, FragmentHomeBinding>() {

    /**
     * Created on first use, so the event setup and the pageData observer work on the same adapter
     * instance.
     */
    private val wallpaperAdapter by lazy { NetWallpaperAdapter() }

    override fun getContentLayout(): Int = R.layout.fragment_home

    companion object {
        /** 获取实例 */
        fun getInstance(): NetHotFragment {
            return NetHotFragment()
        }
    }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        // Two columns, matching the layout manager's span count, with 12dp gaps converted to
        // pixels for the screen density.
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
        // Passes false so the observer appends the page instead of replacing the list.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getHotWallpaperList(false) }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.run {
                // Hands over every item loaded so far plus the tapped index, so the detail screen
                // opens at that item.
                WallpaperDetailsListActivity.startNetWallpaperDetailsActivity(
                    this,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener { mViewModel.getHotWallpaperList(true) }
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more fires once scrolling comes within four items of the end, and the next setting
        // lets it fire even when the first page does not fill the screen.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun setLoadLayout() {
        // The overlay starts in LOADING, and tapping the retry view in the error layout shows
        // LOADING again and reloads from the first page.
        stateLayoutManager = StateLayoutManager.Builder(mContext)
            .contentLayoutId(R.layout.fragment_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showState(LoadLayout.LOADING)
                    mViewModel.getHotWallpaperList(true)
                }
            })
            .build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Assigns the shared base address on RetrofitManager before this screen issues its first
        // request.
        RetrofitManager.BASE_URL = "https://service.picasso.adesk.com/"
        mViewModel.getHotWallpaperList(true)

        mViewModel.pageData.observe(this, object : Observer<PageObj<List<NetWallpaper>>> {
            override fun onChanged(pageData: PageObj<List<NetWallpaper>>?) {
                // pageData is asserted non-null, so a null emission throws. On a refresh, a null
                // or empty result gives EMPTY and anything else gives CONTENT, and the adapter
                // list is replaced.
                if (pageData!!.isRefresh) {
                    showState(if (pageData.data.isNullOrEmpty()) LoadLayout.EMPTY else LoadLayout.CONTENT)
                    wallpaperAdapter.setList(pageData.data)
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    pageData.data?.run {
                        wallpaperAdapter.addData(this)
                    }
                }
                // noMoreData ends paging so the adapter stops asking for pages. Otherwise the
                // footer is reset so that reaching the end again can load another page.
                if (pageData.noMoreData) {
                    wallpaperAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    wallpaperAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        mViewModel.viewChange.loadStatus.observe(this, object : Observer<Int?> {
            override fun onChanged(state: Int?) {
                showState(state!!)
            }
        })
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }
}
