/*
 * Draws a horizontally scrolling row of text tabs for a ViewPager2 and keeps it in step with the
 * pager. setViewPager registers a page-change callback and calls notifyDataSetChanged, which
 * builds one TextView per adapter page. Paging then feeds position and offset into currentTab and
 * currentPositionOffset, which both scrollToCurrentTab and onDraw read to place the strip and the
 * indicator bar. Text styling follows onPageSelected, and tab clicks move the pager and report
 * through OnTabSelectListener.
 */
package com.solvanix.wallpaper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.R

/**
 * Scrollable tab strip for a ViewPager2 whose adapter is a SlidingAdapter: one tab per page,
 * titled by getPageTitle, with an indicator under the current tab that follows the paging.
 */
class SlidingPager2TabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * This is the only child of the scroll view. Tabs are looked up in it by index, so a child's
     * index equals its page position.
     */
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager2? = null
    private var onTabSelectListener: OnTabSelectListener? = null

    /**
     * Page the pager is on, and how far (0..1) it has moved towards the next one.
     */
    private var currentTab = 0
    private var currentPositionOffset = 0f

    private val selectedColor = ResourcesUtils.getColor(context, R.color.black_33)
    private val unselectedColor = ResourcesUtils.getColor(context, R.color.gray)
    private val tabPadding = SizeUtils.dp2px(12f)
    private val indicatorWidth = SizeUtils.dp2px(16f).toFloat()
    private val indicatorHeight = SizeUtils.dp2px(3f).toFloat()
    private val indicatorMarginBottom = SizeUtils.dp2px(4f).toFloat()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // This fires on every frame of a drag or settle, so the scroll and indicator follow the
        // finger continuously. position is the left page of the visible pair, and positionOffset
        // is the fraction moved towards position + 1.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentTab = position
            currentPositionOffset = positionOffset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // HorizontalScrollView skips onDraw by default; without this the indicator would never be
        // painted.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        // WRAP_CONTENT width lets the row grow past the view so it can scroll, and isFillViewport
        // stretches it when the tabs are narrower than the view.
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        onTabSelectListener = listener
    }

    /**
     * Binds the strip to viewPager, whose adapter must already be set and be a SlidingAdapter.
     */
    fun setViewPager(viewPager: ViewPager2) {
        // Unregistering from the previous pager stops it from still driving this strip after a
        // rebind.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the tabs from the adapter's current pages and titles.
     */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // The views are removed before this check, so a missing or non-SlidingAdapter adapter
        // leaves an empty strip and currentTab unchanged.
        val adapter = viewPager?.adapter as? SlidingAdapter ?: return
        for (position in 0 until adapter.itemCount) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(position)
            tab.gravity = Gravity.CENTER
            tab.setPadding(tabPadding, 0, tabPadding, 0)
            tab.setOnClickListener { onTabClick(it) }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        currentTab = viewPager?.currentItem ?: 0
        currentPositionOffset = 0f
        updateTabSelection(currentTab)
    }

    private fun onTabClick(tab: View) {
        // The position is read from the view's index rather than captured when the tab was built,
        // so it matches the current set of tabs.
        val position = tabsContainer.indexOfChild(tab)
        val pager = viewPager ?: return
        // Clicking the current tab only reports a reselect. Clicking another tab moves the pager,
        // whose callbacks then restyle the tabs and move the indicator.
        if (pager.currentItem != position) {
            pager.currentItem = position
            onTabSelectListener?.onTabSelect(position)
        } else {
            onTabSelectListener?.onTabReselect(position)
        }
    }

    private fun updateTabSelection(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            // The cast holds because notifyDataSetChanged adds nothing but TextViews.
            val tab = tabsContainer.getChildAt(i) as TextView
            val isSelected = i == position
            tab.setTextColor(if (isSelected) selectedColor else unselectedColor)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 17f else 15f)
            tab.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        invalidate()
    }

    /**
     * Keeps the current tab, moved along with the paging, in the middle of the strip.
     */
    private fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val next = tabsContainer.getChildAt(currentTab + 1)
        // Example: a tab centered at 100 px, the next at 180 px and an offset of 0.25 give 100 +
        // 0.25 × 80 = 120. On the last tab next is null, so the center does not move.
        var center = tab.left + tab.width / 2f
        if (next != null) {
            center += currentPositionOffset * (next.left + next.width / 2f - center)
        }
        // HorizontalScrollView clamps scrollTo to its scroll range, so near the first and last
        // tabs the strip stops at its ends instead of centering.
        scrollTo((tabsContainer.left + center - width / 2f).toInt(), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val next = tabsContainer.getChildAt(currentTab + 1)
        var center = tab.left + tab.width / 2f
        if (next != null) {
            center += currentPositionOffset * (next.left + next.width / 2f - center)
        }
        // tab.left is relative to the container, while the canvas is in this view's coordinates,
        // which already follow the scroll offset.
        center += tabsContainer.left
        // Example: at density 1 with a height of 48 px, the bar spans y 41 to 44 and is 16 px wide
        // around center.
        val bottom = height - indicatorMarginBottom
        canvas.drawRect(
            center - indicatorWidth / 2, bottom - indicatorHeight,
            center + indicatorWidth / 2, bottom, indicatorPaint
        )
    }
}
