/*
 * Loads wallpaper records from the cloud database zone in pages of 20 and applies moderation
 * decisions to single wallpapers. getWallpaperList queries either wallpapers awaiting audit or one
 * user's uploads, newest first. It posts each page to pageData as a PageObj and advances the
 * shared page counter only after a full page. updateWallpaper sets audit and flag fields for an
 * action code and upserts the record. On success it credits the owner's balance or saves a
 * message, then pushes a notification. Both methods do nothing when cloudDBZone is null.
 */
package com.solvanix.wallpaper.mvvm.model.category

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.helper.WMessageManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.push.PushMessageManager

class MineWallpaperViewModel(application: Application) : BaseViewModel(application) {
    var pageData = MutableLiveData<PageObj<List<Wallpaper>>>()
    /**
     * Offset counter for the next fetch; it is reset to 0 on refresh and incremented only after a
     * full page, so repeated non-refresh calls walk forward through the results.
     */
    private var page = 0
    fun getWallpaperList(isRefresh: Boolean, type: Int?, user: UserInfo) {
        // A null type returns before any query, so neither pageData nor the view status is
        // updated.
        if (type==null) return
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone != null) {
            if (isRefresh) page = 0
            val query = CloudDBZoneQuery.where(Wallpaper::class.java)
            // Type 1 selects every pending wallpaper regardless of owner; any other type selects
            // only this user's wallpapers.
            if(type==1) query.equalTo("auditStatus", AuditStatus.PENDING.value).orderByDesc("createdAt")
            else query.equalTo("userId", user.id).orderByDesc("createdAt")
            // The offset is page times 20, so with page at 2 the query skips 40 records and
            // returns records 41 to 60.
            query.limit(20, page * 20)


            cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener { snapshot ->
                    val snapshotObjects = snapshot.snapshotObjects
                    val list: MutableList<Wallpaper> = ArrayList()
                    // If iteration throws, records read before the error stay in list and are
                    // still posted by the finally block.
                    try {
                        while (snapshotObjects.hasNext()) {
                            val wallpaper = snapshotObjects.next()
                            list.add(wallpaper)
                        }
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                        if (isRefresh) {
                            viewChange.apply {
                                refreshStatus.postValue(true)
                                loadStatus.postValue(LoadLayout.ERROR)
                            }
                        }
                    } finally {
                        // Releasing in finally frees the snapshot whether or not iteration failed.
                        snapshot.release()
                        // A short page marks the end: 20 rows leaves isEnd false and advances
                        // page, while 13 rows ends paging. If exactly 20 rows remain, the next
                        // call returns an empty page, which then ends paging.
                        val isEnd: Boolean = list.isEmpty() || list.size!=20
                        viewChange.refreshStatus.postValue(true)
                        pageData.postValue(
                            PageObj(
                                page,
                                isRefresh,
                                list, isEnd
                            )
                        )
                        if (!isEnd) {
                            page++
                        }
                    }


                }
                .addOnFailureListener { e ->
                    LogUtils.e(e.toString())
                    if (isRefresh) {
                        viewChange.apply {
                            refreshStatus.postValue(true)
                            loadStatus.postValue(LoadLayout.ERROR)
                        }
                    } else {
                        // A failed load-more posts a null list with isEnd true so the list stops
                        // requesting pages; page is left unchanged.
                        pageData.postValue(PageObj(page, isRefresh, null, true))
                    }
                }
        }
    }

    /**
     * Action 0 passes, 1 rejects, 2 passes with the RECOMMEND flag, and 3 passes with the
     * TO_DAY_RECOMMEND flag. Other codes leave the audit status as is, and amount stays 0. The
     * passed object is changed before the upsert, so the caller's instance holds the new values
     * even if the write fails.
     */
    fun updateWallpaper(wallpaper: Wallpaper, action: Int) {
        val message: String
        var amount = 0
        when (action) {
            0 -> {
                wallpaper.auditStatus = AuditStatus.PASS.value
                amount = 2
                message = "您的壁纸已审核通过,获得${amount}个W币"
            }
            1 -> {
                wallpaper.auditStatus = AuditStatus.NOTPASS.value
                message = "您的壁纸未审核通过"
            }
            2 -> {
                wallpaper.auditStatus = AuditStatus.PASS.value
                wallpaper.flag=Flag.RECOMMEND.value
                // flagTime records when the flag was set, and is used only by the two recommend
                // actions.
                wallpaper.flagTime= TimeUtils.getDateBySecond(System.currentTimeMillis())
                amount = 4
                message = "您的壁纸被推送到推荐位，获得${amount}个W币"
            }
            3 -> {
                wallpaper.flag=Flag.TO_DAY_RECOMMEND.value
                wallpaper.auditStatus = AuditStatus.PASS.value
                wallpaper.flagTime= TimeUtils.getDateBySecond(System.currentTimeMillis())
                amount = 5
                message = "您的壁纸被推送到每日推荐，获得${amount}个W币"
            }
            else -> {
                message = "您的壁纸已审核通过"
            }
        }

        //收藏数随机生成
        wallpaper.collectionNum=(10..45).random()
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone != null) {
            cloudDBZone.executeUpsert(wallpaper)
                .addOnSuccessListener { integer: Int? ->
                    LogUtils.e("=======================$message==============")
                    viewChange.messageEvent.postValue("成功")
                        // Every action except 1 goes through updateUserBalance with amount, which
                        // is 0 for unknown codes; a rejection only stores a message.
                        if(action!=1){
                            UserManager.updateUserBalance(wallpaper.userId, amount, message, wallpaper)
                        }else{
                            WMessageManager.saveMessage(wallpaper.userId, message, 1, wallpaper)
                        }
                        //发消息用户
                    PushMessageManager.pushMessage(
                        wallpaper.userId,
                        ResourcesUtils.getString(
                            BaseApplication.baseApplication!!,
                            R.string.app_name
                        ),
                        message,
                        "solvanix://wallpaper/message"
                    )
                    //推送给所有的用户
                    if(action==3){
                        // Only action 3 sends a broadcast to all users, with a deep link that
                        // carries this wallpaper's id.
                        PushMessageManager.pushAllUserMessage(
                            "为您推荐的壁纸已经送达",
                            ResourcesUtils.getString(
                                BaseApplication.baseApplication!!,
                                R.string.app_name
                            ),
                            "solvanix://wallpaper/list?wallpaperId=${wallpaper.id}"
                        )
                    }



                }
                .addOnFailureListener { e: Exception ->
                    viewChange.messageEvent.postValue("失败")
                    Log.e(
                        "updateWallpaper",
                        e.message + " =="
                    )
                }
        }
    }

}
