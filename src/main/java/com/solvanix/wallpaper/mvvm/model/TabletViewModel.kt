/*
 * Loads approved wallpapers of type 1 from the cloud database, newest first, 20 per page, and
 * posts each page as a PageObj through pageData. The field page holds the index of the next page
 * to load: a refresh resets it to 0, and it only advances after a full page arrives. If the
 * database zone is not open yet, the call starts opening it and reports an error right away, so
 * the caller must try again. Query failures set the error load status only on a refresh; a failed
 * load-more leaves the status unchanged.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class TabletViewModel(application: Application) : BaseViewModel(application) {
    private var page = 0
    var pageData = MutableLiveData<PageObj<List<Wallpaper>>>()
    fun getTabletWallpaperList(isRefresh:Boolean = false) {
        if (isRefresh){
            page = 0
        }
        var cloudDBZone= AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone == null){
            // The open callback is empty, so this call does not retry the query once the zone
            // opens.
            AGConnectCloudDBWrapper.openCloud{

            }
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        val query =  CloudDBZoneQuery.where(Wallpaper::class.java)
        query.equalTo("auditStatus",AuditStatus.PASS.value).and().equalTo("wallpaperType",1)
        // The offset is page*20; for example, page 2 skips 40 rows and returns rows 40 to 59.
        query.orderByDesc("createdAt").limit(20,page*20)
        cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener { snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val list= mutableListOf<Wallpaper>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val wallpaper = snapshotObjects.next()
                        list.add(wallpaper)
                    }
                    // Any page shorter than 20 counts as the last page. For example, 20 rows leave
                    // end false and page goes up by one, while 7 rows set end true and page stays
                    // the same, so a further call asks for the same offset again.
                    val end = list.isEmpty() || list.size!= 20
                    viewChange.refreshStatus.postValue(true)
                    // The PageObj carries the page index before it is incremented, that is, the
                    // index of the page just loaded.
                    pageData.postValue(PageObj(page = page, isRefresh = isRefresh, data = list, noMoreData = end))
                    if (!end){
                        page++
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message);
                    if (isRefresh){
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                } finally {
                    snapshot.release();
                }
            }.addOnFailureListener { e ->
                LogUtils.e(e.toString())
                if (isRefresh){
                    viewChange.refreshStatus.postValue(true)
                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                }
            }
    }
}
