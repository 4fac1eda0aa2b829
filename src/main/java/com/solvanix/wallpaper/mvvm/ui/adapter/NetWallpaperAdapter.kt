/*
 * Binds remote wallpapers into the same two-column portrait grid. Each tile has a usage-count
 * label under it, hidden when the count is zero or less. The rounded crop options are built once
 * and applied to every thumbnail load, which falls back to a solid colour on failure.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.View
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.utils.ScreenUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemWallpaperBinding
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.utils.ConstantUtils
import java.text.DecimalFormat

class NetWallpaperAdapter :
    BaseQuickAdapter<NetWallpaper, BaseDataBindingHolder<ItemWallpaperBinding>>(R.layout.item_wallpaper),
    LoadMoreModule {
    private val roundedCorners: RequestOptions
    init {

        roundedCorners = RequestOptions()
            .transform( MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f))))
    }

    override fun convert(holder: BaseDataBindingHolder<ItemWallpaperBinding>, item: NetWallpaper) {
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            val width =
                (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(44f)) / 2
            // updateLayoutParams writes the params back and requests a layout. The label below is
            // then given the same width as the image.
            ivImage.updateLayoutParams {
                this.width = width
                height = width * 16 / 9
            }
            tvNum.updateLayoutParams { this.width = width }
            // A null favs count is treated as 0, which hides the label.
            val num = item.favs ?: 0
            tvNum.visibility = if (num > 0) View.VISIBLE else View.GONE
            // Counts above 1000 are shown in thousands with one decimal, so 1234 becomes 1.2K.
            // Exactly 1000 still prints as 1000.
            val numText = if (num > 1000) {
                "${DecimalFormat("0.0").format(num / 1000.0f)}K"
            } else {
                num
            }
            tvNum.text = "${numText}人正在使用"
            Glide.with(context).load(item.thumb)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark)
                .into(ivImage)
        }
    }
}
