package com.solvanix.wallpaper.mvvm.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.solvanix.wallpaper.view.SlidingAdapter

class WViewPager2FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    SlidingAdapter(fragmentManager, lifecycle) {
    /**
     * Assigning a new list refreshes the pager. Changing the existing list in place does not call
     * notifyDataSetChanged.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Must hold at least as many entries as fragmentList, or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    var mTitle: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new Fragment on each call.
        return fragmentList[position]
    }

    // Ids follow the fragment instances, so a rebuilt list shows its new pages instead of the old
    // fragment kept for each position.
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragmentList.any { it.hashCode().toLong() == itemId }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitle[position]
    }

}
