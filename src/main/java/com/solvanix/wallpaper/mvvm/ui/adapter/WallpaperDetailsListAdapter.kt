/*
 * Binds each WallpaperDetailInfo into a data-bound row by giving the row's custom view the shared
 * action callback, the item and its current adapter position. A full bind and a payload bind share
 * this path. The payload bind first calls the superclass, then re-shows the item with an extra
 * true flag, but only when the first payload equals true.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemWallpaperDetailsBinding
import com.solvanix.wallpaper.mvvm.base.IWallpaperItemActions
import com.solvanix.wallpaper.mvvm.entity.WallpaperDetailInfo

class WallpaperDetailsListAdapter(private val iWallpaperItemActions: IWallpaperItemActions) :
    BaseQuickAdapter<WallpaperDetailInfo, BaseDataBindingHolder<ItemWallpaperDetailsBinding>>(
        R.layout.item_wallpaper_details,
        null
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemWallpaperDetailsBinding>,
        item: WallpaperDetailInfo
    ) {
        holder.dataBinding?.let {
            // The callback is set again on every bind because holders are recycled across items.
            it.itemWallpaper.setWallpaperItemActions(iWallpaperItemActions)
            it.itemWallpaper.showData(item, holder.adapterPosition)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemWallpaperDetailsBinding>,
        item: WallpaperDetailInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only a first payload equal to the Boolean true leads to the flagged re-show.
        if (payloads[0] == true) {
            holder.dataBinding?.let {
                it.itemWallpaper.setWallpaperItemActions(iWallpaperItemActions)
                it.itemWallpaper.showData(item, holder.adapterPosition, true)
            }
        }
    }

}
