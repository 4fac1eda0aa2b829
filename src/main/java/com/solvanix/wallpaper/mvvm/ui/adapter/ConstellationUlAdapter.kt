/*
 * Shows each DataEntity as its label followed by either a star rating or plain text. A value that
 * parses as a number becomes the rating; any other value is shown as text.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemConstellationUlBinding
import com.solvanix.wallpaper.mvvm.entity.net.DataEntity

class ConstellationUlAdapter : BaseQuickAdapter<DataEntity, BaseDataBindingHolder<ItemConstellationUlBinding>>(
    R.layout.item_constellation_ul), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemConstellationUlBinding>, item: DataEntity) {
        holder.dataBinding?.let {
            it.tvTitle.text = "${item.label}:"
            try {
                // Text that is not a number makes toFloat throw, which sends the row to the text
                // branch.
                val value = item.value.toFloat()
                it.rbRating.visibility = View.VISIBLE
                it.tvValue.visibility = View.GONE
                // The value is scaled by 5, so 0.8 gives 4 stars and 1 gives 5.
                it.rbRating.rating = value * 10 / 2
            }catch (e: Exception){
                // Both branches set both visibilities, because a recycled row may come from the
                // other branch.
                it.rbRating.visibility = View.GONE
                it.tvValue.visibility = View.VISIBLE
                it.tvValue.text = item.value.toString()
            }
        }
    }

}
