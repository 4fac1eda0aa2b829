/*
 * Binds wallpapers to full-width rows with a 16:9 image and a usage-count label. convert gives the
 * image and the label the same width, hides or formats the count, then loads the tablet thumbnail.
 * If that load fails it falls back to the full image, and then to a solid color. The only state
 * shared across rows is the Glide options.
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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.ConstantUtils
import java.text.DecimalFormat

class TabletWallpaperAdapter :
    BaseQuickAdapter<Wallpaper, BaseDataBindingHolder<ItemWallpaperBinding>>(R.layout.item_wallpaper),
    LoadMoreModule {

    /**
     * Crops before rounding so the 15dp corners land on the visible frame. The main request and
     * the fallback request both reuse these options.
     */
    private val roundedCorners = RequestOptions().transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(15f))
        )
    )

    override fun convert(holder: BaseDataBindingHolder<ItemWallpaperBinding>, item: Wallpaper) {
        holder.dataBinding?.let { viewDataBinding ->
            val itemWidth = ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(32f)
            viewDataBinding.ivImage.updateLayoutParams {
                width = itemWidth
                height = itemWidth * 9 / 16
            }
            viewDataBinding.tvNum.updateLayoutParams {
                width = itemWidth
            }
            // A count of zero or below removes the label from the layout entirely.
            viewDataBinding.tvNum.visibility = if (item.wallpaperUserNum > 0) View.VISIBLE else View.GONE
            // Only counts strictly above 1000 are shortened to thousands with one decimal: 1500
            // becomes "1.5K", while exactly 1000 stays "1000".
            val number = if (item.wallpaperUserNum > 1000) {
                (DecimalFormat("0.0").format(
                    (item.wallpaperUserNum / 1000F)
                ) + "K")
            } else {
                item.wallpaperUserNum
            }
            // The number, raw or shortened, goes in front of a fixed text suffix.
            viewDataBinding.tvNum.text = "${number}人正在使用"
            // If tabletThumbnailUrl fails, a second request with the same options tries imageUrl.
            // The colorPrimaryDark color shows only when both loads fail.
            Glide.with(context).load(item.tabletThumbnailUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(Glide.with(context).load(item.imageUrl).apply(roundedCorners).error(R.color.colorPrimaryDark))
                .into(viewDataBinding.ivImage)
        }
    }
}
