/*
 * Shows wallpapers in a two-column grid of 9:16 rounded thumbnails and lets the user mark up to 12
 * of them as selected. The host calls setSelectWallpaper on a tap. That call edits selectList and
 * rebinds every row, and convert then picks the checked or unchecked icon by looking up the item's
 * id in that same list. A selection therefore carries over to reloaded items as long as their ids
 * match.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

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
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemSelectWallpaperBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.ConstantUtils

class SelectWallpaperAdapter :
    BaseQuickAdapter<Wallpaper, BaseDataBindingHolder<ItemSelectWallpaperBinding>>(R.layout.item_select_wallpaper),
    LoadMoreModule {

    /**
     * Readable from outside, but only this adapter can replace the list; setSelectWallpaper keeps
     * it at 12 entries or fewer.
     */
    var selectList: MutableList<Wallpaper> = ArrayList()
        private set

    /**
     * Built once and shared by all rows. The image is center-cropped first and then given 15dp
     * rounded corners, so the corners sit on the cropped frame.
     */
    private val roundedCorners = RequestOptions().transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(15f))
        )
    )

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectWallpaperBinding>,
        item: Wallpaper
    ) {
        holder.dataBinding?.apply {
            // Two columns after 44dp of margins. For example, on a 1080px screen where 44dp is
            // 132px, each tile is (1080-132)/2 = 474px wide and 474*16/9 = 842px tall after
            // integer division.
            val itemWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(44f)) / 2
            ivImage.layoutParams.width = itemWidth
            ivImage.layoutParams.height = itemWidth * 16 / 9
            Glide.with(context).load(item.imageUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark)
                .into(ivImage)

            // Membership is decided by id, not by object identity, so a fresh copy of a selected
            // wallpaper still shows as checked.
            if (isSelectWallpaper(item)) {
                ivSelectImage.setImageResource(R.drawable.picture_icon_sel)
            } else {
                ivSelectImage.setImageResource(R.drawable.picture_icon_def)
            }
        }
    }

    /**
     * Works as a toggle: removing is always allowed, and adding a 13th item shows a toast and
     * returns before any refresh. A full refresh follows because any visible row may need its icon
     * redrawn.
     */
    fun setSelectWallpaper(wallpaper: Wallpaper) {
        if (isSelectWallpaper(wallpaper)) {
            selectList.remove(wallpaper)
        } else {
            if (selectList.size >= 12) {
                ToastUtils.showLongToast(context, "最多选择12张壁纸")
                return
            }
            selectList.add(wallpaper)
        }
        notifyDataSetChanged()
    }

    private fun isSelectWallpaper(wallpaper: Wallpaper): Boolean {
        return selectList.indexOfFirst { it.id == wallpaper.id } != -1
    }

}
