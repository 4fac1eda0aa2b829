/*
 * Backs a wallpaper details screen: it reads a wallpaper, its uploader's UserInfo and its approved
 * comments from the cloud database, and hands results back both through callbacks and through the
 * LiveData fields that the screen observes. User actions (collecting, commenting, setting as
 * wallpaper, downloading, sharing) each run a chain. Glide loads the bitmap,
 * UserBalanceManager.updateUserBalance is called with a negative amount, the action runs, and then
 * the stored Wallpaper record is re-read and upserted to bump its counters before fresh data is
 * posted. Loading dialogs and messages go through viewChange. A balance result with code 211
 * routes to toLogin, which clears the stored user and opens the login screen.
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
import com.blankj.utilcode.util.ImageUtils
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.mvvm.net.BaseResult
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.CollectionManager
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.helper.WMessageManager
import com.solvanix.wallpaper.mvvm.entity.Apply
import com.solvanix.wallpaper.mvvm.entity.CommentStatus
import com.solvanix.wallpaper.mvvm.entity.WallpaperDetailInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.WComment
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.push.PushMessageManager
import com.solvanix.wallpaper.utils.ConstantUtils
import com.solvanix.wallpaper.utils.ShareUtils
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperHelper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class WallpaperDetailsListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Written by getWallpaper with setValue and by downloadWallpaper with postValue, so observers
     * get the freshest server copy after counters change.
     */
    var wallpaperData: MutableLiveData<Wallpaper> = MutableLiveData()
    /**
     * Nullable because updateUserCollection posts whatever CollectionManager returned, including
     * null when the toggle failed.
     */
    var collectionData: MutableLiveData<Collection?> = MutableLiveData()
    /**
     * Pairs the wallpaper id with its comments, so an observer can drop results that arrive for a
     * wallpaper no longer on screen.
     */
    var commentData: MutableLiveData<Pair<String, ArrayList<WComment>?>> = MutableLiveData()
    var sendCommentData: MutableLiveData<WComment> = MutableLiveData()
    /**
     * Holds the first UserInfo found by getUserInfo; nothing is posted when the id matches no row.
     */
    var userInfo: MutableLiveData<UserInfo?> = MutableLiveData()

    /**
     * Returns silently for a null or empty id. ret runs only when the cloud query returns at least
     * one row, so an empty result, a cursor error or a failed query never invokes it.
     */
    fun getUserInfo(userId: String?, ret: (UserInfo) -> Unit) {
        if (userId.isNullOrEmpty()) {
            return
        }
        //构造云数据库Query  
        val query = CloudDBZoneQuery.where(UserInfo::class.java).equalTo("id", userId)
        // Ids are looked up as unique keys; only list[0] is ever used.
        query.limit(1)
        //执行云端查询操作  
        val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
            query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        // Runs asynchronously after the cloud query completes; the calling method has already
        // returned by then.
        queryTask.addOnSuccessListener { snapshot ->
            val cursor: CloudDBZoneObjectList<UserInfo> = snapshot.snapshotObjects
            val list = ArrayList<UserInfo>()
            // A cursor exception keeps whatever rows were read before it, and the finally block
            // still uses them.
            try {
                while (cursor.hasNext()) {
                    list.add(cursor.next())
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: ${e.message}")
            } finally {
                // Releasing in finally frees the snapshot on every path, including when iteration
                // throws.
                snapshot.release()
                if (list.isNotEmpty()) {
                    // The LiveData is posted before ret runs, so observers and the caller both see
                    // the same first row.
                    userInfo.postValue(list[0])
                    ret(list[0])
                }
            }
        }.addOnFailureListener { e ->
            LogUtils.e("addOnFailureListener: ${e.message}")
        }
    }

    /**
     * Does nothing for a null wallpaper, and retC is skipped when CollectionManager reports
     * failure or a null collection.
     */
    fun getCollection(wallpaper: Wallpaper?, retC: (Collection) -> Unit) {
        if (wallpaper != null) {
            CollectionManager.getCollection(wallpaper) { ok, collection ->
                if (ok && collection != null) {
                    retC(collection)
                }
            }
        }
    }

    /**
     * Fetches only comments whose contentStatus equals CommentStatus.PASS for this wallpaper id;
     * an empty id posts nothing.
     */
    fun getComment(wid: String?) {
        if (wid.isNullOrEmpty()) {
            return
        }
        // With no open cloudDBZone the method ends without posting, so the observer keeps its
        // previous value.
        AGConnectCloudDBWrapper.cloudDBZone?.let { cloudDBZone ->
            val query = CloudDBZoneQuery.where(WComment::class.java)
                .equalTo("contentStatus", CommentStatus.PASS.value)
                .and()
                .equalTo("wId", wid)
            val queryTask =
                cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            // Created outside both listeners so the success and failure paths fill and post the
            // same list.
            val list = ArrayList<WComment>()
            queryTask.addOnSuccessListener { snapshot ->
                val commentInfoCursor: CloudDBZoneObjectList<WComment> = snapshot.snapshotObjects
                try {
                    while (commentInfoCursor.hasNext()) {
                        val comment: WComment = commentInfoCursor.next()
                        list.add(comment)
                    }
                } catch (e: AGConnectCloudDBException) {
                    // whatever was read so far is still posted below
                } finally {
                    // An empty result is replaced by one placeholder from getLocalComment, so this
                    // method never posts an empty list.
                    if (list.size == 0) {
                        list.add(getLocalComment(wid))
                    }
                    commentData.postValue(Pair(wid, list))
                    snapshot.release()
                }
            }
                .addOnFailureListener { e ->
                    list.add(getLocalComment(wid))
                    commentData.postValue(Pair(wid, list))
                    LogUtils.e("${e}")
                }
        }
    }

    /**
     * Builds a placeholder comment with only wId, an empty avatar and the ConstantUtils.wComment
     * text; it has no id or user fields and is never written to the database.
     */
    fun getLocalComment(wid: String): WComment {
        val comment = WComment()
        comment.wId = wid
        comment.userAvatar = ""
        comment.content = ConstantUtils.wComment
        return comment
    }

    /**
     * type 1 (the default) shows and dismisses a loading dialog and, on success, saves a message
     * and pushes a notification to the uploader. Any other type skips all three. The method
     * returns without calling ret when the detail info lacks userInfo or wallpaper.
     */
    fun sendComment(wallpaper: WallpaperDetailInfo, content: String, type: Int = 1, ret: (WComment?) -> Unit) {
        if (wallpaper.userInfo == null || wallpaper.wallpaper == null) {
            return
        }
        val comment = WComment()
        comment.wId = wallpaper.wallpaper?.id
        comment.content = content
        // createdAt and updatedAt come from two separate reads of the clock and are converted by
        // TimeUtils.getDateBySecond.
        comment.createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        comment.updatedAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        // The comment is stored as already passed, so getComment returns it straight away.
        comment.contentStatus = CommentStatus.PASS.value
        // The author fields come from the locally stored user, while the toComment fields below
        // describe the wallpaper's uploader.
        comment.userId = WallpaperMMKVUtils.getUserInfo()?.id
        comment.userAvatar = WallpaperMMKVUtils.getUserInfo()?.avatar
        comment.userName = UserManager.getShowUserName(WallpaperMMKVUtils.getUserInfo()) ?: ""
        comment.toCommentUserId = wallpaper.wallpaper?.userId
        comment.toCommentUserAvatar = wallpaper.userInfo?.avatar
        comment.toCommentUserName = UserManager.getShowUserName(wallpaper.userInfo) ?: ""
        // A new SnowflakeIdWorker with fixed arguments 1 and 1 is built for every comment to
        // produce the upsert key.
        comment.id = SnowflakeIdWorker(1, 1).nextId().toString()
        if (type == 1) {
            viewChange.showLoadingDialog.call()
        }
        // Upsert inserts or replaces by id. If cloudDBZone is null, neither listener is attached
        // and ret is never called.
        AGConnectCloudDBWrapper.cloudDBZone?.executeUpsert(comment)
            ?.addOnSuccessListener { _ ->
                ret(comment)
                if (type == 1) {
                    viewChange.dismissLoadingDialog.call()
                    wallpaper.wallpaper?.let {
                        // The saved message and the push text share one string: the comment label
                        // followed by the comment content.
                        WMessageManager.saveMessage(it, "弹幕:${content}")
                    }
                    wallpaper.userInfo?.let {
                        // Targets the uploader's id with the current user's display name as sender
                        // and a deep link to the message screen.
                        PushMessageManager.pushMessage(
                            it.id,
                            UserManager.getShowUserName(WallpaperMMKVUtils.getUserInfo()) ?: "",
                            "弹幕:${content}",
                            "solvanix://wallpaper/message"
                        )
                    }
                }
                // Posted on success for every type, so observers see collection auto-comments as
                // well as typed ones.
                sendCommentData.postValue(comment)
            }
            ?.addOnFailureListener { e ->
                if (type == 1) {
                    viewChange.dismissLoadingDialog.call()
                }
                // The failure path hands back the same comment object as success, so ret's
                // argument alone does not show whether the upsert stored it.
                ret(comment)
                sendCommentData.postValue(comment)
            }
    }

    /**
     * A null id does nothing. On a hit, wallpaperData is set with setValue, which LiveData only
     * allows on the main thread, so this listener must be delivered there.
     */
    fun getWallpaper(objectId: String?, retW: (Wallpaper) -> Unit) {
        if (objectId != null) {
            //构造云数据库Query
            val query = CloudDBZoneQuery.where(Wallpaper::class.java).equalTo("id", objectId)
            query.limit(1)
            //执行云端查询操作
            val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
            queryTask.addOnSuccessListener { snapshot ->
                val cursor: CloudDBZoneObjectList<Wallpaper> = snapshot.snapshotObjects
                val list = ArrayList<Wallpaper>()
                try {
                    while (cursor.hasNext()) {
                        list.add(cursor.next())
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: ${e.message}")
                } finally {
                    snapshot.release()
                    if (list.isNotEmpty()) {
                        wallpaperData.value = list[0]
                        retW(list[0])
                    }
                }
            }.addOnFailureListener {

            }
        }
    }

    /**
     * Re-reads the record from the cloud and increments counters on that fresh copy rather than on
     * the passed object, then reports through ret. If the query finds no row, ret is never called.
     */
    fun updateWallpaper(wallpaper: Wallpaper, wallpaperCount: Int? = 0, collectionNum: Int? = 0, ret: (Boolean, Wallpaper) -> Unit) {
        val query = CloudDBZoneQuery.where(Wallpaper::class.java).equalTo("id", wallpaper.id)
        query.limit(1)
        //执行云端查询操作
        val queryTask = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
            query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        queryTask.addOnSuccessListener { snapshot ->
            val cursor: CloudDBZoneObjectList<Wallpaper> = snapshot.snapshotObjects
            val list = ArrayList<Wallpaper>()
            try {
                while (cursor.hasNext()) {
                    list.add(cursor.next())
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: ${e.message}")
            } finally {
                snapshot.release()
                // The stored copy, not the caller's, is passed on, so the caller's wallpaper
                // object is left unchanged.
                if (list.isNotEmpty()) {
                    //update the stored record, so counts changed since the page loaded are kept
                    updateWallpaperInfo(list[0], wallpaperCount, collectionNum, ret)
                }
            }
        }.addOnFailureListener {
            // On query failure the caller's original wallpaper is returned with false.
            ret(false, wallpaper)
        }
    }

    /**
     * Each counter is raised by exactly one whenever its argument is positive, whatever the value.
     * For example, updateWallpaperInfo(w, null, 1) leaves wallpaperCount as it was and raises
     * collectionNum from 7 to 8, and passing 5 instead of 1 still adds only one.
     */
    private fun updateWallpaperInfo(
        wallpaper: Wallpaper,
        wallpaperCount: Int? = 0,
        collectionNum: Int? = 0,
        ret: (Boolean, Wallpaper) -> Unit
    ) {
        if (wallpaperCount != null && wallpaperCount > 0) {
            wallpaper.wallpaperCount += 1
        }
        if (collectionNum != null && collectionNum > 0) {
            wallpaper.collectionNum += 1
        }

        // With no cloudDBZone the upsert is skipped and ret is never called.
        AGConnectCloudDBWrapper.cloudDBZone?.let { cloudDBZone ->
            cloudDBZone.executeUpsert(wallpaper)?.addOnSuccessListener {
                ret(true, wallpaper)
            }?.addOnFailureListener {
                ret(false, wallpaper)
            }
        }
    }

    /**
     * Toggles the current user's collection of the wallpaper through
     * CollectionManager.updateCollection with null as the second argument. Only when the result is
     * a new collection does it raise collectionNum, call UserManager, push a notice to the
     * uploader and add an automatic comment.
     */
    fun updateUserCollection(mWallpaperDetailInfo: WallpaperDetailInfo?) {
        val mWallpaper = mWallpaperDetailInfo?.wallpaper
        if (mWallpaper != null) {
            viewChange.showLoadingDialog.call()
            // The dialog is dismissed first so that it closes on both success and failure.
            CollectionManager.updateCollection(mWallpaper, null) { ok, collection ->
                viewChange.dismissLoadingDialog.call()
                if (ok && collection?.isCollection == true) {
                    // Passing null and 1 raises only collectionNum. A successful upsert is
                    // followed by getWallpaper so that wallpaperData carries the server copy.
                    updateWallpaper(mWallpaper, null, 1) { ok, wallpaper ->
                        if (ok) {
                            getWallpaper(mWallpaper.id) {}
                        }
                    }
                    // Called with the uploader's id and 1 only for a new collection, not for an
                    // uncollect.
                    UserManager.updateUserInfo(mWallpaper.userId, 1)
                }
                if (ok) {
                    // Chooses the collected message when isCollection is true and the uncollected
                    // message otherwise; neither is shown when ok is false.
                    val message = if (collection?.isCollection == true) {
                        "收藏成功😊"
                    } else {
                        "取消收藏成功"
                    }
                    viewChange.messageEvent.postValue(message)
                    if (collection?.isCollection == true) {
                        // Notifies the uploader with the current user's display name and a deep
                        // link to the message screen.
                        PushMessageManager.pushMessage(
                            mWallpaper.userId,
                            UserManager.getShowUserName(WallpaperMMKVUtils.getUserInfo()) ?: "",
                            "收藏了您的壁纸",
                            "solvanix://wallpaper/message"
                        )
                        // mWallpaperDetailInfo is non-null here because mWallpaper was read from
                        // it. sendComment still returns silently if its userInfo is null.
                        sendComment(mWallpaperDetailInfo!!, ConstantUtils.collectionComment) {}
                    }
                }

                // Posted even when ok is false, so observers may receive null.
                collectionData.postValue(collection)
            }
        }
    }

    /**
     * 设置壁纸
     */
    fun setAppWallpaper(
        mContext: Context,
        mWallpaper: Wallpaper?,
        mApply: Apply
    ) {
        // A null wallpaper returns before the loading dialog is shown.
        if (mWallpaper == null) return
        viewChange.showLoadingDialog.postValue("设置中...")
        Glide.with(mContext)
            .asBitmap()
            .load(mWallpaper.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Left empty because the bitmap is handed straight to setWallpaper and no view
                // holds it.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Logs the apply target as its enum ordinal string before any balance check.
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "setting_screen",
                        hashMapOf("applyType" to mApply.ordinal.toString())
                    )
                    setWallpaper(resource, mWallpaper, mApply)
                }

                // The dialog shown above is closed here because setWallpaper never runs on this
                // path.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewChange.dismissLoadingDialog.call()
                    ToastUtils.showLongToast(getApplication(), "壁纸设置失败😭")
                }
            })
    }

    /**
     * Applying one's own upload is free. Otherwise the cost depends on mApply: HOMESCREEN costs
     * 15, LOCKSCREEN 10 and any other value 20. The charge is skipped entirely when
     * WallpaperUtils.isShowAdUI() is false.
     */
    private fun setWallpaper(
        resource: Bitmap,
        wallpaper: Wallpaper,
        mApply: Apply
    ) {
        try {
            if (wallpaper.userId != WallpaperMMKVUtils.getUserInfo()?.id) {
                val c = if (mApply == Apply.HOMESCREEN) {
                    15
                } else if (mApply == Apply.LOCKSCREEN) {
                    10
                } else {
                    20
                }
                if (!WallpaperUtils.isShowAdUI()) {
                    asynchronousSetWallpaper(resource, wallpaper, mApply)
                    return
                }
                UserBalanceManager.updateUserBalance(
                    -c,
                    "设置壁纸 ${wallpaper.id} type=${wallpaper.copyrightType}"
                ) { code, ok ->
                    if (ok) {
                        asynchronousSetWallpaper(resource, wallpaper, mApply)
                    } else {
                        viewChange.dismissLoadingDialog.call()
                        // Code 211 clears the session through toLogin; every other failure shows
                        // the failure toast.
                        if (code == 211) {
                            toLogin()
                        } else {
                            ToastUtils.showLongToast(getApplication(), "壁纸设置失败😭")
                        }
                    }
                }
            } else {
                asynchronousSetWallpaper(resource, wallpaper, mApply)
            }
        } catch (e: IOException) {
            viewChange.dismissLoadingDialog.call()
            ToastUtils.showLongToast(
                getApplication(),
                "壁纸设置失败😭"
            )
        }
    }

    /**
     * Runs WallpaperHelper.setWallpaper in viewModelScope, so the coroutine is cancelled with the
     * ViewModel. The dialog is dismissed once the helper returns, whether it succeeded or not.
     */
    private fun asynchronousSetWallpaper(
        resource: Bitmap,
        wallpaper: Wallpaper,
        mApply: Apply
    ) {
        viewModelScope.launch {
            val isSuccess = WallpaperHelper.setWallpaper(
                resource,
                mApply
            )
            viewChange.dismissLoadingDialog.call()
            if (isSuccess) {
                ToastUtils.showLongToast(
                    getApplication(),
                    "壁纸设置成功😊"
                )
                if(wallpaper.copyrightType == -1){
                    return@launch
                }
                // Passing 1 and 1 raises both wallpaperCount and collectionNum by one, then
                // reloads the record into wallpaperData.
                updateWallpaper(wallpaper, 1, 1) { ok, _ ->
                    if (ok) {
                        getWallpaper(wallpaper.id) {}
                    }
                }
                // Called with true after applying a wallpaper; only a non-null result is posted.
                CollectionManager.updateCollection(wallpaper, true) { ok, collection ->
                    collection?.let {
                        collectionData.postValue(it)
                    }
                }
            } else {
                ToastUtils.showLongToast(
                    getApplication(),
                    "壁纸设置失败"
                )
            }
        }
    }

    /**
     * Download always sends -10 to UserBalanceManager, with no isShowAdUI check as there is for
     * set and share. The image is saved to the album only after the balance call reports ok.
     */
    fun downloadWallpaper(mContext: Context, mWallpaper: Wallpaper?) {
        if (mWallpaper == null) return
        viewChange.showLoadingDialog.postValue("正在保存中...")
        getWallpaperBitmap(mWallpaper, mContext) { ok, bitmap ->
            if (ok) {
                UserBalanceManager.updateUserBalance(
                    -10,
                    "download ${mWallpaper.id} type=${mWallpaper.copyrightType}"
                ) { code, ok ->
                    if (ok) {
                        // The album save runs in a coroutine, and the dialog closes and the
                        // success message shows only after save2Album returns.
                        viewModelScope.launch {
                            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                            viewChange.dismissLoadingDialog.call()
                            viewChange.messageEvent.postValue("壁纸保存成功😊")
                        }
                        if(mWallpaper.copyrightType == -1){
                            return@updateUserBalance
                        }
                        // The updated record returned here replaces wallpaperData when it is
                        // non-null.
                        GKWallpaperManager.updateWallpaperNumById(mWallpaper.id, null, 1, 1) { ok, wallpaper ->
                            if (ok && wallpaper != null) {
                                wallpaperData.postValue(wallpaper)
                            }
                        }
                        CollectionManager.updateCollection(mWallpaper, true) { ok, collection ->
                            if (collection != null) {
                                collectionData.postValue(collection)
                            }
                        }
                    } else {
                        viewChange.dismissLoadingDialog.call()
                        if (code == 211) {
                            toLogin()
                        } else {
                            viewChange.messageEvent.postValue("保存失败了😭")
                        }
                    }
                }
            } else {
                // Reached when Glide fails to load the image; no balance call is made.
                viewChange.messageEvent.postValue("保存失败了😭")
                viewChange.dismissLoadingDialog.call()
            }
        }
    }

    /**
     * Writes the bitmap as shareImage.png in the cache dir, replacing any earlier share image.
     * Without ad UI it shares directly through ShareUtils at no charge and never calls retShare.
     * Otherwise it sends -10 and, on ok, passes the file path to retShare for the caller to share.
     */
    fun shareWallpaper(mContext: Context, mWallpaper: Wallpaper?, retShare: (String) -> Unit) {
        if (mWallpaper == null) return
        getWallpaperBitmap(mWallpaper, mContext) { ok, bitmap ->
            if (ok && bitmap != null) {
                viewModelScope.launch {
                    // The loading dialog appears only after the bitmap has loaded, so a Glide
                    // failure shows just the toast below.
                    viewChange.showLoadingDialog.postValue("")
                    val shareImage = File(getApplication<Application>().cacheDir.absolutePath + "/shareImage.png")
                    ImageUtils.save(bitmap, shareImage, Bitmap.CompressFormat.PNG)
                    if (!WallpaperUtils.isShowAdUI()) {
                        viewChange.dismissLoadingDialog.call()
                        ShareUtils.sharePic(mContext, shareImage.absolutePath)
                        return@launch
                    }
                    UserBalanceManager.updateUserBalance(
                        -10,
                        "share ${mWallpaper.id} type=${mWallpaper.copyrightType}"
                    ) { code, ok ->
                        viewChange.dismissLoadingDialog.call()
                        // The dialog is already dismissed for both outcomes before the result is
                        // checked.
                        if (ok) {
                            retShare(shareImage.absolutePath)
                        } else {
                            if (code == 211) {
                                toLogin()
                            } else {
                                ToastUtils.showLongToast(getApplication(), "分享失败了😭")
                            }
                        }
                    }
                }
            } else {
                // Reached when Glide fails or returns no bitmap; no balance call is made.
                ToastUtils.showLongToast(
                    getApplication(),
                    "分享失败了😭"
                )
            }
        }
    }

    /**
     * Clears the cached user, signs out of AGConnectAuth and opens LoginActivity.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
     * context rather than from an Activity.
     */
    fun toLogin() {
        viewChange.dismissLoadingDialog.call()
        viewChange.messageEvent.postValue("登录失效，请重新登录")
        WallpaperMMKVUtils.saveUserInfo(null)
        AGConnectAuth.getInstance().signOut()
        ContextCompat.startActivity(
            getApplication(),
            Intent(getApplication(), LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            null
        )
    }

    /**
     * Reports through ret exactly once per load: true with the bitmap, or false with null when
     * Glide fails. It shows no dialog itself.
     */
    private fun getWallpaperBitmap(
        wallpaper: Wallpaper,
        mContext: Context,
        ret: (Boolean, Bitmap?) -> Unit
    ) {
        Glide.with(mContext)
            .asBitmap()
            .load(wallpaper.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ret(true, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ret(false, null)
                }

                // Left empty because callers receive the bitmap directly and no view keeps a
                // reference to it.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Deletes any existing shareImage.png in the cache dir and writes the bitmap as JPEG at
     * quality 100. Write errors are only printed, and code 0 with the file is returned whatever
     * the write outcome.
     */
    private fun saveImage(bitmap: Bitmap): BaseResult<File?> {
        val mediaFile = File(getApplication<Application>().cacheDir, "shareImage.png")
        if (mediaFile.exists()) {
            mediaFile.delete()
        }
        try {
            val fos = FileOutputStream(mediaFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return BaseResult(0, mediaFile, null)
    }
}
