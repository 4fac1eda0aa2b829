/*
 * Lists hot wallpapers in a two-column grid with pull-to-refresh and paging on scroll. A first
 * load, refreshes and next-page requests all go to the view model. Their results come back through
 * pageData, where one observer either replaces the list (on refresh) or appends to it, and then
 * marks the footer as done or ready for more. A loadStatus stream and a state layout swap among
 * loading, empty, error and content views. Tapping a cell opens the detail screen with the whole
 * loaded list and the tapped index.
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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.HotViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter

class HotFragment: WBaseFragment<HotViewModel, FragmentHomeBinding>() {

    companion object{

        fun getInstance(): HotFragment {
            return HotFragment()
        }
    }

    /**
     * Built lazily on first access and reused, so the grid, the listeners and the observer all
     * share its single data list.
     */
    private val wallpaperAdapter by lazy { WallpaperAdapter() }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        //显示加载框
        setLoadLayout()

        // Two columns. The decoration below gets the same 2, plus 12dp in pixels for both of its
        // spacing arguments.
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
        // false asks for the next page; refresh paths in this fragment pass true instead.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getHotWallpaperList(false)
        }
        // Passes a snapshot array of every loaded wallpaper along with the tapped index. For
        // example, the right cell of the second row is position 3 in that array.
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
        // A pull reloads from the first page, the same request as the first load and the error
        // retry.
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getHotWallpaperList(true)
        }
        //设置是否开启自动加载下一页
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        //设置当列表滚动到倒数第 N 个 Item 的时候回调 onLoadMore 方法。
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        // Load more may fire even when the first page is shorter than the screen, so a short page
        // still requests the next one.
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
                        // Shows the loading view immediately, so the error view is replaced before
                        // the reload begins.
                        showState(LoadLayout.LOADING)
                        //刷新页面
                        mViewModel.getHotWallpaperList(true)
                    }
                })
            }.build()

        // Kept in the inherited field, then its root view is added under clRoot; the let yields
        // null for addView if the field is null.
        this.stateLayoutManager = stateLayoutManager
        //在有效布局添加加载相对应的布局
        mBinding.clRoot.addView(this.stateLayoutManager?.let { it.getStateRootView() })

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asks for the first page before observing. LiveData still delivers the latest value when
        // the observer becomes active, so an early result is not missed.
        mViewModel.getHotWallpaperList(true)
        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageData: PageObj<List<Wallpaper>>) {
                if (pageData.isRefresh) {
                    // Null or empty data on refresh picks state 1 (empty); any wallpaper picks 0.
                    showState(if (pageData.data.isNullOrEmpty()) LoadLayout.EMPTY else LoadLayout.CONTENT)
                    // A refresh replaces every item, discarding earlier pages; null data empties
                    // the grid.
                    wallpaperAdapter.setList(pageData.data)
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    // Later pages are added to the end; a null page adds nothing but the footer is
                    // still updated below.
                    pageData.data?.let { wallpaperAdapter.addData(it) }
                }
                when {
                    pageData.noMoreData -> {
                        // With false, the end footer stays visible and load more stops firing. A
                        // refresh that already reports no more data ends paging right away.
                        wallpaperAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                    else -> {
                        // Resets the footer, so scrolling near the end can request another page.
                        wallpaperAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        })
        // State codes posted by the view model are applied to the state layout unchanged,
        // separately from the empty-or-content choice above.
        mViewModel.viewChange.loadStatus.observe(this, Observer<Int> { state->
            showState(state)
        })
    }

    private fun showState(state: Int){
        setLoadLayoutState(state)
    }

}
