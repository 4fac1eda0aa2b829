package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentCategoryBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.EventCategory
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel

/**
 * Lists the child categories of a parent Category passed in the arguments. When a child is tapped,
 * it posts the parent and child as event 10004 and finishes the host activity. initView must run
 * before any request, because it restores the parent and its objectId. The retry button,
 * pull-to-refresh and initData all pass that id to getCategory. Results arrive through childData
 * and refreshStatus.
 */
class SelectCategoryFragment : WBaseFragment<CategoryViewModel, FragmentCategoryBinding>() {
    private var categoryId: String? = null
    private val categoryAdapter by lazy {
        SelectCategoryAdapter()
    }
    private var fCategory: Category? = null

    companion object {
        /**
         * The Category is stored with putSerializable and read back under the same "category" key
         * in initView.
         */
        fun getInstance(category: Category): SelectCategoryFragment {
            val fragment = SelectCategoryFragment()
            val bundle = Bundle()
            bundle.putSerializable("category", category)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the argument is missing, fCategory and categoryId stay null, so no request is made
        // and taps post nothing.
        arguments?.getSerializable("category")?.let {
            fCategory = it as Category
            categoryId = fCategory?.objectId
        }
        // The state layout is built before the list is set up, so the fragment opens in the
        // loading state.
        setLoadLayout()
        mBinding?.apply {
            refreshListView.rvList.layoutManager = LinearLayoutManager(mContext)
            refreshListView.rvList.adapter = categoryAdapter
        }
        initEvent()
    }

    private fun initEvent() {
        categoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // The tapped item is taken straight from the adapter data at the clicked position.
                categoryAdapter.data[position].let {
                    if (it != null) {
                        // The event is sent only when the parent is known, and the screen then
                        // closes; otherwise the tap does nothing.
                        fCategory?.let { parent ->
                            EventBusUtil.sendEvent(Event(10004, EventCategory(parent, it)))
                            requireActivity().finish()
                        }
                    }
                }


            }

        })
        mBinding?.apply {
            refreshListView.rlRefresh.setOnRefreshListener {
                categoryId?.apply {
                    mViewModel.getCategory(this)
                }
            }
            categoryAdapter.loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun setLoadLayout() {
        mBinding?.apply {
            val builder = StateLayoutManager.Builder(mContext)
            builder.contentLayoutId(R.layout.fragment_home)
            builder.loadingLayoutId(R.layout.view_loading)
            builder.emptyLayoutId(R.layout.view_load_empty)
            builder.errorLayoutId(R.layout.view_load_error)
            builder.emptyImageId(R.id.iv_image)
            builder.emptyMessageTextId(R.id.tv_msg)
            builder.errorRefreshId(R.id.tv_refresh)
            // Loading is the default view state, so the loading view stays up until childData
            // first emits.
            builder.defViewState(LoadLayout.LOADING)
            builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
                // Retry switches back to loading and repeats the same request with the stored id.
                override fun onClick(v: View) {
                    showState(LoadLayout.LOADING)
                    categoryId?.apply {
                        mViewModel.getCategory(this)
                    }
                }
            })
            stateLayoutManager = builder.build()
            // The built state views are added into clRoot, which is how the loading, empty and
            // error screens appear in this fragment.
            clRoot.addView(stateLayoutManager?.stateRootView)
        }
    }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        categoryId?.apply {
            mViewModel.getCategory(this)
        }
        // Each emission replaces the whole list with a mutable copy rather than appending, and it
        // switches the layout to content.
        mViewModel.childData.observe(this) {
            showState(LoadLayout.CONTENT)
            categoryAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.apply {
            viewChange.refreshStatus.observe(this@SelectCategoryFragment) {
                // The received status is passed to finishRefresh, so the pull header ends with
                // that outcome.
                mBinding?.refreshListView?.rlRefresh?.finishRefresh(it)
            }
        }
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_category
    }
}
