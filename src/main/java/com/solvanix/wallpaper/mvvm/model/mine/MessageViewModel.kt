/*
 * Pages the current user's incoming messages from Huawei Cloud DB, 20 per page with the newest
 * createdAt first, and posts each page through pageData. The recipient id is read from the user
 * info stored by WallpaperMMKVUtils rather than passed in. After a page is posted, updateMessage
 * writes any unread messages back as read and then sends an event-bus event. The page counter
 * persists between calls: a refresh resets it, and only a full page of 20 advances it.
 */
package com.solvanix.wallpaper.mvvm.model.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class MessageViewModel(application: Application) : BaseViewModel(application) {

    var pageData = MutableLiveData<PageObj<List<WMessage>>>()
    /**
     * Zero-based index of the next page; refresh resets it, and only a full page advances it.
     */
    private var page:Int = 0

    fun getMessageList(isRefresh: Boolean) {
        LogUtils.e("==getMessageList=")
        if(isRefresh){
            page = 0
        }
        AGConnectCloudDBWrapper.cloudDBZone?.let {
            val cloudDBZoneQuery = CloudDBZoneQuery.where(WMessage::class.java)
            val userInfo: UserInfo? = WallpaperMMKVUtils.getUserInfo()
            val userId = userInfo?.id ?: ""
            cloudDBZoneQuery.equalTo("toUserId", userId).orderByDesc("createdAt")
            cloudDBZoneQuery.orderByDesc("createdAt")

            // Page 1 gives offset 20, so rows 21 to 40 are returned.
            cloudDBZoneQuery.limit(20, page * 20)

            it.executeQuery(cloudDBZoneQuery, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<WMessage>> {
                    override fun onSuccess(snapshot: CloudDBZoneSnapshot<WMessage>) {
                        val snapshotObjects = snapshot.snapshotObjects
                        val list = mutableListOf<WMessage>()
                        try {
                            while (snapshotObjects.hasNext()) {
                                val message = snapshotObjects.next()
                                list.add(message)
                            }

                            // A page shorter than 20 ends the list, so 13 results give isEnd true
                            // and page stays put. Exactly 20 results keep paging even if no rows
                            // remain; the next call then returns empty and ends the list.
                            val isEnd = list.isEmpty() || list.size != 20

                            viewChange.refreshStatus?.postValue(true)

                            pageData.postValue(
                                PageObj(
                                    page, isRefresh, list, isEnd
                                )
                            )
                            // This runs only after the page has been posted, and only when reading
                            // the snapshot did not throw.
                            updateMessage(list)

                            if (!isEnd) {
                                page++
                            }
                        } catch (e: AGConnectCloudDBException) {
                            LogUtils.e("processQueryResult: " + e.message)
                            // Only a refresh shows the error state. A failed load-more is logged,
                            // and page is not advanced, so the next call asks for the same offset.
                            if(isRefresh){
                                viewChange.refreshStatus?.postValue(true)
                                viewChange.loadStatus?.postValue(LoadLayout.ERROR)
                            }

                        } finally {
                            // The snapshot is released whether reading succeeded or threw.
                            snapshot.release()
                        }
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: java.lang.Exception) {
                        LogUtils.e(e.toString())
                        if(isRefresh){
                            viewChange.refreshStatus?.postValue(true)
                            viewChange.loadStatus?.postValue(LoadLayout.ERROR)
                        }
                    }
                })
        }?: kotlin.run {
            // With no open zone, the view gets the error state at once and the wrapper is asked to
            // open the cloud. The callback is empty, so nothing is retried here, and a later
            // getMessageList call is needed.
            viewChange.loadStatus?.postValue(LoadLayout.ERROR)
            AGConnectCloudDBWrapper.openCloud {

            }
        }



    }

    // Marks unread messages as read in the cloud and then sends event 10005
    private fun updateMessage(list: List<WMessage>) {
        val noReadMsgList = mutableListOf<WMessage>()
        list.forEach {
            if(!it.isRead){
                noReadMsgList.add(it)
            }
        }

        // Each unread message object from the page is set to read and upserted, and the upsert
        // results are ignored. If the zone is null at any point, the function returns early and
        // the event below is not sent.
        noReadMsgList.forEach {
            it.isRead = true
            AGConnectCloudDBWrapper.cloudDBZone?.executeUpsert(it)?.addOnSuccessListener {
            }?.addOnFailureListener {}?:kotlin.run { return }
        }
        // The event is sent even when the page had no unread messages.
        EventBusUtil.sendEvent(Event(10005, 10005))
    }
}
