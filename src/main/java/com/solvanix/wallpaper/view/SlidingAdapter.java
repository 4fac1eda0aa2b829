/*
 * ViewPager2 fragment adapter base that adds a per-page title; its constructors pass their
 * arguments straight to FragmentStateAdapter.
 */
package com.solvanix.wallpaper.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class SlidingAdapter extends FragmentStateAdapter {
    public SlidingAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public SlidingAdapter(Fragment fragment) {
        super(fragment);
    }

    public SlidingAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
    /**
     * Subclasses must supply the title for each position, because FragmentStateAdapter itself has
     * no title method.
     */
    public abstract CharSequence getPageTitle(int position);
}
