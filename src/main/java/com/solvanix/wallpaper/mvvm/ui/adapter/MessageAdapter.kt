/*
 * Binds message records into list rows. Each bind sets the message text and a relative timestamp,
 * then uses the message type to choose the sender avatar, the name and an optional wallpaper
 * preview. The load-more module lets the host page further messages into the same adapter.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.content.Context
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemMessageBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage

class MessageAdapter :
    BaseQuickAdapter<WMessage, BaseDataBindingHolder<ItemMessageBinding>>(R.layout.item_message),
    LoadMoreModule {
    init {
        // Registers the avatar and name as child-click targets, so taps on them reach the host's
        // item-child click listener rather than only the whole-row click.
        addChildClickViewIds(R.id.iv_user_avatar, R.id.tv_user_name)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMessageBinding>, item: WMessage) {
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            tvMessage.text = item.content
            val date=item.createdAt.time
            Log.e("dev---",item.createdAt.toString()+"===="+item.createdAt.time)
            tvTime.text = messageTimeText(context, date)
            // Type 1 rows show the real sender and, if present, an attached wallpaper. Every other
            // type is drawn as a system message with the launcher icon and the fixed app name, and
            // its wallpaper block is hidden.
            when (item.messageType) {
                1 -> {
                    //普通消息
                    Glide.with(context).load(item.fromUserAvatar)
                        .placeholder(R.color.white)
                        .error(R.mipmap.ic_launcher)
                        .into(ivUserAvatar)
                    // the official account is shown under the app name
                    tvUserName.text =
                        if ("879621173694968576" != item.fromUser) item.fromUserName else "乖咔壁纸"
                    if (item.wallpaperStr != null) {
                        // Tries the thumbnail first and loads the full image only if the thumbnail
                        // fails. If that also fails, the view shows a solid colour.
                        Glide.with(context).load(item.thumbnailUrl)
                            .placeholder(R.color.white)
                            .error(Glide.with(context).load(item.imageUrl)
                                .error(R.color.colorPrimaryDark))
                            .into(ivWallpaperImage)
                        tvWallpaperTitle.text = ""
                        llWallpaper.visibility = View.VISIBLE
                    } else llWallpaper.visibility = View.GONE
                }
                else -> {
                    Glide.with(context).load(R.mipmap.ic_launcher)
                        .placeholder(R.color.white)
                        .into(ivUserAvatar)
                    tvUserName.text = "乖咔壁纸"
                    llWallpaper.visibility = View.GONE
                }
            }
        }
    }

    private fun messageTimeText(context: Context, restTime: Long): String? {
        // Whole minutes elapsed, truncated. For example, 90 minutes ago gives time 90 and
        // hourOfTime 1, which picks the hour string with 1.
        val time = (System.currentTimeMillis() - restTime) / (1000 * 60)
        val hourOfTime = time / 60
        return when {
            hourOfTime > 0 -> {
                // Only strictly more than 24 hours switches to an absolute date. So 24h59m
                // (hourOfTime 24) still reads as hours, while 25 hours goes through
                // TimeUtils.formatTime.
                if (hourOfTime > 24) {
                    TimeUtils.formatTime(restTime)
                } else {
                    ResourcesUtils.getString(context, R.string.solve_worry_time_h, hourOfTime) ?: ""
                }
            }
            time in 1..59 -> {
                ResourcesUtils.getString(context, R.string.solve_worry_time_n, time) ?: ""
            }
            else -> {
                // Reached when under a minute has passed, or when the timestamp is in the future
                // and the difference is zero or negative.
                ResourcesUtils.getString(context, R.string.solve_worry_time_now)
            }
        }
    }
}
