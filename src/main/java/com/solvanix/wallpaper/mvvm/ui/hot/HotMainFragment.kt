/*
 * Hosts two wallpaper pages behind a tab strip and a ViewPager2. initView fills a title list and a
 * page list in matching order, and initTab gives both lists to one adapter before binding the tab
 * layout to the pager. So tab i shows title i and page i. The fragment has no data or title work
 * of its own.
 */
package com.solvanix.wallpaper.mvvm.ui.hot

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHotMainBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.base.WViewPager2FragmentAdapter
import com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel

class HotMainFragment : WBaseFragment<HotWallpaperMainViewModel, FragmentHotMainBinding>() {

    /**
     * Pages for the pager in tab order: index 0 is HotFragment and index 1 is NetHotFragment.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Tab titles, paired by index with fragments, so both lists must keep the same length and
     * order.
     */
    private val mTitle = mutableListOf<String>()

    companion object {

        fun getInstance(): HotMainFragment {
            return HotMainFragment()
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_hot_main
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mTitle.add("最近热门")
        mTitle.add("全部")

        fragments.add(HotFragment.getInstance())
        fragments.add(NetHotFragment.getInstance())

        initTab()
    }

    private fun initTab() {
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            // The tab layout itself moves the pager to a newly selected tab; a reselect moves it
            // again.
            override fun onTabReselect(position: Int) {
                mBinding.viewPager.currentItem = position
            }
        })
        // The adapter has its titles and pages before the tab layout is bound, as the tabs are
        // built from them.
        val adapter = WViewPager2FragmentAdapter(childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = adapter
        adapter.mTitle = mTitle
        adapter.fragmentList = fragments
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
    }


}
