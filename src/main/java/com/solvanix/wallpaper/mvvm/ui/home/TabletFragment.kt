/*
 * Shows tablet wallpapers in a single-column, pull-to-refresh list that loads more pages as the
 * user scrolls. The view model is asked for a first load, for refreshes and for next pages. Its
 * pageData results reach one observer, which replaces or appends the adapter's list and then
 * settles the load-more footer. A separate loadStatus stream and a state layout switch between
 * loading, empty, error and content views. Tapping an item opens the detail screen with every
 * loaded wallpaper and the tapped position.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.LinearSpacingItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.TabletViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.TabletWallpaperAdapter

class TabletFragment: WBaseFragment<TabletViewModel, FragmentHomeBinding>(){

    /**
     * Created on first use and kept for the fragment's life, so initView, the listeners and the
     * observer all work on one adapter and one data list.
     */
    private val wallpaperAdapter:TabletWallpaperAdapter by lazy { TabletWallpaperAdapter() }

    companion object{

        fun getInstance():TabletFragment{
            return TabletFragment()
        }
    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        //显示加载框
        setLoadLayout()

        mBinding.refreshListView.rvList.layoutManager = LinearLayoutManager(context)
        // Row spacing is 12dp converted to pixels for the current screen density.
        mBinding.refreshListView.rvList.addItemDecoration(LinearSpacingItemDecoration(0, SizeUtils.dp2px(12f)))
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        initEvent()
    }

    private fun initEvent(){
        // Load more passes false to mark a next-page request; every refresh request in this
        // fragment passes true.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getTabletWallpaperList(false)
        }
        // The detail screen gets an array of everything loaded so far, so position indexes
        // straight into it: tapping the third row passes position 2 with the full array.
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.let {
                //跳转到预览界面
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    it,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        // Pull-to-refresh makes the same reload-from-start call as initData and the error layout's
        // retry.
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getTabletWallpaperList(true)
        }
        //设置是否开启自动加载下一页
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        //设置当列表滚动到倒数第 N 个 Item 的时候回调 onLoadMore 方法。
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        // Lets load more fire even when the first page does not fill the screen, so a short first
        // page still leads to a next-page request.
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun setLoadLayout() {
        //设置加载布局
        val stateLayoutManager = StateLayoutManager.Builder(mContext)
            .apply {
                //设置布局
                contentLayoutId(R.layout.fragment_home)
                loadingLayoutId(R.layout.view_loading)
                emptyLayoutId(R.layout.view_load_empty)
                errorLayoutId(R.layout.view_load_error)

                //为空布局中控件赋值
                emptyImageId(R.id.iv_image)
                //为空布局中消息文字设置内容
                emptyMessageTextId(R.id.tv_msg)

                //为加载错误布局中控件赋值
                errorRefreshId(R.id.tv_refresh)
                //默认显示加载中状态
                defViewState(LoadLayout.LOADING)
                //刷新事件监听
                onLoadLayoutRefreshListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Switches to the loading view before the request starts, so the error
                        // view does not stay up during the retry.
                        showState(LoadLayout.LOADING)
                        //刷新页面
                        mViewModel.getTabletWallpaperList(true)
                    }
                })
            }.build()

        // Stored in the inherited field before its root view goes into clRoot; the let hands
        // addView that root view, or null if the field is null.
        this.stateLayoutManager = stateLayoutManager
        //在有效布局添加加载相对应的布局
        mBinding.clRoot.addView(this.stateLayoutManager?.let { it.getStateRootView() })

    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first page is requested before the observers are attached. LiveData gives an
        // observer the latest value once it becomes active, so a result that arrives first is
        // still delivered.
        mViewModel.getTabletWallpaperList(true)
        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageData: PageObj<List<Wallpaper>>) {
                if (pageData.isRefresh) {
                    // A refresh with null or empty data picks state 1 (empty); any wallpaper
                    // picks state 0.
                    showState(if (pageData.data.isNullOrEmpty()) LoadLayout.EMPTY else LoadLayout.CONTENT)
                    // setList replaces the whole list, so a refresh drops pages appended earlier;
                    // a null list leaves the adapter empty.
                    wallpaperAdapter.setList(pageData.data)
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    // A next page is appended after the current items; a null page adds nothing
                    // but still reaches the load-more step below.
                    pageData.data?.let { wallpaperAdapter.addData(it) }
                }
                when {
                    pageData.noMoreData -> {
                        // loadMoreEnd with false keeps the end-of-list footer visible and stops
                        // further load-more calls. This also runs after a refresh, so a result
                        // that fits in one page ends paging at once.
                        wallpaperAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                    else -> {
                        // Returns the footer to idle, so the next scroll near the end can trigger
                        // another load more.
                        wallpaperAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        })
        // Any state code the view model posts goes straight to the state layout, apart from the
        // empty-or-content choice made in the pageData observer.
        mViewModel.viewChange.loadStatus.observe(this, Observer<Int> { state->
            showState(state)
        })
    }

    private fun showState(state: Int){
        setLoadLayoutState(state)
    }

    fun smoothScrollTo(){
        // Jumps to the first item without animation.
        mBinding.refreshListView.rvList.scrollToPosition(0)
    }
}
