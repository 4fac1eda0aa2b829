/*
 * Publishes one picked image. startSaveWallpaper checks for a logged-in user and an open Cloud DB
 * zone, builds an OSS object key and hands it to uploadImage, which streams the file and posts its
 * percent to progressCallback. Once the upload succeeds, the completion moves to the main thread,
 * a Wallpaper row pointing at the key is upserted, and retData receives the image. Every failure
 * path closes the loading dialog and posts the same failure message through viewChange.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.entity.LocalMedia
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.text.SimpleDateFormat

/**
 * Publishes one picked image at a time: uploads it to OSS, then stores a Wallpaper row that waits
 * for audit. retData gets the image once its row is stored, and the screen then sends the next.
 */
class PublishWallpaperViewModel(application: Application) : BaseViewModel(application) {

    val AK = "YOUR_OSS_ACCESS_KEY_ID"
    val SK = "YOUR_OSS_ACCESS_KEY_SECRET"

    /** Upload percent of the current image. */
    val progressCallback = MutableLiveData<Int>()
    val retData = MutableLiveData<LocalMedia?>()

    /**
     * Builds a fresh OSS client on each upload, retrying a failed request at most twice and with
     * HTTP DNS turned off.
     */
    private fun initOss(): OSS {
        val conf = ClientConfiguration().apply {
            maxErrorRetry = 2
            isHttpDnsEnable = false
        }
        return OSSClient(
            getApplication(),
            "oss-cn-beijing.aliyuncs.com",
            OSSPlainTextAKSKCredentialProvider(AK, SK),
            conf
        )
    }

    /**
     * The row keeps only the child category's id; the lists of its parent, fCategory, find it
     * through the child.
     */
    fun startSaveWallpaper(
        fCategory: Category?,
        category: Category,
        localMedia: LocalMedia,
        copyrightType: Int,
        wallpaperType: Int,
        name: String?
    ) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        val cloudDB = AGConnectCloudDBWrapper.cloudDBZone
        // Without a user or an open zone nothing is uploaded; the loading dialog is closed and the
        // failure message shown.
        if (userInfo == null || cloudDB == null) {
            viewChange.dismissLoadingDialog.call()
            viewChange.messageEvent.postValue("数据提交失败了！")
            return
        }
        // Key grouped by month and uploader, e.g. user 42 picking a.jpg gives
        // wallpaper/image/<yyyy-MM>/42_a.jpg; the same file name from the same user in one month
        // yields the same key.
        val objId = "wallpaper/image/${
            TimeUtils.getTime(
                SimpleDateFormat("yyyy-MM"),
                System.currentTimeMillis()
            )
        }/${userInfo.id}_${localMedia.fileName}"
        // The row is written only after the image is stored, so no Wallpaper row points at a
        // missing object; on false nothing else happens here because uploadImage already reported
        // the failure.
        uploadImage(localMedia.realPath, objId) {
            if (it) {
                val wallpaper = Wallpaper().apply {
                    id = SnowflakeIdWorker(1, 1).nextId().toString()
                    userId = userInfo.id
                    categoryId = category.objectId
                    // New wallpapers start pending audit.
                    auditStatus = AuditStatus.PENDING.value
                    this.name = name
                    this.copyrightType = copyrightType
                    this.wallpaperType = wallpaperType
                    width = localMedia.width
                    height = localMedia.height
                    size = localMedia.size
                    // Stored as the key with a leading slash, like the avatar.
                    imageStr = "/${objId}"
                    createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
                    // Same instant as createdAt on a new row.
                    updatedAt = createdAt
                }
                cloudDB.executeUpsert(wallpaper)
                    .addOnSuccessListener {
                        // Only this path signals success, which lets the screen move on.
                        retData.postValue(localMedia)
                    }
                    .addOnFailureListener {
                        LogUtils.e("====${it?.message}")
                        viewChange.dismissLoadingDialog.call()
                        viewChange.messageEvent.postValue("数据提交失败了！")
                    }
            }
        }
    }

    private fun uploadImage(path: String, objId: String, ret: (Boolean) -> Unit) {
        val put = PutObjectRequest("gk-wallpaper", objId, path)
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                if (totalSize > 0) progressCallback.postValue((currentSize * 100 / totalSize).toInt())
            }
        initOss().asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // The OSS callback may run on a worker thread; posting to the main looper runs
                // ret, and with it the Cloud DB write, there.
                Handler(Looper.getMainLooper()).post {
                    ret(true)
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                Handler(Looper.getMainLooper()).post {
                    viewChange.dismissLoadingDialog.call()
                    viewChange.messageEvent.postValue("数据提交失败了！")
                    ret(false)
                    clientException?.let { Log.e("clientException===", "${it.message}") }
                    serviceException?.let { Log.e("serviceException===", "${it.message}") }
                }
            }
        })
    }
}
