/*
 * Edits the signed-in user's profile. Each update reads the cached user record, changes one field
 * and upserts the record into the cloud database zone, while viewChange shows a loading dialog and
 * then a result message. An avatar change first uploads the cropped image to an OSS bucket, and
 * only sets the avatar field and upserts after the upload succeeds. A successful upsert is
 * followed by UserBalanceManager.getUserInfo with an empty callback. If either the cached user or
 * the cloud zone is null, nothing happens.
 */
package com.solvanix.wallpaper.mvvm.model.mine

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

import java.text.SimpleDateFormat

class MineUserInfoViewModel(application: Application) : BaseViewModel(application) {

    val AK = "YOUR_OSS_ACCESS_KEY_ID"
    val SK = "YOUR_OSS_ACCESS_KEY_SECRET"

    /**
     * Builds a new OSS client on every call. It retries a failed request up to twice, turns HTTP
     * DNS off and SDK logging on, and signs with the AK and SK fields as plain-text credentials
     * against the Beijing endpoint.
     */
    private fun initOss(): OSS {
        val conf = ClientConfiguration().apply {
            maxErrorRetry = 2
            isHttpDnsEnable = false
        }

        OSSLog.enableLog()
        return OSSClient(
            getApplication(),
            "oss-cn-beijing.aliyuncs.com",
            OSSPlainTextAKSKCredentialProvider(AK, SK),
            conf
        )
    }

    fun updateUserNickName(nickName: String) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        val cloudDB = AGConnectCloudDBWrapper.cloudDBZone
        // Both must be present. Otherwise the method returns without any dialog or message, so the
        // caller gets no feedback.
        if (userInfo != null && cloudDB != null) {
            userInfo.nickName = nickName
            viewChange.showLoadingDialog.postValue("正在提交")
            cloudDB.executeUpsert(userInfo)
                .addOnSuccessListener {
                    // Runs only after the upsert succeeds. The empty lambda means its result is
                    // not used here.
                    UserBalanceManager.getUserInfo { _, _ -> }
                    viewChange.dismissLoadingDialog.call()
                    viewChange.messageEvent.postValue("更新成功")
                }
                .addOnFailureListener {
                    LogUtils.e("====${it?.message}")
                    viewChange.dismissLoadingDialog.call()
                    viewChange.messageEvent.postValue("更新失败")
                }
        }
    }

    fun updateIntroduce(introduce: String) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        val cloudDB = AGConnectCloudDBWrapper.cloudDBZone
        if (userInfo != null && cloudDB != null) {
            userInfo.introduce = introduce
            viewChange.showLoadingDialog.postValue("正在提交")
            cloudDB.executeUpsert(userInfo)
                .addOnSuccessListener {
                    viewChange.dismissLoadingDialog.call()
                    UserBalanceManager.getUserInfo { _, _ -> }
                    viewChange.messageEvent.postValue("更新成功")
                }
                .addOnFailureListener {
                    LogUtils.e("====${it?.message}")
                    viewChange.dismissLoadingDialog.call()
                    viewChange.messageEvent.postValue("更新失败")
                }
        }
    }

    fun updateUserImage(imageData: LocalMedia) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        val cloudDB = AGConnectCloudDBWrapper.cloudDBZone
        if (userInfo != null && cloudDB != null) {
            // The object key groups avatars by upload month and puts the user id before the file
            // name. For example, user 42 uploading a.jpg gets wallpaper/avatar/<yyyy-MM>/42_a.jpg.
            val objId = "wallpaper/avatar/${
                TimeUtils.getTime(
                    SimpleDateFormat("yyyy-MM"),
                    System.currentTimeMillis()
                )
            }/${userInfo.id}_${imageData.fileName}"
            viewChange.showLoadingDialog.postValue("正在提交")
            // Sends the cropped image path, not the original file, and the callback runs on the
            // main looper. Both the loading dialog and the cloud zone stay referenced until it
            // returns.
            uploadImage(imageData.cutPath, objId) {
                // On failure, uploadImage has already dismissed the dialog and posted its own
                // message, so this branch does nothing more.
                if (it) {
                    // The avatar is stored as the object key with a leading slash, not as a full
                    // URL.
                    userInfo.avatar = "/${objId}"
                    cloudDB.executeUpsert(userInfo)
                        .addOnSuccessListener {
                            viewChange.dismissLoadingDialog.call()
                            UserBalanceManager.getUserInfo { _, _ -> }
                            viewChange.messageEvent.postValue("更新成功")
                        }
                        .addOnFailureListener {
                            LogUtils.e("====${it?.message}")
                            viewChange.dismissLoadingDialog.call()
                            viewChange.messageEvent.postValue("更新失败")
                        }
                }
            }
        }
    }

    /**
     * 上传头像
     */
    private fun uploadImage(path: String, objId: String, ret: (Boolean) -> Unit) {
        // Posts a second loading text for the upload phase, after the one set by updateUserImage.
        viewChange.showLoadingDialog.postValue("正在上传")
        // Uploads the local file at path into the gk-wallpaper bucket under objId. The progress
        // callback below ignores its values.
        val put = PutObjectRequest("gk-wallpaper", objId, path)
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { _, _, _ ->
            }
        // asyncPutObject returns at once, and its callback can arrive off the main thread. For
        // that reason, both branches post to the main looper before calling ret.
        initOss().asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Handler(Looper.getMainLooper())
                        .post {
                            ret(true)
                        }
                }
                // The order matters here: the dialog is dismissed and the failure message posted
                // before ret(false) runs, and only then is whichever exception is non-null logged.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    Handler(Looper.getMainLooper()).post {
                        viewChange.dismissLoadingDialog.call()
                        viewChange.messageEvent.postValue("数据提交失败了！")
                        ret(false)

                        // 请求异常。
                        if (clientException != null) {
                            // 本地异常，如网络异常等。
                            clientException.printStackTrace()
                            Log.e("clientException===", "${clientException.message}")
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            Log.e("serviceException===", "${serviceException.message}")
                        }
                    }
                }
            })
    }
}
