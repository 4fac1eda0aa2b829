/*
 * Shows a two-column grid of categories where the user picks the ones to follow, then saves the
 * picks and closes. initView builds the state layout and the list, and initData asks the view
 * model for categories. Each listData emission switches to the content state, replaces the adapter
 * data and reloads the saved picks into the adapter's selectList. Pull-to-refresh and the error
 * view's retry both call getCategoryList(true,true), and the refreshStatus observer ends the pull
 * animation. The title's right button checks the picks, then saves them, posts event 20002 and
 * finishes.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.ui.adapter.CategoryAdapter
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AttentionCategoryActivity : Hilt_AttentionCategoryActivity() {
    /**
     * Created lazily. This single adapter is both attached to the list and read by the title
     * button, so the selection state lives in it.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLoadLayout()
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext,2)
        // The decoration gets the same column count as the layout manager (2), so its 12dp gaps
        // line up with the grid's columns.
        mBinding.refreshListView.rvList.addItemDecoration(GridSpaceItemDecoration(2, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
        mBinding.refreshListView.rvList.adapter = categoryAdapter
        initEvent()
    }

    private fun initEvent() {
        categoryAdapter.setOnItemClickListener{adapter,
                                               view,
                                               position ->
            mContext?.run {
                // The position indexes the adapter's current data, and setSelectItem records the
                // tap in the adapter's selectList, which the title button later reads.
                val category = categoryAdapter.data[position]
                categoryAdapter.setSelectItem(category)
            }
        }

        mBinding.refreshListView.rlRefresh.setOnRefreshListener {
            mViewModel.getCategoryList(true,true)
        }

        categoryAdapter.loadMoreModule.isEnableLoadMore = true
    }
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle("选择您感兴趣的分类")
        iTitleView.rightView.visibility = View.VISIBLE
        iTitleView.setRightText("关注")
        iTitleView.setRightTextColor(ResourcesUtils.getColor(mContext, R.color.black))

        iTitleView.rightView.setOnClickListener {
            // isNullOrEmpty treats a null list and an empty list alike; in both cases nothing is
            // saved and the screen stays open.
            if (categoryAdapter.selectList.isNullOrEmpty()){
                ToastUtils.showShortToast(this@AttentionCategoryActivity,"请选择您感兴趣的壁纸分类")
                return@setOnClickListener
            }

            // Saving comes before the event and finish(), so the stored list is already written by
            // the time the event is posted.
            WallpaperMMKVUtils.setUserAttentionCategoryList(categoryAdapter.selectList)
            EventBusUtil.sendEvent(Event(20002, true))
            finish()
        }
    }

    override fun setLoadLayout() {
        stateLayoutManager = StateLayoutManager.Builder(mContext)
            .contentLayoutId(R.layout.fragment_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener {
                // The loading state is shown again before the retry request, so the error view is
                // replaced while the data is fetched.
                showState(LoadLayout.LOADING)
                mViewModel.getCategoryList(true,true)
            }.build()
        // The state root view is added into clRoot. Because defViewState is LOADING, the loading
        // view shows until the first showState(CONTENT).
        mBinding.clRoot.addView(stateLayoutManager?.getStateRootView())
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getCategoryList(true,true)
        mViewModel.listData.observe(this, {
            //关闭加载效果
            showState(LoadLayout.CONTENT)
            //更新列表
            categoryAdapter.setNewInstance(it.toMutableList())
            // selectList is reset from storage after every data load, so taps made before a
            // refresh but not saved are dropped. toMutableList gives the adapter its own mutable
            // list.
            categoryAdapter.selectList = WallpaperMMKVUtils.getUserAttentionCategory().toMutableList()
        })
        //监听刷新状态
        mViewModel.viewChange.refreshStatus.observe(this, {
            // The emitted refresh status is passed straight to finishRefresh, which stops the
            // pull-to-refresh indicator.
            mBinding.refreshListView.rlRefresh.finishRefresh(it)
        })
    }

    /**
     * 显示状态
     */
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_attention_category
    }

}
