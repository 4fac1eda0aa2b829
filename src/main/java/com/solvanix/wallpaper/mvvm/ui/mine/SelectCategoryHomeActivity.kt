/*
 * Shows a list of categories with a SelectCategoryFragment for the selected one beside it, inside
 * a state layout that switches between loading, empty and content. Categories flow from
 * CategoryViewModel.listData into SelectCategoryAdapter. Both the automatic first-item selection
 * on load and any tapped item go through switchFragment. Fragments are cached by list position in
 * fragmentList, so returning to a position reuses the fragment already added instead of creating
 * another.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivitySelectCategoryHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel

class SelectCategoryHomeActivity : WBaseActivity<CategoryViewModel, ActivitySelectCategoryHomeBinding>() {

    /**
     * Keyed by adapter position rather than by category, and never cleared, so hideFragments can
     * hide every fragment added so far before one is shown.
     */
    private var fragmentList: MutableMap<Int, Fragment> = mutableMapOf()


    private val categoryAdapter by lazy { SelectCategoryAdapter() }
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle("分类")
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_select_category_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLoadLayout()
        // A tap marks the category as selected in the adapter first, then swaps the container to
        // that position's fragment.
        categoryAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val category = baseQuickAdapter.data.get(position) as Category
            categoryAdapter.selectItem = category
            switchFragment(position,category)
        }
        mBinding.categoryRvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.categoryRvList.adapter = categoryAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.listData.observe(this) {
            it?.let {
                categoryAdapter.setNewInstance(it.toMutableList())
                // Each emission selects position 0, so the detail pane is filled as soon as a
                // non-empty list arrives.
                if (it.isNotEmpty()) {
                    val category = categoryAdapter.data.get(0)
                    categoryAdapter.selectItem = category
                    switchFragment(0,category)
                }
            }
            // 1: empty state, 0: content
            showState(if (it == null) LoadLayout.EMPTY else LoadLayout.CONTENT)
        }
        mViewModel.getCategoryList(true, true)
    }

    override fun setLoadLayout() {
        super.setLoadLayout()
        val builder = StateLayoutManager.Builder(mContext)
        builder.contentLayoutId(R.layout.activity_select_category_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener(object : View.OnClickListener {
                // Retry from the error view shows loading again and repeats the same request
                // initData makes.
                override fun onClick(v: View?) {
                    showState(LoadLayout.LOADING)
                    mViewModel.getCategoryList(true, true)
                }
            })
        stateLayoutManager = builder.build()
        // The built state root view is placed inside clRoot, and setLoadLayoutState later switches
        // what it displays.
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    /**
     * A single transaction hides all cached fragments, then either shows the one cached for this
     * position or creates one for the category and adds it to category_fl_root. It is committed
     * with commitAllowingStateLoss, so it does not fail after state is saved, but such a change
     * can be lost on restore.
     */
    private fun switchFragment(position:Int, category: Category) {
        val transactionFragment = supportFragmentManager.beginTransaction()
        hideFragments(transactionFragment)
        val fragment = fragmentList.get(position)
        if(fragment ==null || transactionFragment.show(fragment) == null){
            val fragment=SelectCategoryFragment.getInstance(category)
            fragmentList.put(position, fragment)
            transactionFragment.add(R.id.category_fl_root,fragment,"content")
        }
        // 提交事务
        transactionFragment.commitAllowingStateLoss()
    }

    private fun hideFragments(transactionFragment: FragmentTransaction) {
        for (mutableEntry in fragmentList){
            transactionFragment.hide(mutableEntry.value)
        }
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }
}
