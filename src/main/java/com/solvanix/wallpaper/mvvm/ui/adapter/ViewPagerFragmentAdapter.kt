/*
 * Backs a ViewPager with a fixed list of fragments and a matching list of titles. Only the visible
 * page's fragment is resumed; the other pages stop at STARTED.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerFragmentAdapter(
    fm: FragmentManager,
    var fragments: List<Fragment>,
    var mTitle: List<String>

) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return mTitle[position]
    }

    /**
     * Exceptions thrown while the base class finishes its pending fragment transaction are printed
     * and swallowed instead of propagating.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
