/*
 * Binds each Constellation into a row that shows its name, its date text and its image. A
 * placeholder shows while the image loads, and a solid color replaces it if the load fails.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemConstellationBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.utils.ConstantUtils

class ConstellationAdapter : BaseQuickAdapter<Constellation, BaseDataBindingHolder<ItemConstellationBinding>>(
    R.layout.item_constellation), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemConstellationBinding>, item: Constellation) {
        holder.dataBinding?.let {
            it.tvConstellationName.text = item.astroname
            it.tvConstellationTime.text = item.date
            // Each bind starts a new load into the recycled image view. This replaces any request
            // still pending in that view for the item it showed before.
            Glide.with(context).load(item.image)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark)
                .into(it.ivConstellationImage)
        }
    }

}
