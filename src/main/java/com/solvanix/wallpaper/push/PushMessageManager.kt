package com.solvanix.wallpaper.push

import android.util.Base64
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.net.AndroidMessageAction
import com.solvanix.wallpaper.mvvm.entity.net.XGPUshAndroidMessage
import com.solvanix.wallpaper.mvvm.entity.net.XGPushMessage
import com.solvanix.wallpaper.mvvm.entity.net.XGPushMessageInfo
import com.solvanix.wallpaper.net.ApiService
import com.solvanix.wallpaper.net.RetrofitManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Registers this device for XG push and sends notifications to other users' devices through the
 * XG REST API. A user's device token is UserInfo.regId.
 */
object PushMessageManager {
    private const val XG_PUSH_URL = "https://api.tpns.tencent.com/v3/push/app"
    private const val XG_ACCESS_ID = "YOUR_XG_ACCESS_ID"
    private const val XG_SECRET_KEY = "YOUR_XG_SECRET_KEY"

    /**
     * The XG API takes at most this many tokens in one request.
     */
    private const val MAX_TOKENS = 1000

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Registers the device; when a user is logged in and the token differs from the stored regId,
     * the new token is saved to the user's row.
     */
    fun initPush() {
        XGPushManager.registerPush(BaseApplication.context, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                val token = data?.toString()
                if (token.isNullOrEmpty()) return
                val userInfo = WallpaperMMKVUtils.getUserInfo() ?: return
                val userId = userInfo.id ?: return
                if (token != userInfo.regId) {
                    UserManager.updateRegistrationID(userId, token)
                }
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtils.e("registerPush failed: $errCode $msg")
            }
        })
    }

    /**
     * Notifies toUserId's device. Nothing is sent to the current user or to a user without a
     * token. url is the link opened from the notification.
     */
    fun pushMessage(toUserId: String?, title: String?, content: String?, url: String) {
        if (toUserId.isNullOrEmpty() || toUserId == WallpaperMMKVUtils.getUserInfo()?.id) return
        UserManager.getUserInfo(toUserId) { userInfo, _ ->
            val regId = userInfo?.regId
            if (!regId.isNullOrEmpty()) {
                send(listOf(regId), title ?: "", content ?: "", url)
            }
        }
    }

    /**
     * Notifies every user that has a token.
     */
    fun pushAllUserMessage(content: String?, title: String?, url: String) {
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
            ?: return AGConnectCloudDBWrapper.openCloud { success ->
                if (success) pushAllUserMessage(content, title, url)
            }
        val query = CloudDBZoneQuery.where(UserInfo::class.java)
        cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener { snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val tokens = LinkedHashSet<String>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val regId = snapshotObjects.next().regId
                        if (!regId.isNullOrEmpty()) tokens.add(regId)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    snapshot.release()
                }
                tokens.chunked(MAX_TOKENS).forEach { send(it, title ?: "", content ?: "", url) }
            }.addOnFailureListener {
                LogUtils.e("pushAllUserMessage: ${it.message}")
            }
    }

    private fun send(tokens: List<String>, title: String, content: String, url: String) {
        val info = XGPushMessageInfo(
            audience_type = "token",
            token_list = tokens,
            message_type = "notify",
            upload_id = null,
            // action type 3 opens the intent given by the link
            message = XGPushMessage(title, content, XGPUshAndroidMessage(action = AndroidMessageAction(3, url)))
        )
        scope.launch {
            try {
                val result = RetrofitManager.instance.getService(ApiService::class.java)
                    .pushXGMessage(XG_PUSH_URL, info, authorization())
                LogUtils.e("pushXGMessage: $result")
            } catch (e: Exception) {
                LogUtils.e("pushXGMessage failed: ${e.message}")
            }
        }
    }

    private fun authorization(): String {
        val credentials = "$XG_ACCESS_ID:$XG_SECRET_KEY".toByteArray()
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP)
    }
}
