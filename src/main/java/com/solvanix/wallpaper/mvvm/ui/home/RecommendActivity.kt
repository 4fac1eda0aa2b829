/*
 * Shows a two-column, paged grid of wallpapers, taken either from the daily recommendations or
 * from the general recommendations, depending on an int intent extra. Each load path, which means
 * the first load, pull-to-refresh, load-more and the error-view retry, picks the ViewModel call by
 * recommendType. The ViewModel answers through pageData: a refresh page replaces the adapter data
 * and switches between content and empty views, while any other page is appended. A separate
 * loadStatus stream drives the state layout directly. recommendType is set in initTitle before
 * anything reads it.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.RecommendViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter
import com.solvanix.wallpaper.databinding.ActivityRecommendBinding

/**
 * 首页推荐
 */
class RecommendActivity : WBaseActivity<RecommendViewModel, ActivityRecommendBinding>() {
    private val wallpaperAdapter: WallpaperAdapter by lazy { WallpaperAdapter() }

    companion object {
        /**
         * Intent extra key; only the value recommend_type_every_day selects the daily list, and
         * any other value, including the default 0 when the extra is missing, selects the general
         * one.
         */
        const val recommend_type = "recommend_type"
        const val recommend_type_every_day = 1
    }

    override fun getContentLayout(): Int = R.layout.activity_recommend

    override fun initTitle(savedInstanceState: Bundle?) {
        // Set before the super call because initTitleView reads recommendType to pick the title.
        mViewModel.recommendType = intent.getIntExtra(recommend_type, 0)
        super.initTitle(savedInstanceState)
    }

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle(if (mViewModel.recommendType == recommend_type_every_day) "每日推荐" else "推荐")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLoadLayout()
        // Two spans, matching the span count of 2 passed to the 12dp spacing decoration.
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)
            )
        )
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more fires when the user is within 4 items of the end, and is also allowed when the
        // list does not fill the screen.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // Passes the whole current list as an array with the clicked position, so the details
        // screen can open at that item.
        wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
            WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                mContext, wallpaperAdapter.data.toTypedArray(), position
            )
        }
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            if (mViewModel.recommendType == recommend_type_every_day) {
                // Load-more passes false, while the first load, refresh and retry pass true.
                mViewModel.getEveryDayRecommendWallpaperList(false)
            } else {
                mViewModel.getRecommendWallpaperList(false)
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            if (mViewModel.recommendType == recommend_type_every_day) {
                mViewModel.getEveryDayRecommendWallpaperList(true)
            } else {
                mViewModel.getRecommendWallpaperList(true)
            }
        }
    }

    /**
     * The first request goes out before the observers are registered; LiveData still delivers its
     * latest value once this activity observes it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (mViewModel.recommendType == recommend_type_every_day) {
            mViewModel.getEveryDayRecommendWallpaperList(true)
        } else {
            mViewModel.getRecommendWallpaperList(true)
        }
        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageObj: PageObj<List<Wallpaper>>) {
                if (pageObj.isRefresh) {
                    // 0 shows the content, 1 the empty view
                    showState(if (pageObj.data != null && pageObj.data!!.isNotEmpty()) LoadLayout.CONTENT else LoadLayout.EMPTY)
                    wallpaperAdapter.setList(pageObj.data)
                    // isRefresh is always true in this branch, so this ends the pull-to-refresh
                    // animation.
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageObj.isRefresh)
                } else {
                    // A null page on load-more adds nothing, but the footer state below is still
                    // updated.
                    pageObj.data?.let { data ->
                        wallpaperAdapter.addData(data)
                    }
                }
                val loadMoreModule: BaseLoadMoreModule = wallpaperAdapter.loadMoreModule
                // Runs for both refresh and append pages; loadMoreEnd stops further load-more
                // calls until the next refresh resets paging, and loadMoreComplete allows the next
                // one.
                if (pageObj.noMoreData) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        })
        // Lets the ViewModel switch to states such as loading or error without sending a page.
        mViewModel.viewChange.loadStatus.observe(this, Observer<Int> {
            showState(it)
        })
    }

    /**
     * Builds the state layout, with its loading, empty and error views, starts it in LOADING, and
     * adds its root view into clRoot.
     */
    override fun setLoadLayout() {
        val loadLayoutBuilder: StateLayoutManager.Builder = StateLayoutManager.Builder(mContext)
        loadLayoutBuilder.contentLayoutId(R.layout.activity_recommend)
        loadLayoutBuilder.loadingLayoutId(R.layout.view_loading)
        loadLayoutBuilder.emptyLayoutId(R.layout.view_load_empty)
        loadLayoutBuilder.errorLayoutId(R.layout.view_load_error)
        loadLayoutBuilder.emptyImageId(R.id.iv_image)
        loadLayoutBuilder.emptyMessageTextId(R.id.tv_msg)
        loadLayoutBuilder.errorRefreshId(R.id.tv_refresh)
        loadLayoutBuilder.defViewState(LoadLayout.LOADING)
        loadLayoutBuilder.onLoadLayoutRefreshListener(object :
            View.OnClickListener {
            // Retry shows loading again and reloads the first page of whichever list recommendType
            // selects.
            override fun onClick(v: View) {
                showState(LoadLayout.LOADING)
                if (mViewModel.recommendType == recommend_type_every_day) {
                    mViewModel.getEveryDayRecommendWallpaperList(true)
                } else {
                    mViewModel.getRecommendWallpaperList(true)
                }
            }

        })
        stateLayoutManager = loadLayoutBuilder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    fun showState(state: Int) {
        setLoadLayoutState(state)
    }
}
