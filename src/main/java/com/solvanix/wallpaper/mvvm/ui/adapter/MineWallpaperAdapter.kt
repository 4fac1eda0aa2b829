/*
 * Binds the user's own wallpapers into a two-column grid of portrait tiles, with an audit-state
 * label on each. An overflow button appears only when the owning screen sets type to 1. The
 * rounded crop options are built once in init and reused on every bind. iv_more is registered so
 * its taps reach the host's child-click listener.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.View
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
import com.solvanix.wallpaper.databinding.ItemMineWallpaperBinding
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.ConstantUtils

class MineWallpaperAdapter :
    BaseQuickAdapter<Wallpaper, BaseDataBindingHolder<ItemMineWallpaperBinding>>(R.layout.item_mine_wallpaper),
    LoadMoreModule {
    private val roundedCorners: RequestOptions

    init {
        roundedCorners = RequestOptions().transform(
            MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(15f)))
        )
        addChildClickViewIds(R.id.iv_more)
    }

    /**
     * Only 1 shows the overflow button; 0, null or any other value hides it. Setting it does not
     * rebind rows that are already visible.
     */
    var type: Int? = 0

    override fun convert(holder: BaseDataBindingHolder<ItemMineWallpaperBinding>, item: Wallpaper) {
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            // Two columns share the screen width minus 44dp of margins and gap. For example,
            // 1080px at density 3 gives (1080-132)/2 = 474px wide and 474*16/9 = 842px high.
            val width =
                (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(44f)) / 2
            ivImage.layoutParams.width = width
            ivImage.layoutParams.height =
                width * 16 / 9

            Glide.with(context).load(item.thumbnailUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(
                    Glide.with(context).load(item.imageUrl)
                        .apply(roundedCorners)
                        .error(R.color.colorPrimaryDark)
                )
                .into(ivImage)
            // Only the not-passed and pending states get text; every other status leaves the label
            // empty.
            tvMessage.text = when (item.auditStatus) {
                AuditStatus.NOTPASS.value -> "未通过"
                AuditStatus.PENDING.value -> "审核中"
                else -> ""
            }
            ivMore.visibility =
                if (type == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
