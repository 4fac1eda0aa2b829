/*
 * Shows a paged list of VIP purchase records inside a state layout that switches between loading,
 * content, empty and error views. initView must run first: it builds the state layout into the
 * root and wires the adapter's load-more to request the next page. initData asks for the first
 * page and observes the view model's page stream, where refresh pages replace the list and later
 * pages append. Load status from the view model also drives the state view directly.
 */
package com.solvanix.teleprompter.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentBuyVipUserListBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo
import com.solvanix.wallpaper.mvvm.model.vip.BuyVIPUserListViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.BuyVipUserListAdapter

class BuyVipUserListFragment : WBaseFragment<BuyVIPUserListViewModel, FragmentBuyVipUserListBinding>() {

  private val mBuyVipUserListAdapter by lazy { BuyVipUserListAdapter() }

  companion object {
    fun getInstance(): BuyVipUserListFragment {
      return BuyVipUserListFragment()
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    setLoadLayout()
    mBinding.refreshListView.rvList.layoutManager = LinearLayoutManager(mContext)
    mBinding.refreshListView.rvList.adapter = mBuyVipUserListAdapter

    // Load-more fires on its own shortly before the end, even when the first page doesn't fill the
    // screen; each trigger asks for a following page, not a refresh.
    mBuyVipUserListAdapter.loadMoreModule.isAutoLoadMore = true
    mBuyVipUserListAdapter.loadMoreModule.preLoadNumber = 4
    mBuyVipUserListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    mBuyVipUserListAdapter.loadMoreModule.setOnLoadMoreListener {
      mViewModel.getList(false)
    }

    initEvent(savedInstanceState)
  }

  override fun initData(savedInstanceState: Bundle?) {
    // The first request uses the refresh flag, so its page goes through the replace branch and
    // picks the content or empty state.
    mViewModel.getList(true)

    // A refresh page replaces the whole list and picks the content or empty state; any other
    // page is appended, and a null page adds nothing.
    mViewModel.pageData.observe(this) { obj: PageObj<List<BuyVipInfo>> ->
      if (obj.isRefresh) {
        showState(
          if (obj.data != null && obj.data!!.size > 0) {
            LoadLayout.CONTENT
          } else LoadLayout.EMPTY
        )

        mBuyVipUserListAdapter.setList(obj.data)
        // Ends the pull-to-refresh indicator; the argument is always true inside this branch.
        mBinding.refreshListView.rlRefresh.finishRefresh(obj.isRefresh)
      } else obj.data?.let { mBuyVipUserListAdapter.addData(it) }

      val loadMoreModule = mBuyVipUserListAdapter.loadMoreModule
      // After either kind of page, a last page stops further load-more, and otherwise the
      // load-more footer is reset so the next scroll can trigger again.
      if (obj.noMoreData) {
        loadMoreModule.loadMoreEnd()
      } else {
        loadMoreModule.loadMoreComplete()
      }
    }

    // Any status the view model posts, such as an error, overrides the state chosen from the page
    // data.
    mViewModel.viewChange.loadStatus.observe(this) { state: Int ->
      showState(
        state
      )
    }
  }

  fun initEvent(savedInstanceState: Bundle?) {
    mBuyVipUserListAdapter.loadMoreModule.setOnLoadMoreListener {
      mViewModel.getList(false)
    }
  }

  /**
   * Loading is the default state until data or a status arrives; the content layout matches
   * getContentLayout.
   */
  override fun setLoadLayout() {
    val builder = StateLayoutManager.Builder(mContext)
    builder.contentLayoutId(R.layout.fragment_buy_vip_user_list)
    builder.loadingLayoutId(R.layout.view_loading)
    builder.emptyLayoutId(R.layout.view_load_empty)
    builder.errorLayoutId(R.layout.view_load_error)
    builder.emptyImageId(com.solvanix.view.R.id.iv_image)
    builder.emptyMessageTextId(R.id.tv_msg)
    builder.errorRefreshId(R.id.tv_refresh)
    builder.defViewState(LoadLayout.LOADING)
    // Retry from the error view switches to the loading state, also the default one, before
    // reloading with the refresh flag set.
    builder.onLoadLayoutRefreshListener {
      showState(LoadLayout.LOADING)
      mViewModel.getList(true)
    }
    stateLayoutManager = builder.build()
    val clRoot = mBinding.clRoot
    // The state root is added as a child of the binding's root view, so the state views show
    // inside this fragment.
    clRoot.addView(stateLayoutManager?.getStateRootView())
  }

  private fun showState(state: Int) {
    setLoadLayoutState(state)
  }

  override fun getContentLayout(): Int {
    return R.layout.fragment_buy_vip_user_list
  }

  override fun initTitle(savedInstanceState: Bundle?) {
  }
}
