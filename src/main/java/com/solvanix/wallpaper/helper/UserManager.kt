/*
 * Reads and writes one user's record in the cloud database zone and keeps the locally cached copy
 * in step. Each update method first fetches the current record through getUserInfo, which opens
 * the zone if needed and then asks the cloud for at most one row matching the id. The record is
 * changed in place and written back with an upsert. Only some success paths go on to refresh the
 * cache, store a message or log a balance change. Callbacks get the record or null, plus a flag
 * telling whether the query itself succeeded.
 */
package com.solvanix.wallpaper.helper

import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.tencent.android.tpush.XGPushManager
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.utils.AppUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.util.Date

object UserManager {
    /**
     * Clears the cached user before signing out of auth, then registers push again for the now
     * anonymous device.
     */
    fun signOut() {
        WallpaperMMKVUtils.saveUserInfo(null)
        AGConnectAuth.getInstance()?.signOut()
        XGPushManager.registerPush(BaseApplication.context)
        ToastUtils.showShortToast(BaseApplication.context, "成功")
    }

    fun updateUserBalance(userId: String, amount: Int, message: String, wallpaper: Wallpaper?) {
        getUserInfo(userId) { userInfo, success ->
            if (userInfo != null) {
                // The amount is added as given, so a negative value debits: a balance of 50 with
                // amount -20 is stored as 30.
                userInfo.balance = userInfo.balance + amount
                userInfo.updatedAt = Date()
                userInfo.appVersioon = AppUtils.getAppVersionName(BaseApplication.context)
                userInfo.channel = "yingyongbao"
                val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
                cloudDBZone?.executeUpsert(userInfo)
                    ?.addOnSuccessListener {
                        WMessageManager.saveMessage(userId, message, 1, wallpaper)
                        // Runs only after the upsert succeeds, so the log records the new total
                        // (30 in the example above), not the old one.
                        UserBalanceManager.saveBalanceLog(amount, message, userInfo.balance, userId)
                    }
                    ?.addOnFailureListener {

                    }
            }
        }
    }

    fun updateRegistrationID(userId: String, regId: String) {
        getUserInfo(userId) { userInfo, success ->
            if (userInfo != null) {
                userInfo.regId = regId
                userInfo.updatedAt = Date()
                userInfo.appVersioon = AppUtils.getAppVersionName(BaseApplication.context)
                userInfo.channel = "yingyongbao"
                val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
                cloudDBZone?.executeUpsert(userInfo)
                    ?.addOnSuccessListener {
                        WallpaperMMKVUtils.saveUserInfo(userInfo)
                    }
                    ?.addOnFailureListener {

                    }
            }
        }
    }

    fun updateUserInfo(userId: String?, collectionNum: Int?) {
        userId ?: return
        getUserInfo(userId) { userInfo, success ->
            if (userInfo != null) {
                userInfo.updatedAt = Date()
                // The app version is stamped only when the record belongs to the cached signed-in
                // user.
                if (userId == WallpaperMMKVUtils.getUserInfo()?.id) {
                    userInfo.appVersioon = AppUtils.getAppVersionName(BaseApplication.context)
                }
                // Null or negative counts leave collectionNum unchanged; stored 10 with 3 gives
                // 13.
                if (collectionNum != null && collectionNum >= 0) {
                    userInfo.collectionNum += collectionNum
                }
                val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
                cloudDBZone?.executeUpsert(userInfo)
                    ?.addOnSuccessListener {
                    }
                    ?.addOnFailureListener {

                    }
            }
        }
    }

    fun getUserInfo(userId: String, ret: (UserInfo?, getFlag: Boolean) -> Unit) {
        if (AGConnectCloudDBWrapper.cloudDBZone == null) {
            // If opening the zone reports false, ret is not called at all.
            AGConnectCloudDBWrapper.openCloud { flag ->
                if (flag) {
                    getUserInfoByCloud(userId = userId, ret = ret)
                }
            }
        } else {
            getUserInfoByCloud(userId = userId, ret = ret)
        }
    }

    fun syncUserInfo(ret: (UserInfo?, getFlag: Boolean) -> Unit) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        // ret(null, false) is the only callback when nothing is cached, since the id lookup below
        // is then skipped.
        if (userInfo == null) {
            ret(null, false)
        }
        userInfo?.id?.let { userId ->
            getUserInfo(userId = userId) { userInfo, getFlag ->
                WallpaperMMKVUtils.saveUserInfo(userInfo)
                ret(userInfo, getFlag)
            }
        }
    }

    private fun getUserInfoByCloud(userId: String, ret: (UserInfo?, getFlag: Boolean) -> Unit) {
        val cloudQuery = CloudDBZoneQuery.where(UserInfo::class.java)
        cloudQuery.equalTo("id", userId)
        cloudQuery.limit(1)
        // The non-null assertion depends on callers reaching here only once the zone is open.
        val task = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
            cloudQuery,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        task.addOnSuccessListener { cloudDBZoneSnapshot ->
                val snapshotObjects = cloudDBZoneSnapshot.getSnapshotObjects()
                val list: MutableList<UserInfo> = ArrayList()
                try {
                    while (snapshotObjects.hasNext()) {
                        val userInfo = snapshotObjects.next()
                        list.add(userInfo)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    // Runs even if iteration throws, so the snapshot is always released and ret
                    // still gets true with the first row read, or null.
                    cloudDBZoneSnapshot.release()
                    if (list.isEmpty()) {
                        ret(null, true)
                    } else {
                        ret(list[0], true)
                    }
                }
        }.addOnFailureListener { e -> ret(null, false) }
    }

    fun getShowUserName(user: UserInfo?): String? {
        // An empty or null nickname falls back to username; a null user yields null.
        return if (user?.nickName.isNullOrEmpty()) {
            user?.username
        } else {
            user?.nickName
        }
    }
}
