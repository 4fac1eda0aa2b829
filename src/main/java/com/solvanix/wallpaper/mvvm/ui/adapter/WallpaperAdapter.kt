/*
 * Binds wallpapers into a two-column grid of 9:16 rounded tiles, each with a usage-count label.
 * convert sizes the image and the label to one width, hides the label when the count is not
 * positive, and shortens counts over 1000 with a K suffix. It then loads thumbnailUrl, falling
 * back to imageUrl and finally to a solid color.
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

class WallpaperAdapter :
    BaseQuickAdapter<Wallpaper, BaseDataBindingHolder<ItemWallpaperBinding>>(R.layout.item_wallpaper),
    LoadMoreModule {

    /**
     * Created once per adapter: center-crop followed by 15dp rounded corners, shared by the main
     * request and the fallback request.
     */
    private val roundedCorners = RequestOptions().transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(15f))
        )
    )

    override fun convert(holder: BaseDataBindingHolder<ItemWallpaperBinding>, item: Wallpaper) {
        holder.dataBinding?.apply {
            // Two columns minus 44dp of margins. For example, at 1080px with 44dp = 132px, each
            // tile is 474px wide and 474*16/9 = 842px tall.
            val itemWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(44f)) / 2
            ivImage.updateLayoutParams {
                width = itemWidth
                height = itemWidth * 16 / 9
            }
            tvNum.updateLayoutParams {
                width = itemWidth
            }
            // The label is removed from the layout when no one is counted.
            tvNum.visibility = if (item.wallpaperUserNum > 0) View.VISIBLE else View.GONE
            // Counts strictly above 1000 are divided by 1000 and formatted with one decimal, so
            // 1500 becomes "1.5K". A count of exactly 1000 is shown as "1000".
            val number = if (item.wallpaperUserNum > 1000) {
                (DecimalFormat("0.0").format(
                    (item.wallpaperUserNum / 1000F)
                ) + "K")
            } else {
                item.wallpaperUserNum
            }
            tvNum.text = "${number}人正在使用"
            // The error branch is a full second request for imageUrl with the same options. Only
            // its own failure falls through to colorPrimaryDark.
            Glide.with(context).load(item.thumbnailUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(Glide.with(context).load(item.imageUrl).apply(roundedCorners).error(R.color.colorPrimaryDark))
                .into(ivImage)
        }
    }
}
