/*
 * Supplies row views to an XAdapter-based scrolling comment overlay, each row showing a message
 * and a user avatar. getView reuses any view it is passed and keeps that view's child views in a
 * ViewHolder stored as its tag. It inflates a new row only when no view is given.
 * getSingleLineHeight measures a freshly inflated row, and getViewTypeArray declares a single view
 * type.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.orzangleli.xdanmuku.XAdapter
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.entity.DanmuEntity

class DanmuAdapter(private val context: Context) : XAdapter<DanmuEntity>() {
    override fun getSingleLineHeight(): Int {
        // Inflates a throwaway row with no parent and measures it with spec 0, which means
        // UNSPECIFIED mode. The result is the layout's natural height.
        val view = LayoutInflater.from(context).inflate(R.layout.item_danmanku, null);
        view.measure(0, 0);
        return view.measuredHeight
    }

    /**
     * A convertView that is passed in must have been made by this method, since its tag is cast to
     * ViewHolder.
     */
    override fun getView(danmuEntity: DanmuEntity?, convertView: View?): View {
        var view = convertView
        var holder: ViewHolder? = null
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_danmanku, null);
            holder = ViewHolder();
            holder.content = view.findViewById<TextView>(R.id.tv_message)
            holder.image = view.findViewById<ShapeableImageView>(R.id.iv_user_avatar)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        if (holder?.content != null) {
            holder.content?.text = danmuEntity?.content
        }
        if (holder?.image != null) {
            // The image is loaded with the application context, so the load is not tied to a
            // screen's lifecycle.
            Glide.with(BaseApplication.context)
                .load(danmuEntity?.userAvatar)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.image!!)
        }
        return view!!
    }

    override fun getViewTypeArray(): IntArray {
        // Type 0 is the only type, so any recycled row can be reused for any entry.
        return intArrayOf(0)
    }

    class ViewHolder {
        var content: TextView? = null
        var image: ShapeableImageView? = null
    }
}
