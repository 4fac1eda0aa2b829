/*
 * Binds each DataEntity into a row with a title taken from its label and a content text taken from
 * its value. Neither is formatted or filtered.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemConstellationContBinding
import com.solvanix.wallpaper.mvvm.entity.net.DataEntity

class ConstellationContentAdapter : BaseQuickAdapter<DataEntity, BaseDataBindingHolder<ItemConstellationContBinding>>(
    R.layout.item_constellation_cont), LoadMoreModule {

    /**
     * Both views are set on every bind, so a recycled row keeps nothing from the item it showed
     * before.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemConstellationContBinding>, item: DataEntity) {
        holder.dataBinding?.let {
            it.tvTitle.text = item.label
            it.tvContent.text = item.value
        }
    }

}
