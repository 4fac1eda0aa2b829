package com.solvanix.wallpaper.helper

import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

/**
 * Writes the notices shown in the message list. The sender is always the logged-in user.
 */
object WMessageManager {

    /**
     * Tells the wallpaper's author what the current user did with it. Nothing is sent when no user
     * is logged in or the author is the current user.
     */
    fun saveMessage(wallpaper: Wallpaper, content: String) {
        val currentUser = WallpaperMMKVUtils.getUserInfo() ?: return
        if (wallpaper.userId == currentUser.id) return
        saveMessage(wallpaper.userId, content, 1, wallpaper)
    }

    /**
     * Sends content to userId. type is WMessage.messageType: 1 shows the sender with the message.
     * wallpaper, when given, is the one the message links to.
     */
    fun saveMessage(userId: String, message: String, type: Int, wallpaper: Wallpaper?) {
        val currentUser = WallpaperMMKVUtils.getUserInfo()
        val wMessage = WMessage()
        wMessage.id = SnowflakeIdWorker(1, 1).nextId().toString()
        wMessage.toUserId = userId
        wMessage.fromUser = currentUser?.id ?: ""
        wMessage.fromUserName = UserManager.getShowUserName(currentUser)
        wMessage.fromUserAvatar = currentUser?.avatar
        wMessage.messageType = type
        wMessage.isRead = false
        wMessage.content = message
        wMessage.wallpaperId = wallpaper?.id
        wMessage.wallpaperStr = wallpaper?.imageStr
        wMessage.createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        wMessage.updatedAt = TimeUtils.getDateBySecond(System.currentTimeMillis())

        // If the zone is not open, this starts opening it and the message is not stored.
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
            ?: return AGConnectCloudDBWrapper.openCloud { }
        cloudDBZone.executeUpsert(wMessage).addOnSuccessListener {
        }.addOnFailureListener {
            LogUtils.e("saveMessage: ${it.message}")
        }
    }
}
