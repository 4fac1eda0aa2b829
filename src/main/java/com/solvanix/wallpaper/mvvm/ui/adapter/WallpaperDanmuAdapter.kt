/*
 * Supplies barrage items to a BarrageAdapter. Every item uses the same layout, and each view
 * holder shows the message text and the sender's avatar. Views are found once when a holder is
 * created and are filled on each bind.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.entity.DanmuEntity
import com.solvanix.wallpaper.utils.ConstantUtils

class WallpaperDanmuAdapter(context: Context) : BarrageAdapter<DanmuEntity>(null,context) {

    override fun onCreateViewHolder(
        root: View,
        type: Int
    ): BarrageViewHolder<DanmuEntity> {
        return ViewHolder(root)
    }

    /**
     * Returns the same layout for every item, including a null one.
     */
    override fun getItemLayout(t: DanmuEntity?): Int {
        return R.layout.item_danmanku
    }

    class ViewHolder(itemView: View) :
        BarrageViewHolder<DanmuEntity>(itemView) {

        var content: TextView? = null
        var image: ShapeableImageView? = null
        /**
         * Finds the views once here, so onBind does not search the view tree each time the holder
         * is reused.
         */
        init {
            content = itemView.findViewById(R.id.tv_message)
            image = itemView.findViewById(R.id.iv_user_avatar)
        }
        /**
         * A null entry clears the text, and a null avatar is passed to getUserAvatarUrl as an
         * empty string. The launcher icon covers both loading and failure. Glide gets the
         * application context, so the load is not tied to an Activity.
         */
        override fun onBind(data: DanmuEntity?) {
            content?.text = data?.content
            image?.let {
                Glide.with(BaseApplication.context)
                    .load(ConstantUtils.getUserAvatarUrl(data?.userAvatar ?: ""))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(it)
            }
        }
    }
}
