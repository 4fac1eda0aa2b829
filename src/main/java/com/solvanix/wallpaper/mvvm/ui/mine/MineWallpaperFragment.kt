/*
 * Shows one user's wallpapers of one type in a paged two-column grid and lets each one be reviewed
 * from a bottom menu. The type and user come from the fragment arguments. initView builds the
 * state layout and grid and wires the listeners. initData reads the user, requests the first page
 * and observes the view model's page data and load status. Pull-to-refresh, load-more and the
 * error retry all call getWallpaperList with the same type and user, and differ only in the
 * refresh flag.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialog.v3.BottomMenu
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
import com.solvanix.wallpaper.mvvm.model.category.MineWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.MineWallpaperAdapter

class MineWallpaperFragment : WBaseFragment<MineWallpaperViewModel, FragmentHomeBinding>() {

    private val wallpaperAdapter by lazy {
        MineWallpaperAdapter()
    }

    /**
     * Starts at 0 but becomes null when arguments are absent, because arguments?.getInt then
     * yields null; the value is passed unchanged to the adapter and to every list request.
     */
    private var type: Int? = 0
    /**
     * While this is null, refresh, load-more and retry do nothing.
     */
    private var user: UserInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        type = arguments?.getInt("type", 0)
        wallpaperAdapter.type = type
        setLoadLayout()

        mBinding.refreshListView.rvList.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            // The span count of 2 given here matches the two columns of the GridLayoutManager
            // above.
            addItemDecoration(GridSpaceItemDecoration(2, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
            adapter = wallpaperAdapter
        }
        initEvent()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // Requests the next page with the refresh flag false; the pageData observer appends the
        // result.
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            user?.let {
                mViewModel.getWallpaperList(false, type, it)
            }
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            mContext?.let {
                // Passes the whole current list so the detail screen can start at the tapped
                // position and page through the rest.
                WallpaperDetailsListActivity.startWallpaperDetailsActivity(
                    it, wallpaperAdapter.data.toTypedArray(), position
                )
            }
        }
        // A child-view click opens the review menu for the wallpaper at that adapter position.
        wallpaperAdapter.setOnItemChildClickListener { baseQuickAdapter, _, position ->
            val wallpaper = wallpaperAdapter.data[position]
            showAction(wallpaper)
        }

        //设置刷新监听
        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            user?.let {
                mViewModel.getWallpaperList(true, type, it)
            }
        }

        // Loading the next page starts when the list is within 4 items of its end, even if the
        // first page does not fill the screen.
        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * 设置加载动画
     */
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
        // The error view's retry button shows the loading state again and requests the first page.
        builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showState(LoadLayout.LOADING)
                user?.let {
                    mViewModel.getWallpaperList(true, type, it)
                }
            }
        })

        stateLayoutManager = builder.build()
        this.mBinding.clRoot.addView(stateLayoutManager?.getStateRootView())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the "user" argument is missing, user stays null and no request is made.
        user = arguments?.getSerializable("user") as UserInfo?
        user?.let { mViewModel.getWallpaperList(true, type, it) }

        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageData: PageObj<List<Wallpaper>>) {
                // A refresh result replaces the list and shows CONTENT only for at least one item,
                // otherwise EMPTY; for example, an empty or null page shows the empty view.
                // finishRefresh always receives true inside this branch.
                if (pageData.isRefresh) {
                    //加载为空
                    showState(if (pageData.data != null && (pageData.data!!.size) > 0) LoadLayout.CONTENT else LoadLayout.EMPTY)
                    //设置壁纸数据
                    wallpaperAdapter.setList(pageData.data)
                    //设置刷新状态
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    //加载更多
                    pageData.data?.let { wallpaperAdapter.addData(it) }
                }

                //加载更多状态
                val loadMoreModule = wallpaperAdapter.loadMoreModule
                // loadMoreEnd stops further loading; loadMoreComplete lets the next scroll near
                // the end trigger another page.
                if (pageData.noMoreData) {
                    loadMoreModule.loadMoreEnd(false)
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        })

        // Load-status changes from the view model switch the state layout directly.
        mViewModel.viewChange.loadStatus.observe(this, Observer {
            showState(it)
        })
    }

    private fun showAction(wallpaper: Wallpaper) {
        // Passes the chosen option's index (0 to 3, in the order of this array) to
        // updateWallpaper; the option text itself is not used.
        BottomMenu.show(
            mBaseActivity as AppCompatActivity,
            arrayOf("通过", "不通过", "推荐", "今日推荐")
        ) { text, index ->
            mViewModel.updateWallpaper(wallpaper, index)
        }.setTitle(getString(R.string.app_name))
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initTitle(savedInstanceState: Bundle?) {}

    companion object {
        /**
         * 创建带有类型和用户参数的MineWallpaperFragment
         */
        fun getInstance(type: Int, user: UserInfo): MineWallpaperFragment {
            // Uses the same keys that initView and initData read back; UserInfo has to be
            // Serializable for putSerializable.
            val params = Bundle()
            params.putInt("type", type)
            params.putSerializable("user", user)

            val fragment = MineWallpaperFragment()
            fragment.arguments = params
            return fragment
        }
    }
}
