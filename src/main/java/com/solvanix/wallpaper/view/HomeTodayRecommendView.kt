/*
 * Inflates a data-bound layout with two styled title rows and a horizontal wallpaper list. The
 * binding is created in `init` before `initView` runs, so every later call can rely on it. Callers
 * fill the list through `showData`. Tapping an item opens a details screen with the adapter's
 * whole list and the tapped position. `setOnTitleClickListener` wires one listener to both titles.
 */
package com.solvanix.wallpaper.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.view.LinearSpacingItemDecoration
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.LayoutHomeTodayBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.TodayRecommendAdapter

class HomeTodayRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onTitleClickListener: OnClickListener? = null
    private lateinit var mBinding: LayoutHomeTodayBinding
    /**
     * Created on first access in `initView`, and used again by `showData` and the item-click
     * handler.
     */
    private val wallpaperAdapter: TodayRecommendAdapter by lazy { TodayRecommendAdapter() }

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, so it becomes this `LinearLayout`'s child.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_home_today, this, true
        )!!
        initView()
    }

    private fun initView() {
        mBinding.tvEveryDay.keyView.setTextColor(
            ResourcesUtils.getColor(
                context,
                R.color.black
            )
        )
        mBinding.tvEveryDay.keyView.textSize = 18f
        mBinding.tvEveryDay.valueView.textSize = 12f
        mBinding.tvEveryDay.keyView.typeface = Typeface.DEFAULT_BOLD
        mBinding.tvRecommend.keyView.setTextColor(
            ResourcesUtils.getColor(
                context,
                R.color.black
            )
        )
        mBinding.tvRecommend.keyView.textSize = 18f
        mBinding.tvRecommend.valueView.textSize = 12f
        mBinding.tvRecommend.keyView.typeface = Typeface.DEFAULT_BOLD


        mBinding.homeRvToday.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Adds a 12dp gap between items, converted to pixels for the current screen density.
        mBinding.homeRvToday.addItemDecoration(LinearSpacingItemDecoration(SizeUtils.dp2px(12f)))
        mBinding.homeRvToday.adapter = wallpaperAdapter
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val wallpapers = wallpaperAdapter.data.toTypedArray()
            WallpaperDetailsListActivity.startWallpaperDetailsActivity(context,wallpapers,position)
        }
    }

    fun setOnTitleClickListener(onTitleClickListener: OnClickListener) {
        this.onTitleClickListener = onTitleClickListener
        // The same listener goes on both title rows, so tapping either one triggers the same
        // action.
        mBinding.tvEveryDay.setOnClickListener(onTitleClickListener)
        mBinding.tvRecommend.setOnClickListener(onTitleClickListener)
    }

    fun showData(list: MutableList<Wallpaper>) {
        // Replaces whatever the adapter showed before, and later item clicks read their wallpapers
        // from the adapter's data.
        wallpaperAdapter.setNewInstance(list)
    }


}
