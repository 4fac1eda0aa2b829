/*
 * Loads the newest approved wallpapers from the cloud database, twenty at a time with the newest
 * first, and publishes each page through pageData. A call either restarts at the first page or
 * continues from the page counter, which advances only after a full page arrives. A refresh
 * counter lets the answer of a load started before the latest refresh be thrown away. Loading and
 * refresh state reach observers through viewChange.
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

class NewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Zero-based page index. The query skips page times 20 rows, so page 2 returns rows 41 to 60.
     */
    private var page = 0
    /** Counts refreshes, so the answer of a load started before the latest refresh is dropped. */
    private var refreshes = 0
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData()
    fun getNewWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
            refreshes++
        }
        // This is captured before the asynchronous query so the success listener can compare it
        // with the current count.
        val refresh = refreshes
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // With no open zone, a cloud open is started with an empty callback and an error is
        // posted. Page and refreshes were already changed above.
        if (cloudDBZone == null) {
            AGConnectCloudDBWrapper.openCloud { }
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        val cloudDBZoneQuery = CloudDBZoneQuery.where(Wallpaper::class.java)
                .equalTo("auditStatus", AuditStatus.PASS.value)
                .orderByDesc("createdAt")
                .limit(20, page * 20)
        val snapshotQueryTask = cloudDBZone.executeQuery(
                cloudDBZoneQuery,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        snapshotQueryTask.addOnSuccessListener { snapshot ->
            if (refresh != refreshes) {
                // The snapshot still has to be released when its answer is dropped.
                snapshot.release()
                return@addOnSuccessListener
            }
            val snapshotObjects = snapshot.snapshotObjects
            val data = mutableListOf<Wallpaper>()
            var noMoreData = false

            try {
                while (snapshotObjects.hasNext()) {
                    data.add(snapshotObjects.next())
                }

                // Only a full page means more data may follow
                if (data.isEmpty() || data.size < 20) {
                    noMoreData = true
                }

                viewChange.refreshStatus.postValue(true)
                // The page value sent is the one this query used, because page is advanced only
                // after posting.
                pageData.postValue(
                        PageObj(page, isRefresh, data, noMoreData)
                )

                if (!noMoreData) {
                    page++
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: ${e.message}")
                if (isRefresh) {
                    viewChange.refreshStatus.postValue(true)
                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                }
            } finally {
                // Runs on success and also when an exception is thrown while reading rows.
                snapshot.release()
            }
        }.addOnFailureListener {
            LogUtils.e(it.toString())
            if (isRefresh) {
                viewChange.refreshStatus.postValue(true)
                viewChange.loadStatus.postValue(LoadLayout.ERROR)
            }
        }
    }
}
