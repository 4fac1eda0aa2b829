/*
 * Loads approved wallpapers that carry one of two recommendation flags from the cloud database,
 * twenty per page with the newest first, and publishes each page through pageData. The daily and
 * the general methods build the same query with a different flag value and handle results the same
 * way. Both read and advance one shared page counter and post to the same pageData, so a refresh
 * in either resets the offset for both. Loading and refresh state reach observers through
 * viewChange.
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
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class RecommendViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Zero-based page index shared by both loading methods. The query skips page times 20 rows.
     */
    private var page = 0
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData()
    var recommendType = 1
    /**
     * With isRefresh false the query continues at page times 20, so page 1 fetches rows 21 to 40.
     */
    fun getEveryDayRecommendWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // With no open zone the call returns without posting any state.
        if (cloudDBZone != null) {
            val cloudDBZoneQuery = CloudDBZoneQuery.where(Wallpaper::class.java)
                    .equalTo("auditStatus", AuditStatus.PASS.value)
                    .and()
                    .equalTo("flag", Flag.TO_DAY_RECOMMEND.value)
                    .orderByDesc("createdAt")
                    .limit(20, page * 20)
            val snapshotQueryTask = cloudDBZone.executeQuery(
                    cloudDBZoneQuery,
                    CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
            // Page is read when the answer arrives, not when the query was built.
            snapshotQueryTask.addOnSuccessListener { snapshot ->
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

                    // Posted on every successful read, even when the page is empty.
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(
                            PageObj(page, isRefresh, data, noMoreData)
                    )

                    // Only a full page of 20 moves the counter, so a short page such as 7 rows
                    // keeps the next call on the same offset.
                    if (!noMoreData) {
                        page++
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: ${e.message}")
                    // Read errors reach the user only on a refresh. During paging they are just
                    // logged.
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                } finally {
                    // Released after a successful read and after a read error alike.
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

    /**
     * Same flow as the daily method, but it filters on the general recommendation flag instead.
     */
    fun getRecommendWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // As above, a missing zone makes the call do nothing.
        if (cloudDBZone != null) {
            val cloudDBZoneQuery = CloudDBZoneQuery.where(Wallpaper::class.java)
                    .equalTo("auditStatus", AuditStatus.PASS.value)
                    .and()
                    .equalTo("flag", Flag.RECOMMEND.value)
                    .orderByDesc("createdAt")
                    .limit(20, page * 20)
            val snapshotQueryTask = cloudDBZone.executeQuery(
                    cloudDBZoneQuery,
                    CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
            snapshotQueryTask.addOnSuccessListener { snapshot ->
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
                    snapshot.release()
                }
            }.addOnFailureListener {
                // The whole query failed here. As with read errors, only a refresh shows the error
                // state.
                LogUtils.e(it.toString())
                if (isRefresh) {
                    viewChange.refreshStatus.postValue(true)
                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                }
            }

        }
    }
}
