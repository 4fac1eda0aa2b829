/*
 * Shows a two-column, paged grid of wallpapers for a user passed in the arguments as a JSON
 * string, and lets the host collect the wallpapers picked there. Pull-to-refresh, error retry and
 * the first load request a fresh page with true, and load-more requests the next page with false.
 * Every result returns through pageData, where isRefresh chooses between replacing and appending
 * and noMoreData stops paging. Each pick calls mSelectWallpaperEvent, and the host reads the
 * selection through getSelectList.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View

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
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.SelectWallpaperAdapter

class SelectWallpaperFragment : WBaseFragment<CollectionWallpaperViewModel, FragmentHomeBinding>() {

    private val wallpaperAdapter by lazy { SelectWallpaperAdapter() }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * Stays null until initData parses the argument, and every request path checks it first, so
     * with no user no request is made.
     */
    private var user: UserInfo?=null
    private var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The default 0 matches the default used by getInstance.
            type = it.getInt("type",0)
        }
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        // The decoration takes the same span count of 2 as the layout manager, with 12dp spacing
        // converted to pixels for both gaps.
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(2,
                SizeUtils.dp2px(12F), SizeUtils.dp2px(12F))
        )
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        initEvent()
    }


    /**
     * Hands back the adapter's selectList, which setSelectWallpaper maintains, so the host sees
     * the picks made so far.
     */
    fun getSelectList():List<Wallpaper>{
        return wallpaperAdapter.selectList
    }

    private fun initEvent() {
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            if (user!=null){
                mViewModel.getWallpaperList(false,user!!)
            }
        }
        // The adapter records the tapped wallpaper as selected, then the listener is told; the
        // safe call means taps still work when no host listener is set.
        wallpaperAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            wallpaperAdapter.setSelectWallpaper(baseQuickAdapter.data.get(position) as Wallpaper)
            mSelectWallpaperEvent?.onSelectWallpaperEvent()
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            if (user!=null){
                mViewModel.getWallpaperList(true,user!!)
            }
        }
        // Load-more fires automatically once the list is within 4 items of its end, even when the
        // first page does not fill the screen.
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun setLoadLayout() {
        val builder = StateLayoutManager.Builder(mContext)
        builder.contentLayoutId(R.layout.fragment_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showState(LoadLayout.LOADING)
                    if (user!=null){
                        mViewModel.getWallpaperList(true,user!!)
                    }
                }
            })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userStr=arguments?.getString("user")
        // A missing or empty string leaves user null rather than parsing.
        if (userStr.isNullOrEmpty()==false){
            user=JSONObject.parseObject(userStr,UserInfo::class.java)
        }
        if (user!=null){
            mViewModel.getWallpaperList(true,user!!)
        }
        // On refresh the state follows the item count, for example 0 items gives EMPTY and 3 give
        // CONTENT. The list is then replaced, and the refresh indicator is closed. Otherwise the
        // page is appended. loadMoreEnd stops further load-more calls, while loadMoreComplete
        // re-arms them.
        mViewModel.pageData.observe(this) {
            if (it.isRefresh) {
                // 0: content, 1: empty state
                showState(if (it.data?.size ?: 0 > 0) LoadLayout.CONTENT else LoadLayout.EMPTY)
                wallpaperAdapter.setNewInstance(it.data?.toMutableList())
                mBinding.refreshListView.rlRefresh.finishRefresh(it.isRefresh)
            } else {
                it.data?.let {  wallpaperAdapter.addData(it) }
            }
            if (it.noMoreData) {
                wallpaperAdapter.loadMoreModule.loadMoreEnd()
            } else {
                wallpaperAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Load status values from the view model go straight to the state layout, which lets it
        // show loading or error without a page result.
        mViewModel.viewChange.loadStatus.observe(this) {
            showState(it)
        }
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    companion object {
        /**
         * The user is serialized with fastjson here, and initData parses it back into UserInfo.
         */
        fun getInstance(user: UserInfo,type:Int = 0) = SelectWallpaperFragment().apply {
            arguments = Bundle().apply {
                putString("user", JSON.toJSONString(user))
                putInt("type",type)
            }
        }
    }

    /**
     * Set by the host; while it is null, picks are only recorded in the adapter.
     */
    var mSelectWallpaperEvent: SelectWallpaperEvent?=null
    interface SelectWallpaperEvent{
        fun onSelectWallpaperEvent()
    }
}
