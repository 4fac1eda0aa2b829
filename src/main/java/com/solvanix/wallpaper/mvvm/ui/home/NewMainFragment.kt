/*
 * Builds a tabbed wallpaper pager whose tab titles in mTitle and pages in fragments are parallel
 * lists, so index i of each names and shows the same tab. initView fills both lists through
 * initTabData and then hands them to the view-pager adapter and tab strip in initTab. When
 * receiveEvent gets its event code, it rebuilds the lists, gives them to the adapter again and
 * refreshes the tab strip. The "more" button opens AttentionCategoryActivity.
 */
package com.solvanix.wallpaper.mvvm.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solvanix.mvvm.utils.Event
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHotMainBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.base.WViewPager2FragmentAdapter
import com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel
import com.solvanix.wallpaper.mvvm.ui.AttentionCategoryActivity
import com.solvanix.wallpaper.mvvm.ui.hot.HotFragment
import com.solvanix.wallpaper.mvvm.ui.hot.NetHotFragment
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class NewMainFragment : WBaseFragment<HotWallpaperMainViewModel, FragmentHotMainBinding>() {


    var mHomeFragment: HomeFragment? = null
    var mNewFragment: NewFragment? = null
    var mTabletFragment: TabletFragment? = null
    /**
     * Created lazily on first use in initTab and tied to the child fragment manager and this
     * fragment's lifecycle.
     */
    private val mWViewPager2FragmentAdapter: WViewPager2FragmentAdapter by lazy {
        WViewPager2FragmentAdapter(
            childFragmentManager, lifecycle
        )
    }
    /**
     * Must stay the same length and order as mTitle, or tab labels and pages drift apart.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val mTitle: MutableList<String> = ArrayList()
    override fun getContentLayout(): Int = R.layout.fragment_hot_main

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTabData()
        initTab()
        mBinding.ivMore.setOnClickListener {
            startActivity(Intent(context, AttentionCategoryActivity::class.java))
        }

    }

    /**
     * Refills both lists in one fixed order: three fixed tabs, one tab per followed category not
     * of type 1, then two fixed tabs. A category whose type is null counts as 0 and so gets a tab.
     * Example: with followed categories A of type 2 and B of type 1, there are 3 + 1 + 2 = 6 tabs,
     * and A sits at index 3.
     */
    private fun initTabData() {
        // Clearing first keeps a rebuild from receiveEvent from stacking duplicate tabs.
        mTitle.clear()
        fragments.clear()
        mTitle.add("推荐")
        mTitle.add("最新")
        mTitle.add("热门")
        val attentionCategoryList = WallpaperMMKVUtils.getUserAttentionCategory()
        // Category pages are collected apart so they can go in after the third fixed page, where
        // their titles were placed.
        val attentionCategoryFragmentList: MutableList<Fragment> = ArrayList()
        for (attentionCategory in attentionCategoryList) {
            // categories of type 1 get no tab of their own
            if ((attentionCategory.type?.toInt() ?: 0) != 1) {
                mTitle.add(attentionCategory.name)
                attentionCategoryFragmentList.add(
                    AttentionCategoryFragment.getInstance(
                        attentionCategory.objectId
                    )
                )
            }
        }
        mTitle.add("平板壁纸")
        mTitle.add("全部")
        mHomeFragment = HomeFragment.instance
        mNewFragment = NewFragment.getInstance()
        mTabletFragment = TabletFragment.getInstance()
        fragments.add(mHomeFragment!!)
        fragments.add(mNewFragment!!)
        fragments.add(HotFragment.getInstance())
        // Fills indexes 3 onward, matching the titles added inside the loop.
        fragments.addAll(attentionCategoryFragmentList)
        fragments.add(mTabletFragment!!)
        fragments.add(NetHotFragment.getInstance())
    }

    private fun initTab() {
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Selection does nothing extra here; only a re-tap moves the pager, below.
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
                mBinding.viewPager.setCurrentItem(position)
            }
        })

        // The titles and pages are given to the adapter before setViewPager, so the tab strip is
        // bound only once the adapter holds them.
        mBinding.viewPager.setAdapter(mWViewPager2FragmentAdapter)
        mWViewPager2FragmentAdapter.mTitle = mTitle
        mWViewPager2FragmentAdapter.fragmentList = fragments
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    /**
     * Any other code passes only to the base handler.
     */
    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        when (event.code) {
            // attention categories changed
            20002 -> {
                initTabData()
                // Passes the rebuilt lists to the adapter again before the tab strip redraws its
                // titles.
                mWViewPager2FragmentAdapter.mTitle = mTitle
                mWViewPager2FragmentAdapter.fragmentList = fragments
                mBinding.viewTabLayout.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Returns a new instance on every call, with no arguments.
         */
        fun getInstance(): NewMainFragment {
            return NewMainFragment()
        }
    }
}
