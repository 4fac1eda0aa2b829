/*
 * Shows one category as tabs. It reads the category id and name from the extras set by
 * startCategoryHomeActivity and starts in a loading state. It asks the view model for
 * subcategories, then builds one tab title and one CategoryWallpaperFragment per entry and links
 * the tabs to a ViewPager. initView must run before initData, because initData dereferences
 * categoryId with !!. A null or empty result shows the empty state, and the retry button requests
 * the same category again.
 */
package com.solvanix.wallpaper.mvvm.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityCategoryHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ViewPagerFragmentAdapter
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryHomeActivity :
    WBaseActivity<CategoryHomeViewModel, ActivityCategoryHomeBinding>() {
    /**
     * fragments and mTitle are parallel lists: index i holds the fragment and the tab title of the
     * i-th category.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val mTitle: MutableList<String> = ArrayList()
    private var categoryId: String? = null
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        // The extra may be null when the launcher passed a null name.
        val categoryName: String? = intent.getStringExtra("categoryName")
        iTitleView.setCenterTitle(categoryName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        categoryId = intent.getStringExtra("categoryId")
        // finish() does not return from this method, so setLoadLayout below still runs.
        if (categoryId == null) {
            finish()
        }
        setLoadLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getCategory(categoryId!!)
        // Each non-empty emission appends to fragments and mTitle rather than replacing them, then
        // initTab sets a new adapter over the accumulated lists.
        mViewModel.listData.observe(this, object : Observer<List<Category>?> {
            override fun onChanged(categories: List<Category>?) {
                if (categories != null && categories.size > 0) {
                    showState(LoadLayout.CONTENT)
                    for (category: Category in categories) {
                        // A null name becomes an empty title, so mTitle stays the same length as
                        // fragments.
                        mTitle.add(if (category.name != null) category.name else "")
                        fragments.add(CategoryWallpaperFragment.getInstance(category.objectId))
                    }
                    initTab()
                } else {
                    showState(LoadLayout.EMPTY)
                }
            }
        })
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_category_home
    }

    /**
     * Wraps the content layout with loading, empty and error views, starts in LOADING and adds the
     * manager's root view to clRoot.
     */
    override fun setLoadLayout() {
        val builder = StateLayoutManager.Builder(mContext)
        builder.contentLayoutId(R.layout.activity_category_home)
        builder.loadingLayoutId(R.layout.view_loading)
        builder.emptyLayoutId(R.layout.view_load_empty)
        builder.errorLayoutId(R.layout.view_load_error)
        builder.emptyImageId(R.id.iv_image)
        builder.emptyMessageTextId(R.id.tv_msg)
        builder.errorRefreshId(R.id.tv_refresh)
        builder.defViewState(LoadLayout.LOADING)
        // The retry button shows loading again and re-requests the same category id.
        builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showState(LoadLayout.LOADING)
                mViewModel.getCategory(categoryId!!)
            }
        })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.getStateRootView())
    }

    private fun initTab() {
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            // Only reselecting a tab moves the pager from this listener; onTabSelect does nothing.
            override fun onTabReselect(position: Int) {
                mBinding.viewPager.currentItem = position
            }
        })
        // The adapter is set before setViewPager because the tab layout builds its tabs from the
        // pager's adapter.
        mBinding.viewPager.adapter =
            ViewPagerFragmentAdapter(supportFragmentManager, fragments, mTitle)
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
    }

    // 0: content, 1: empty, 3: loading
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    companion object {
        /**
         * Uses the same extra keys that initView and initTitleView read back.
         */
        fun startCategoryHomeActivity(context: Context, categoryId: String, categoryName: String?) {
            val intent = Intent(context, CategoryHomeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            bundle.putString("categoryName", categoryName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
