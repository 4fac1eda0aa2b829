/*
 * Shows one online wallpaper category as a set of tabs, one tab per child category. The category
 * arrives as a JSON string extra and is parsed while the title view is set up. initData then sets
 * the shared Retrofit base URL, requests the child categories and observes the result. Each child
 * becomes a NetWallpaperFragment and a title, and both go to a ViewPager bound to the tab layout.
 * A state layout shows loading, empty or content around all of this.
 */
package com.solvanix.wallpaper.mvvm.ui.category.net

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityCategoryHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryHomeViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ViewPagerFragmentAdapter
import com.solvanix.wallpaper.net.RetrofitManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NetCategoryHomeActivity : WBaseActivity<NetCategoryHomeViewModel, ActivityCategoryHomeBinding>() {


    private var category: Category? = null
    private val fragments = java.util.ArrayList<Fragment>()
    private val mTitle = java.util.ArrayList<String>()
    override fun getContentLayout() = R.layout.activity_category_home
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        // The extra is the JSON text written by startCategoryHomeActivity. If it is missing, the
        // activity finishes instead of showing a title.
        intent.getStringExtra("category")?.let {
            category = JSONObject.parseObject(it, Category::class.java)
            iTitleView.setCenterTitle(category?.name)
        } ?: run {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLoadLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The global base URL is taken from the parsed category and set before getCategory is
        // called, so the child-category request uses this category's host.
        RetrofitManager.BASE_URL = category?.hostUrl.toString()
        mViewModel.getCategory()
        // Each non-empty emission appends one title and one fragment per child, at the same index
        // in both lists. For example, 3 children give 3 tabs. A null or empty list shows the empty
        // view.
        mViewModel.listData.observe(this, {
            if (it != null && it.size > 0) {
                showState(LoadLayout.CONTENT)
                for (childCategory in it) {
                    mTitle.add(childCategory.name ?: "")
                    fragments.add(NetWallpaperFragment.getInstance(childCategory.id))
                }
                initTab()
            } else {
                showState(LoadLayout.EMPTY)
            }
        })
    }

    /**
     * The state layout starts in LOADING. Tapping refresh on the error view returns to loading and
     * requests the child categories again.
     */
    override fun setLoadLayout() {
        val builder = StateLayoutManager.Builder(mContext)
            .contentLayoutId(R.layout.activity_category_home)
            .loadingLayoutId(R.layout.view_loading)
            .emptyLayoutId(R.layout.view_load_empty)
            .errorLayoutId(R.layout.view_load_error)
            .emptyImageId(R.id.iv_image)
            .emptyMessageTextId(R.id.tv_msg)
            .errorRefreshId(R.id.tv_refresh)
            .defViewState(LoadLayout.LOADING)
            .onLoadLayoutRefreshListener(View.OnClickListener {
                showState(LoadLayout.LOADING)
                mViewModel.getCategory()
            })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    /**
     * 初始化TAB
     */
    private fun initTab() {
        // Swiping and normal selection are handled by setViewPager below. Reselecting a tab only
        // re-applies its position to the pager.
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}
            override fun onTabReselect(position: Int) {
                mBinding.viewPager.currentItem = position
            }
        })
        // The adapter pairs fragments[i] with mTitle[i], so the two lists must stay the same
        // length and order.
        mBinding.viewPager.adapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, mTitle)
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)

    }

    /**
     * 状态切换
     */
    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    companion object {
        /**
         * The category is sent as a JSON string under the key "category", which is the key
         * initTitleView reads back.
         */
        fun startCategoryHomeActivity(context: Context, category: Category) {
            val intent = Intent(context, NetCategoryHomeActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("category", JSON.toJSONString(category))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
