/*
 * Binds the images picked for a new post into four-column portrait thumbnails, loaded from their
 * local paths. Each entry's type decides which badge it shows. The three registered child views
 * send their taps to the host, which decides what adding or deleting does.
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
import com.solvanix.wallpaper.databinding.ItemPublishImageBinding
import com.solvanix.wallpaper.mvvm.entity.PublishImageEntity

class PublishImageAdapter :
    BaseQuickAdapter<PublishImageEntity, BaseDataBindingHolder<ItemPublishImageBinding>>(R.layout.item_publish_image),
    LoadMoreModule {
    private val roundedCorners: RequestOptions

    init {
        roundedCorners = RequestOptions().transform(
            MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(10f)))
        )
        addChildClickViewIds(
            R.id.iv_add_image_action,
            R.id.iv_add_image_delete,
            R.id.iv_add_image
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPublishImageBinding>,
        item: PublishImageEntity
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            // Four columns share the screen width minus 68dp. At 1080px and density 3 that is
            // (1080-204)/4 = 219px wide and 219*16/9 = 389px high.
            val width =
                (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(68f)) / 4
            ivAddImage.updateLayoutParams {
                this.width = width
                height = width * 16 / 9
            }

            Glide.with(context).load(item.mLocalMedia.realPath)
                .apply(roundedCorners)
                .into(dataBinding.ivAddImage)
            // Type 0 shows only the delete badge, type 1 only the action badge, and any other type
            // shows neither.
            ivAddImageDelete.visibility =
                if (item.type == 0) View.VISIBLE else View.GONE
            ivAddImageAction.visibility =
                if (item.type == 1) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * A cap on picked images offered to callers; this adapter does not check it.
         */
        const val max_image_size = 4
    }
}
