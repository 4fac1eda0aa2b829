/*
 * Shows a two-column grid of recommended wallpapers beneath a daily-recommendation header, with
 * pull-to-refresh and a loading, empty and error state layer over the content. initView builds the
 * state layer, the grid and the header title clicks, and initData fires the two HomeViewModel
 * requests and observes its pageData, todayData, toLogin and loadStatus streams. Pull-to-refresh
 * and the error view's retry send the same pair of requests again. When today's list arrives, its
 * first wallpaper is written to the daily auto-wallpaper record, but only if the daily mode is
 * selected and this app's live wallpaper is running.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeRecommendBinding
import com.solvanix.wallpaper.helper.AutoWallpaperManager
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.HomeViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.service.AutoWallpaperService
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class HomeFragment : WBaseFragment<HomeViewModel, FragmentHomeRecommendBinding>() {
    /**
     * Created on first use and shared by the grid, the item click handler and the pageData
     * observer.
     */
    private val wallpaperAdapter by lazy {
        WallpaperAdapter()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home_recommend
    }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLoadLayout()
        // The span count of 2 matches the column count given to GridSpaceItemDecoration, which
        // also gets 12 dp of spacing in each direction.
        mBinding.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(12f)
            )
        )
        mBinding.rvList.adapter = wallpaperAdapter
        mBinding.homeViewToday.setOnTitleClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // tv_every_day opens RecommendActivity with the every-day type extra, while
                // tv_recommend opens it with no extra.
                when (view?.id) {
                    R.id.tv_every_day -> {
                        var intent = Intent(getContext(), RecommendActivity::class.java)
                        intent.putExtra(RecommendActivity.recommend_type, RecommendActivity.recommend_type_every_day);
                        startActivity(intent)
                    }

                    R.id.tv_recommend -> {
                        startActivity(Intent(getContext(), RecommendActivity::class.java))
                    }
                }
            }
        })
        initEvent()
    }

    private fun initEvent() {
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.let {
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    it,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        wallpaperAdapter.loadMoreModule.isEnableLoadMore = true
        // Passing true asks for the first page again, and the refresh spinner is stopped by the
        // pageData observer.
        mBinding.rlRefresh.setOnRefreshListener {
            mViewModel.getRecommendWallpaperList(true)
            mViewModel.getTodayRecommendWallpaperList()
        }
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
        // The layer stays in LOADING until a pageData or loadStatus emission sets another state.
        builder.defViewState(LoadLayout.LOADING)
        builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showState(LoadLayout.LOADING)
                mViewModel.getRecommendWallpaperList(true)
                mViewModel.getTodayRecommendWallpaperList()
            }
        })

        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getRecommendWallpaperList(true)
        mViewModel.getTodayRecommendWallpaperList()
        mViewModel.pageData.observe(this, Observer {
            // Only a null page shows EMPTY, so a non-null page with an empty list still shows
            // CONTENT.
            if (it == null) {
                showState(LoadLayout.EMPTY)
            } else {
                showState(LoadLayout.CONTENT)
            }
            wallpaperAdapter.setNewInstance(it?.data?.toMutableList())
            // A null page passes false, and so does a page whose isRefresh flag is not true.
            mBinding.rlRefresh.finishRefresh(it?.isRefresh == true)
        })
        mViewModel.todayData.observe(this, Observer {
            mBinding.homeViewToday.showData(it.toMutableList())
            // Only the first entry of today's list is used for the daily auto wallpaper.
            it.firstOrNull()?.let { wallpaper -> showDayAutoWallpaper(wallpaper) }
        })
        mViewModel.toLogin.observe(this, Observer {
            startActivity(Intent(mBaseActivity as Context, LoginActivity::class.java))
            // The host activity is finished so that back does not return to this screen.
            requireActivity().finish()
        })
        mViewModel.viewChange.loadStatus.observe(this, Observer {
            showState(it)
        })
    }

    // 更新每日推荐的详情
    private fun showDayAutoWallpaper(wallpaperObj: Wallpaper) {
        // The guards stop early unless the daily type is chosen, a live wallpaper is set and this
        // package's live wallpaper service is running.
        if (WallpaperMMKVUtils.getAutoWallpaperType() != WallpaperSettingActivity.DAY_WALLPAPER) {
            return
        }
        mBaseActivity?.let { baseActivity ->
            // 检查动态壁纸是否工作，说明有设置动态壁纸
            val oldDayWallpaperObj = WallpaperMMKVUtils.getAutoWallpaperDay()
            val wallpaperManager = WallpaperManager.getInstance(getContext())
            if (wallpaperManager.wallpaperInfo == null) {
                return
            }
            if (!AutoWallpaperService.isLiveWallpaperRunning(baseActivity, baseActivity.packageName)) {
                return
            }
            // 更新自动更换的壁纸信息到自动更换的记录地址中
            AutoWallpaperManager.setDayAutoWallpaper(wallpaperObj, baseActivity)
            // The count is raised by 1 only when the id changes, so repeated emissions of the same
            // wallpaper do not add to it, and the callback ignores the result.
            if (oldDayWallpaperObj == null || oldDayWallpaperObj.getId() != wallpaperObj.getId()) {
                GKWallpaperManager.updateWallpaperNumById(wallpaperObj.getId(), 1, null) { _, _ -> }
            }
        }
    }

    /**
     * This also receives the raw state values that loadStatus emits.
     */
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    companion object {
        /**
         * Each read builds a new fragment, so two reads never give the same instance.
         */
        val instance: HomeFragment
            get() = HomeFragment()
    }

    fun smoothScrollTo() {
        // Scrolls the page back to its top-left corner at (0, 0).
        mBinding.homeNsv.smoothScrollTo(0, 0)
    }
}
