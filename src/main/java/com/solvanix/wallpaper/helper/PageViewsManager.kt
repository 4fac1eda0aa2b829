/*
 * Records a visit to a user's profile as a PageViews row and counts the rows stored for a user.
 * The visitor is the locally stored logged-in user, and the visited user is the argument. Both
 * functions need the shared cloud zone. If it is not open, they start opening it and return
 * without writing or calling back.
 */
package com.solvanix.wallpaper.helper

import android.util.Log
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.PageViews
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

object PageViewsManager {

    fun updatePageViews(userInfo: UserInfo?) {
        val currentUserInfo = WallpaperMMKVUtils.getUserInfo()
        if (currentUserInfo == null && userInfo == null) return
        // Skips self-visits. For example, visitor id "a" viewing profile "a" records nothing.
        if (currentUserInfo?.id == userInfo?.id) return

        val pageViews = PageViews()

        val id: Long = SnowflakeIdWorker(1, 1).nextId()
        pageViews.id = id.toString()
        pageViews.userId = userInfo?.id ?: ""
        pageViews.fromUser = currentUserInfo?.id ?: ""
        pageViews.fromUserName = UserManager.getShowUserName(currentUserInfo)
        // The avatar is used when it is non-empty; otherwise userAvatar is used, which may be
        // null.
        pageViews.fromUserAvatar =
            if (currentUserInfo?.avatar != null && currentUserInfo.avatar.isNotEmpty()) {
                currentUserInfo.avatar
            } else {
                currentUserInfo?.userAvatar
            }
        pageViews.createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        pageViews.updatedAt = TimeUtils.getDateBySecond(System.currentTimeMillis())

        // The openCloud callback does nothing, so this visit is dropped rather than retried.
        val huaweiWallpapersZone = AGConnectCloudDBWrapper.cloudDBZone
            ?: return AGConnectCloudDBWrapper.openCloud { success ->
                return@openCloud
            }

        // The outcome of the write is not reported to anyone.
        huaweiWallpapersZone.executeUpsert(pageViews).addOnSuccessListener {

        }.addOnFailureListener {
        }
    }

    fun getPageViews(userId: String, ret: (count: Long) -> Unit) {
        // If the zone is closed, ret is never invoked.
        val huaweiWallpapersZone = AGConnectCloudDBWrapper.cloudDBZone
            ?: return AGConnectCloudDBWrapper.openCloud { success ->
                return@openCloud
            }

        val query = CloudDBZoneQuery
            .where(PageViews::class.java)
            .equalTo("userId", userId)

        val queryTask = huaweiWallpapersZone.executeCountQuery(
            query,
            "userId",
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )

        queryTask.addOnSuccessListener {
            // A null count becomes 0, and a failure also yields 0, so callers see no difference
            // between zero views and an error.
            ret(it ?: 0)
        }.addOnFailureListener {
            Log.e("quinn", "Count query is failed: " + Log.getStackTraceString(it))
            ret(0)
        }
    }
}
