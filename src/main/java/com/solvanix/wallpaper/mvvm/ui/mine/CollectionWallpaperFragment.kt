/*
 * Shows the wallpapers a given user has collected in a two-column grid, with pull-to-refresh,
 * load-more and a loading, empty or error overlay. The user arrives as a JSON string in the
 * fragment arguments and is parsed once in initData. Every request passes that user to
 * mViewModel.getWallpaperList, with true to reload from the start and false to append. If the
 * argument is missing or empty, user stays null and no path issues a request. Results arrive
 * through pageData and are either replaced or appended in the adapter.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter

/**
 * Desc   : 收藏壁纸
 */
class CollectionWallpaperFragment :
    WBaseFragment<CollectionWallpaperViewModel, FragmentHomeBinding>() {

    /**
     * Set only from the "user" argument in initData, and each request path checks it for null
     * first.
     */
    private var user: UserInfo? = null
    /**
     * Read from the "type" argument in initView, and it defaults to 0 when there are no arguments.
     */
    private var type: Int = 0

    override fun getContentLayout(): Int = R.layout.fragment_home

    companion object {
        /** 获取实例 */
        fun getInstance(user: UserInfo, type: Int = 0): CollectionWallpaperFragment {
            val fragment = CollectionWallpaperFragment()
            val bundle = Bundle()
            // The user is stored as a fastjson string so it can travel in the Bundle, and initData
            // parses it back with the same library.
            bundle.putString("user", JSON.toJSONString(user))
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val wallpaperAdapter by lazy { WallpaperAdapter() }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type", 0) ?: 0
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
            // Passes false so the observer appends the page instead of replacing the list.
            user?.run { mViewModel.getWallpaperList(false, user = this) }
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.run {
                // Hands over every item loaded so far plus the tapped index, so the detail screen
                // opens at that item.
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    this,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener { it ->
            user?.run {
                mViewModel.getWallpaperList(true, user = this)
            }
        }

        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more triggers within four items of the list end, and it also triggers when the
        // first page does not fill the screen.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun setLoadLayout() {
        // The overlay starts in LOADING. The error layout's retry view shows LOADING again and
        // reloads from the first page, but only if a user was parsed.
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
                    user?.run {
                        mViewModel.getWallpaperList(true, user = this)
                    }
                }
            })
            .build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userString = arguments?.getString("user")
        // A missing or empty string is skipped, which leaves user null.
        if (!userString.isNullOrEmpty()) {
            user = JSONObject.parseObject(userString, UserInfo::class.java)
        }

        user?.run {
            mViewModel.getWallpaperList(true, user = this)
        }

        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageData: PageObj<List<Wallpaper>>?) {
                if (pageData!!.isRefresh) {
                    // pageData is asserted non-null, so a null emission throws. On a refresh, null
                    // data or zero items gives EMPTY and anything else gives CONTENT.
                    showState(if (pageData.data==null||pageData.data!!.size<=0) LoadLayout.EMPTY else LoadLayout.CONTENT)
                    // toMutableList gives the adapter a new list of its own, which later addData
                    // calls extend.
                    wallpaperAdapter.setNewInstance(pageData.data?.toMutableList())
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    pageData.data?.run {
                        wallpaperAdapter.addData(this)
                    }
                }
                // noMoreData stops paging. Otherwise the footer is reset so that reaching the end
                // can load another page.
                if (pageData.noMoreData) {
                    wallpaperAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    wallpaperAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        mViewModel.viewChange.loadStatus.observe(this, object : Observer<Int?> {
            override fun onChanged(state: Int?) {
                // Passes a state posted by the view model straight to the overlay, and a null
                // value throws.
                showState(state!!)
            }
        })
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }
}
