/*
 * Binds wallpapers into a three-column grid of 9:16 rounded tiles, each with a usage-count label.
 * The count formatting and the thumbnail-then-full-image fallback match WallpaperAdapter; only the
 * column width differs.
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

class TodayRecommendAdapter :
    BaseQuickAdapter<Wallpaper, BaseDataBindingHolder<ItemWallpaperBinding>>(R.layout.item_wallpaper),
    LoadMoreModule {

    /**
     * One shared option set: center-crop, then 15dp rounded corners, applied to both the thumbnail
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
            // Three columns after 44dp of margins. For example, with a 1080px screen and 44dp =
            // 132px, the width is (1080-132)/3 = 316px and the height is 316*16/9 = 561px.
            val itemWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(44f)) / 3
            ivImage.layoutParams.width = itemWidth
            ivImage.layoutParams.height = itemWidth * 16 / 9
            // The label takes the tile's width so it fits inside the column.
            tvNum.updateLayoutParams {
                width = itemWidth
            }
            // A count that is not positive hides the label and frees its space.
            tvNum.visibility = if (item.wallpaperUserNum > 0) View.VISIBLE else View.GONE
            // Counts over 1000 are shown in thousands with one decimal, so 2345 becomes "2.3K".
            // Counts of 1000 or less are shown as they are.
            val number = if (item.wallpaperUserNum > 1000) {
                (DecimalFormat("0.0").format(
                    (item.wallpaperUserNum / 1000F)
                ) + "K")
            } else {
                item.wallpaperUserNum
            }
            tvNum.text = "${number}人正在使用"
            // Loads thumbnailUrl first. On failure it retries with imageUrl, and if that also
            // fails it shows the colorPrimaryDark color.
            Glide.with(context).load(item.thumbnailUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(Glide.with(context).load(item.imageUrl).apply(roundedCorners).error(R.color.colorPrimaryDark))
                .into(ivImage)
        }
    }
}
