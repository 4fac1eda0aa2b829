/*
 * Shows the wallpapers of one online category in a two-column grid, with pull-to-refresh and
 * automatic load-more. The category id comes from the fragment arguments. initView builds the
 * state layout, grid and listeners, and initData requests the first page. Every page arrives
 * through pageData: a refresh page replaces the list and picks content or empty, while other pages
 * are appended. The noMoreData flag then ends or completes load-more, and loadStatus from the view
 * model switches the state layout directly.
 */
package com.solvanix.wallpaper.mvvm.ui.category.net

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.NetWallpaperAdapter

class NetWallpaperFragment : WBaseFragment<NetCategoryWallpaperViewModel, FragmentHomeBinding>() {
    private var categoryId: String? = null

    companion object {
        /**
         * The id is stored in the arguments Bundle rather than a field, so Android restores it
         * when it recreates the fragment.
         */
        fun getInstance(categoryId: String): NetWallpaperFragment {
            val fragment = NetWallpaperFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The id must be read first, because the state-layout refresh and the list listeners all
        // pass it to getWallpaperList.
        categoryId = arguments?.getString("categoryId")
        setLoadLayout()
        // The span count of 2 matches the 2 given to the spacing decoration, which adds 12dp gaps
        // between cells.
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
        // Load-more asks for the next page with refresh=false, so results are appended.
        // Pull-to-refresh uses true, so they replace the list.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getWallpaperList(false, categoryId!!)
        }
        // The details screen receives a snapshot of every loaded wallpaper and the tapped index,
        // so it can page through the full list.
        wallpaperAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            mContext?.let {
                WallpaperDetailsListActivity.startNetWallpaperDetailsActivity(
                    it,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        })
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getWallpaperList(true, categoryId!!)
        }
        // Load-more fires automatically when the user is within 4 items of the end. It also fires
        // when the first page does not fill the screen.
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun setLoadLayout() {
        val builder = StateLayoutManager.Builder(mContext)
            .contentLayoutId(R.layout.fragment_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener(View.OnClickListener {
                showState(LoadLayout.LOADING)
                mViewModel.getWallpaperList(true, categoryId!!)
            })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView);
    }


    /**
     * The adapter is created lazily on first use in initView and is shared by the listeners and
     * the observers.
     */
    private val wallpaperAdapter by lazy {
        NetWallpaperAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getWallpaperList(true, categoryId!!)
        mViewModel.pageData.observe(this, {
            // On a refresh page, the state depends on the size: 0 items or null data shows EMPTY,
            // anything else shows CONTENT. The pull-to-refresh spinner is stopped here too.
            if (it.isRefresh) {
                showState(if ((it.data?.size ?: 0) > 0) LoadLayout.CONTENT else LoadLayout.EMPTY)
                wallpaperAdapter.setList(it.data)
                mBinding.refreshListView.rlRefresh.finishRefresh(it.isRefresh)
            } else {
                it.data?.let { list ->
                    wallpaperAdapter.addData(list)
                }
            }
            val loadMoreModule = wallpaperAdapter.loadMoreModule
            // Every page, whether refreshed or appended, settles the load-more footer. loadMoreEnd
            // stops further loading, and loadMoreComplete allows the next request.
            if (it.noMoreData) {
                loadMoreModule.loadMoreEnd()
            } else {
                loadMoreModule.loadMoreComplete()
            }
        })
        // Status values such as the error state are passed straight to the state layout.
        mViewModel.viewChange.loadStatus.observe(this, {
            showState(it)
        })
    }

    /**
     * 状态切换
     */
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

}
