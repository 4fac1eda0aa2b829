/*
 * Lists the LiveWallpaperTime choices and gives each row a selected or unselected icon, depending
 * on whether its time equals the time in selectTime.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemLiveWallpaperSettingBinding
import com.solvanix.wallpaper.mvvm.entity.LiveWallpaperTime

class AutoWallpaperSettingAdapter : BaseQuickAdapter<LiveWallpaperTime, BaseDataBindingHolder<ItemLiveWallpaperSettingBinding>>(R.layout.item_live_wallpaper_setting), LoadMoreModule {

    /**
     * Assigning a value redraws the whole list, since the marked row can be any row. Null leaves
     * every row unselected.
     */
    var selectTime: LiveWallpaperTime? = null
     set(value) {
         field = value
         notifyDataSetChanged()
     }

    override fun convert(holder: BaseDataBindingHolder<ItemLiveWallpaperSettingBinding>, item: LiveWallpaperTime) {
        holder.dataBinding?.let {
            it.tvTime.text = item.name
            // Items match by time value, not by instance, so every item sharing that time shows as
            // selected.
            if (null != selectTime && selectTime?.time == item.time) {
                it.ivSelectImage.setImageResource(R.drawable.picture_icon_sel)
            } else {
                it.ivSelectImage.setImageResource(R.drawable.picture_icon_def)
            }
        }
    }
}
