/*
 * Serves a swappable list of fragments to a ViewPager, with only the current page resumed.
 * setFragments only replaces the list reference, and count and items follow it on the pager's next
 * query. finishUpdate prints any exception from committing page changes instead of rethrowing it.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WallpaperViewPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
    }

    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
