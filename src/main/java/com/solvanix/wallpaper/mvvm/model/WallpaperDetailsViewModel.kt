/*
 * Drives a wallpaper detail screen: it loads a wallpaper and its author from a cloud database
 * zone, tracks whether the user has collected it, and sets, downloads or shares the image. Results
 * go out through the LiveData fields and through the base class's viewChange events, which show
 * dialogs and messages. mWallpaper is the shared state: getWallpaper fills it, and
 * updateUserCollection, setAppWallpaper, downloadWallpaper and shareWallpaper each return early
 * while it is null, so a successful getWallpaper must come first. Setting, downloading and sharing
 * load the bitmap through Glide and may charge the user's balance; a balance code of 211 signs the
 * user out and opens the login screen.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.mvvm.net.BaseResult
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.CollectionManager
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.entity.Apply
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.push.PushMessageManager
import com.solvanix.wallpaper.utils.ShareUtils
import com.solvanix.wallpaper.utils.WallpaperHelper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.launch

/**
 * Uses getApplication() rather than an activity as the context for toasts, for the share cache
 * file and for starting the login screen.
 */
class WallpaperDetailsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only getWallpaper assigns this. Callbacks read it again with !! when they run, so if a
     * reload replaces it mid-flow, the later steps act on the newer object.
     */
    var mWallpaper: Wallpaper? = null
    /**
     * Posted by getWallpaper after each fetch, and by downloadWallpaper with the object that
     * GKWallpaperManager returns.
     */
    var wallpaperData = MutableLiveData<Wallpaper>()
    /**
     * Posted by getUserCollection only on success, by updateUserCollection on every result (the
     * value can be null), and after a set or download when the collection is non-null.
     */
    var collectionData = MutableLiveData<Collection>()
    /**
     * Posted only when getUserInfo finds a row; a missing row or a failed query posts nothing.
     */
    var userInfo = MutableLiveData<UserInfo>()

    fun getUserInfo(userId: String?) {
        // Null or empty ids return without querying, so observers keep their previous value.
        if (userId.isNullOrEmpty()) return
        // 创建“UserInfo”的CloudDBZone查询对象
        val query: CloudDBZoneQuery<UserInfo> = CloudDBZoneQuery.where(UserInfo::class.java)

        // 查询“UserInfo”对象中字段“id”与指定值相等的记录
        query.equalTo("id", userId)
        // With at most one row returned, index 0 below is the match for the id.
        query.limit(1)

        // 在查询云端UserInfo时，设置查询策略为：POLICY_QUERY_FROM_CLOUD_ONLY，
        // 表示查询时仅仅从云端获取
        val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!
            .executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
        queryTask
            .addOnSuccessListener { snapshot ->
                val cursor = snapshot.snapshotObjects
                val userInfoList = ArrayList<UserInfo>()
                // Rows read before a cursor exception are kept. The finally block releases the
                // snapshot and still posts the first row that was read.
                try {
                    while (cursor.hasNext()) {
                        val userInfo: UserInfo = cursor.next()
                        userInfoList.add(userInfo)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    snapshot.release()
                    if (userInfoList.isNotEmpty()) {
                        // postValue is used because the success listener is not guaranteed to run
                        // on the main thread.
                        this.userInfo.postValue(userInfoList[0])
                    }
                }
            }.addOnFailureListener { e ->
                // 处理查询失败
                LogUtils.e("addOnFailureListener: " + e.message)
            }
    }

    fun getWallpaper(objectId: String?) {
        // Only null is rejected here; an empty id still goes to the cloud and simply matches no
        // row.
        if (objectId == null) return
        // 创建“Wallpaper”的CloudDBZone查询对象
        val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)

        // 查询“Wallpaper”对象中字段“id”与指定值相等的记录
        query.equalTo("id", objectId)
        query.limit(1)

        // 在查询云端Wallpaper时，设置查询策略为：POLICY_QUERY_FROM_CLOUD_ONLY，
        // 表示查询时仅仅从云端获取
        val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!
            .executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
        queryTask
            .addOnSuccessListener { snapshot ->
                val cursor = snapshot.snapshotObjects
                val wallpaperList = ArrayList<Wallpaper>()
                try {
                    while (cursor.hasNext()) {
                        val wallpaper: Wallpaper = cursor.next()
                        wallpaperList.add(wallpaper)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    snapshot.release()
                    if (wallpaperList.isNotEmpty()) {
                        // The fresh record replaces the cached one, so later counter updates and
                        // charges use the latest values.
                        mWallpaper = wallpaperList[0]
                        wallpaperData.postValue(mWallpaper)
                    }
                }
            }.addOnFailureListener { e ->
                // 查询失败时不做处理
            }
    }

    /**
     * Reads the record again by id before writing, so the increments apply to the stored counts
     * rather than to this screen's copy. If the query fails, ret gets false and the caller's
     * original object.
     */
    private fun updateWallpaper(
        wallpaper: Wallpaper,
        wallpaperCount: Int? = 0,
        collectionNum: Int? = 0,
        ret: (isSuccess: Boolean, wallpaper: Wallpaper?) -> Unit
    ) {
        // 创建“Wallpaper”的CloudDBZone查询对象
        val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)

        // 查询“Wallpaper”对象中字段“id”与指定值相等的记录
        query.equalTo("id", wallpaper.id)
        query.limit(1)

        // 在查询云端Wallpaper时，设置查询策略为：POLICY_QUERY_FROM_CLOUD_ONLY，
        // 表示查询时仅仅从云端获取
        val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!
            .executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
        queryTask
            .addOnSuccessListener { snapshot ->
                val cursor = snapshot.snapshotObjects
                val wallpaperList = ArrayList<Wallpaper>()
                try {
                    while (cursor.hasNext()) {
                        val w: Wallpaper = cursor.next()
                        wallpaperList.add(w)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    snapshot.release()
                    if (wallpaperList.isNotEmpty()) {
                        // The stored record is the one updated, so counts changed since this screen
                        // loaded the wallpaper are kept. If no row matches the id, neither update nor
                        // ret runs, so the caller's callback is never called.
                        updateWallpaperInfo(wallpaperList[0], wallpaperCount, collectionNum, ret)
                    }
                }
            }.addOnFailureListener { e ->
                // 处理查询失败
                ret(false, wallpaper)
            }
    }

    /**
     * When cloudDBZone is null, the ?. chain does nothing and ret is never called. On either
     * upsert outcome, ret receives the object with its incremented counts.
     */
    private fun updateWallpaperInfo(
        wallpaper: Wallpaper,
        wallpaperCount: Int? = 0,
        collectionNum: Int? = 0,
        ret: (isSuccess: Boolean, wallpaper: Wallpaper?) -> Unit
    ) {
        // Only the sign of each argument matters: 1 or 5 both add exactly one, and null or 0
        // leaves that counter unchanged. The increments apply to the passed-in object (the stored
        // record), so the upsert writes its counts plus one.
        if (wallpaperCount != null && wallpaperCount > 0) {
            wallpaper.wallpaperCount = wallpaper.wallpaperCount + 1
        }
        if (collectionNum != null && collectionNum > 0) {
            wallpaper.collectionNum = wallpaper.collectionNum + 1
        }
        (AGConnectCloudDBWrapper.cloudDBZone)?.executeUpsert(wallpaper)
            ?.addOnSuccessListener(OnSuccessListener<Int> { cloudDBZoneResult ->
                ret(true, wallpaper)
            })
            ?.addOnFailureListener(OnFailureListener {
                // 写入失败
                ret(false, wallpaper)
            })
    }

    /**
     * Passes null as the second argument, while the set and download paths pass true. The returned
     * collection's isCollection flag decides the branch below, and the loading dialog is dismissed
     * before any follow-up work.
     */
    fun updateUserCollection() {
        if (mWallpaper != null) {
            viewChange.showLoadingDialog.call()
            CollectionManager.updateCollection(mWallpaper!!, null) { isSuccess, collection ->
                viewChange.dismissLoadingDialog.call()
                if (isSuccess && collection?.isCollection == true) {
                    // Only collectionNum moves here, because wallpaperCount is null. A stored
                    // collectionNum of 7 is written as 8, and getWallpaper then reloads it so that
                    // wallpaperData shows 8.
                    updateWallpaper(mWallpaper!!, null, 1) { isSuccess, wallpaper ->
                        if (isSuccess) {
                            getWallpaper(mWallpaper!!.id)
                        }
                    }
                    // Runs when the result is collected, at the same time as the counter update
                    // and without waiting for it. It passes the author's id and 1.
                    UserManager.updateUserInfo(mWallpaper!!.userId, 1)
                }
                if (isSuccess) {
                    // The text depends on the new state: collected gives the success message, and
                    // anything else gives the removal message.
                    val message = if (collection?.isCollection == true) "收藏成功😊" else "取消收藏成功"
                    viewChange.messageEvent.postValue(message)
                    if (collection?.isCollection == true) {
                        // Notifies the wallpaper's author. The sender name comes from the locally
                        // stored user info, with "" when no name is available.
                        PushMessageManager.pushMessage(
                            mWallpaper!!.userId, UserManager.getShowUserName(
                                WallpaperMMKVUtils.getUserInfo()
                            ) ?: "", "收藏了您的壁纸", "solvanix://wallpaper/message"
                        )
                    }
                }
                // Posted even when isSuccess is false, so observers must handle a null collection.
                collectionData.postValue(collection)
            }
        }
    }

    fun getUserCollection(wallpaper: Wallpaper?) {
        // A null wallpaper does nothing, and a failed lookup leaves collectionData unchanged.
        wallpaper?.let {
            CollectionManager.getCollection(wallpaper) { isSuccess, collection ->
                if (isSuccess) {
                    collectionData.postValue(collection)
                }
            }
        }
    }

    fun setAppWallpaper(mContext: Context, mApply: Apply) {
        if (mWallpaper == null) return
        // The dialog stays up until setWallpaper's branches or onLoadFailed dismiss it.
        viewChange.showLoadingDialog.postValue("设置中...")
        Glide.with(mContext)
            .asBitmap()
            .load(mWallpaper?.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Logs the Apply ordinal as applyType before any balance check, so the event
                    // is recorded even if the charge later fails.
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "setting_screen",
                        hashMapOf("applyType" to mApply.ordinal.toString())
                    )
                    // mWallpaper is read again when the image arrives, not when the load started.
                    setWallpaper(resource, mWallpaper!!, mApply)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewChange.dismissLoadingDialog.call()
                    // A failed image load dismisses the dialog and shows a toast; no balance is
                    // charged.
                    ToastUtils.showLongToast(getApplication(), "壁纸设置失败😭")
                }
            })
    }

    /**
     * Setting your own wallpaper is free. For anyone else's, a cost is charged first, but only
     * when WallpaperUtils.isShowAdUI() is true. Objects.equals also treats two nulls as a match,
     * so when both the author id and the stored user are missing, the set is free.
     */
    private fun setWallpaper(resource: Bitmap, wallpaper: Wallpaper, mApply: Apply) {
        try {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            if (!Objects.equals(wallpaper.userId, userInfo?.id)) {
                // The cost depends on the target: HOMESCREEN costs 15, LOCKSCREEN costs 10, and
                // every other Apply value costs 20. For example, setting someone else's wallpaper
                // as LOCKSCREEN with the ad UI shown calls updateUserBalance(-10, ...).
                val cdz = when (mApply) {
                    Apply.HOMESCREEN -> {
                        15
                    }
                    Apply.LOCKSCREEN -> {
                        10
                    }
                    else -> {
                        20
                    }
                }

                if (WallpaperUtils.isShowAdUI()) {
                    UserBalanceManager.updateUserBalance(
                        -cdz,
                        "设置壁纸 " + wallpaper.id + " type=" + wallpaper.copyrightType
                    ) { code, isSuccess ->
                        if (isSuccess) {
                            asynchronousSetWallpaper(resource, wallpaper, mApply)
                        } else if (code == 211) {
                            toLogin()
                        } else {
                            viewChange.dismissLoadingDialog.call()
                            ToastUtils.showLongToast(getApplication(), "壁纸设置失败😭")
                        }
                    }
                } else {
                    asynchronousSetWallpaper(resource, wallpaper, mApply)
                }
            } else {
                asynchronousSetWallpaper(resource, wallpaper, mApply)
            }
        } catch (e: IOException) {
            viewChange.dismissLoadingDialog.call()
            ToastUtils.showLongToast(getApplication(), "壁纸设置失败😭")
        }
    }

    /**
     * Runs the apply in viewModelScope and dismisses the dialog before showing either toast.
     * Counter and collection updates happen only after a successful apply.
     */
    private fun asynchronousSetWallpaper(resource: Bitmap, wallpaper: Wallpaper, mApply: Apply) {
        viewModelScope.launch {
            val isSuccess = WallpaperHelper.setWallpaper(resource, mApply)
            viewChange.dismissLoadingDialog.call()
            if (isSuccess) {
                ToastUtils.showLongToast(getApplication(), "壁纸设置成功😊")
                if (wallpaper.copyrightType == null || wallpaper.copyrightType != -1) {
                    updateWallpaper(wallpaper, 1, 1) { isSuccess, w ->
                        if (isSuccess) {
                            getWallpaper(wallpaper.id)
                        }
                    }
                    // Passes true, and posts the returned collection whenever it is non-null,
                    // whatever isSuccess says.
                    CollectionManager.updateCollection(wallpaper, true) { isSuccess: Boolean, collection: Collection? ->
                        if (collection != null) {
                            collectionData.postValue(collection)
                        }
                    }
                }
            } else {
                ToastUtils.showLongToast(getApplication(), "壁纸设置失败")
            }
        }
    }

    /**
     * Always charges 10 once the bitmap has loaded. Unlike set and share, the charge does not
     * depend on ownership or on WallpaperUtils.isShowAdUI().
     */
    fun downloadWallpaper(mContext: Context) {
        if (mWallpaper == null) return
        viewChange.showLoadingDialog.postValue("正在保存中...")
        getWallpaperBitmap(mWallpaper!!, mContext) { success, bitmap ->
            if (success) {
                UserBalanceManager.updateUserBalance(
                    -10,
                    "download " + mWallpaper!!.id + " type=" + mWallpaper!!.copyrightType
                ) { code, isSuccess ->
                    if (isSuccess) {
                        // The album save runs in viewModelScope. The counter and collection
                        // updates below start right away and do not wait for the save.
                        viewModelScope.launch {
                            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                            viewChange.dismissLoadingDialog.call()
                            viewChange.messageEvent.postValue("壁纸保存成功😊")
                        }
                        if (mWallpaper?.copyrightType == null || mWallpaper?.copyrightType != -1) {
                            // Updates the counters through GKWallpaperManager and posts the
                            // returned wallpaper directly, instead of reloading through
                            // getWallpaper.
                            GKWallpaperManager.updateWallpaperNumById(
                                mWallpaper!!.id,
                                null,
                                1,
                                1
                            ) { success, wallpaper ->
                                if (success && wallpaper != null) {
                                    wallpaperData.postValue(wallpaper)
                                }
                            }
                            CollectionManager.updateCollection(mWallpaper!!, true) { isSuccess: Boolean, collection: Collection? ->
                                if (collection != null) {
                                    collectionData.postValue(collection)
                                }
                            }
                        }
                    } else if (code == 211) {
                        // Code 211 goes to toLogin; any other charge failure dismisses the dialog
                        // and posts the failure message.
                        toLogin()
                    } else {
                        viewChange.dismissLoadingDialog.call()
                        viewChange.messageEvent.postValue("保存失败了😭")
                    }
                }
            } else {
                // If the bitmap fails to load, nothing is charged.
                viewChange.messageEvent.postValue("保存失败了😭")
                viewChange.dismissLoadingDialog.call()
            }
        }
    }

    fun shareWallpaper(mContext: Context) {
        if (mWallpaper == null) return
        // No dialog is shown while the bitmap loads. A failed load only shows a toast and never
        // reaches the charge.
        getWallpaperBitmap(mWallpaper!!, mContext) { success, bitmap ->
            if (!success || bitmap == null) {
                ToastUtils.showLongToast(getApplication(), "分享失败了😭")
                return@getWallpaperBitmap
            }
            viewModelScope.launch {
                viewChange.showLoadingDialog.postValue("")
                // Uses a fixed cache file name, so each share overwrites the previous image.
                val cachePath = getApplication<Application>().cacheDir.absolutePath + "/shareImage.png"
                val file = File(cachePath)
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
                // The file is written before the charge, so a refused charge still leaves the
                // image in the cache.
                if (WallpaperUtils.isShowAdUI()) {
                    UserBalanceManager.updateUserBalance(
                        -10,
                        "share " + mWallpaper!!.id + " type=" + mWallpaper!!.copyrightType
                    ) { code, isSuccess ->
                        viewChange.dismissLoadingDialog.call()
                        if (isSuccess) {
                            ShareUtils.sharePic(mContext, file.absolutePath)
                        } else if (code == 211) {
                            toLogin()
                        } else {
                            ToastUtils.showLongToast(getApplication(), "分享失败了😭")
                        }
                    }
                } else {
                    viewChange.dismissLoadingDialog.call()
                    ShareUtils.sharePic(mContext, file.absolutePath)
                }
            }
        }
    }

    /**
     * The order matters: close the dialog, post the message, clear the stored user, sign out, then
     * open LoginActivity. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
     * the application context, not from an activity.
     */
    private fun toLogin() {
        viewChange.dismissLoadingDialog.call()
        viewChange.messageEvent.postValue("登录失效，请重新登录")
        WallpaperMMKVUtils.saveUserInfo(null)
        AGConnectAuth.getInstance().signOut()
        ContextCompat.startActivity(
            getApplication(),
            Intent(getApplication(), LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null
        )
    }

    /**
     * ret is called from onResourceReady with the bitmap, or from onLoadFailed with false and
     * null. onLoadCleared does not call it.
     */
    private fun getWallpaperBitmap(
        wallpaper: Wallpaper,
        mContext: Context,
        ret: (success: Boolean, bitmap: Bitmap?) -> Unit
    ) {
        Glide.with(mContext)
            .asBitmap()
            .load(wallpaper.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ret(true, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ret(false, null)
                }

            })
    }

    /**
     * Deletes any existing file, then writes JPEG data at quality 100 under the same cache name
     * that shareWallpaper uses, so the two overwrite each other. Exceptions are printed and
     * swallowed, and the result carries code 0 and the file either way.
     */
    private fun saveImage(bitmap: Bitmap): BaseResult<File?> {
        val file = File(getApplication<Application>().cacheDir, "shareImage.png")

        if (file.exists()) {
            file.delete()
        }

        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return BaseResult(0, file, null)
    }
}
