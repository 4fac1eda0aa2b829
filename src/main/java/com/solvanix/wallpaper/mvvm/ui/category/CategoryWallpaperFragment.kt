/*
 * Shows a paged two-column grid of wallpapers for the category id stored in the fragment's
 * arguments. initView reads the id, builds the state layout, sets up the grid with 12dp spacing
 * and wires the events. initData requests the first page with true and observes pageData. A
 * refresh result replaces the list and picks the content or empty state, while any other result
 * appends. Pull-to-refresh and retry request with true, and load-more requests with false. A tap
 * opens the details screen with every loaded item and the tapped position, and
 * viewChange.loadStatus sets the state directly.
 */
package com.solvanix.wallpaper.mvvm.ui.category

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter

class CategoryWallpaperFragment : WBaseFragment<CategoryWallpaperViewModel, FragmentHomeBinding>() {
    /**
     * Created on first access, which is in initView.
     */
    private val wallpaperAdapter: WallpaperAdapter by lazy {
        WallpaperAdapter()
    }
    private var categoryId: String? = null

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryId = arguments?.getString("categoryId")
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(12F),
                SizeUtils.dp2px(12f)
            )
        )
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        initEvent()
    }

    private fun initEvent() {
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            // The false argument is used only here; the initial load, pull-to-refresh and retry
            // all pass true.
            mViewModel.getWallpaperList(false, categoryId!!)
        }
        wallpaperAdapter.setOnItemClickListener { adapter, v, position ->
            if (mContext != null) {
                // Passes every item loaded so far, copied into an array, together with the tapped
                // index.
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    mContext!!,
                    wallpaperAdapter.data.toTypedArray(),
                    position
                )
            }
        }
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getWallpaperList(true, categoryId!!)
        }
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        // With auto load on, the next page is requested a few items before the end rather than at
        // the last item.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        // Lets load-more fire even when the first page does not fill the screen.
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
        builder.onLoadLayoutRefreshListener {
            showState(LoadLayout.LOADING)
            mViewModel.getWallpaperList(true, categoryId!!)
        }
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getWallpaperList(true, categoryId!!)
        mViewModel.pageData.observe(this, Observer {
            // A refresh with 0 items or null data shows EMPTY, and one with 20 items shows
            // CONTENT. Either way the adapter list is replaced, and finishRefresh receives true in
            // this branch.
            if (it.isRefresh) {
                showState(
                    if (it.data != null && it.data!!.size > 0) LoadLayout.CONTENT else LoadLayout.EMPTY
                )
                wallpaperAdapter.setList(it.data)
                mBinding.refreshListView.rlRefresh.finishRefresh(it.isRefresh)
            } else {
                // On an append, null data adds nothing, but the load-more footer is still updated
                // below.
                it.data?.let { list -> wallpaperAdapter.addData(list) }
            }
            val loadMoreModule = wallpaperAdapter.loadMoreModule
            // loadMoreEnd(false) keeps the end footer visible and stops further loads;
            // loadMoreComplete allows the next request.
            if (it.noMoreData) loadMoreModule.loadMoreEnd(false) else loadMoreModule.loadMoreComplete()
        })

        // Emitted values go straight to setLoadLayoutState, so they must be LoadLayout state
        // codes.
        mViewModel.viewChange.loadStatus.observe(this, Observer {
            showState(it)
        })
    }

    // 0: content, 1: empty, 3: loading
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    companion object {
        /**
         * The id travels in arguments under the key that initView reads, so it is kept when the
         * framework recreates the fragment.
         */
        fun getInstance(categoryId: String): CategoryWallpaperFragment {
            val categoryWallpaperFragment = CategoryWallpaperFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            categoryWallpaperFragment.arguments = bundle
            return categoryWallpaperFragment
        }
    }
}
