/*
 * Pages audited wallpapers out of the cloud database, newest first by createdAt, 20 per page. It
 * serves either a single category or all cached child categories of a given category. Both methods
 * share one page counter: a refresh resets it to 0, each non-empty page advances it, and the next
 * query's offset is page * 20. Results go to pageData as PageObj, with refreshStatus posted
 * alongside. Errors set LoadLayout.ERROR only on a refresh, so a failed load-more leaves the list
 * as it was.
 */
package com.solvanix.wallpaper.mvvm.model.category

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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class CategoryWallpaperViewModel(application: Application) : BaseViewModel(application) {
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData();
    /**
     * This is the index of the next page to fetch. Both methods share it, so switching between
     * them without a refresh continues from the other method's offset.
     */
    private var page = 0

    fun getWallpaperList(isRefresh: Boolean, categoryId: String) {
        LogUtils.e("==getWallpaperList=")
        if (isRefresh) {
            page = 0
        }
        val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)
            .equalTo("auditStatus", AuditStatus.PASS.value)
            .and()
            .equalTo("categoryId", categoryId)
            .orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // With no open zone nothing is posted at all, neither refreshStatus nor an error.
        if (cloudDBZone != null) {
            // The call is limit(count, offset), so page 2 asks for rows 40 to 59.
            query.limit(20, page * 20)
            cloudDBZone.executeQuery(
                query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
                .addOnSuccessListener { snapshot ->
                    val snapshotObjects = snapshot.snapshotObjects
                    val list: MutableList<Wallpaper> = ArrayList()
                    try {
                        while (snapshotObjects.hasNext()) {
                            val wallpaper = snapshotObjects.next()
                            list.add(wallpaper)
                        }

                        val isEmpty = list.isEmpty()
                        viewChange.refreshStatus.postValue(true)
                        // The posted page number is the one just loaded, because page is only
                        // incremented after posting. isEmpty tells the screen there is no more
                        // data.
                        pageData.postValue(PageObj(page, isRefresh, list, isEmpty))
                        // An empty page does not advance the counter, so a later load-more asks
                        // for the same offset again.
                        if (!isEmpty) {
                            page++
                        }
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                        // A failed load-more is only logged and posts nothing; only a refresh
                        // switches the layout to its error state.
                        if (isRefresh) {
                            viewChange.refreshStatus.postValue(true)
                            viewChange.loadStatus.postValue(LoadLayout.ERROR)
                        }
                    } finally {
                        snapshot.release()
                    }
                }
                .addOnFailureListener { e ->
                    LogUtils.e(e.toString())
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                }
        }
    }

    fun getAttentionWallpaperList(isRefresh: Boolean, categoryId: String) {
        // Child categories here come from the cache only, with no cloud fallback as in
        // CategoryHomeViewModel.
        val categoryList = WallpaperMMKVUtils.getCategory()
        var list: MutableList<Category> = mutableListOf()
        if (!categoryList.isNullOrEmpty()) {
            list = categoryList.filter {
                it.parentId == categoryId
            }.toMutableList()
            // Sorting only changes the order of the or-terms below; the result order comes from
            // orderByDesc on createdAt.
            if (list.size > 1) {
                list.sortBy {
                    it.weight
                }
            }
        }

        // The reset happens before the empty check, so an empty refresh posts page 0.
        if (isRefresh) {
            page = 0
        }
        // With no cached child category nothing can match, so an empty last page is posted rather
        // than a query with an empty group.
        if (list.isEmpty()) {
            viewChange.refreshStatus.postValue(true)
            pageData.postValue(PageObj(page, isRefresh, emptyList(), true))
            return
        }
        val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)
            .equalTo("auditStatus", AuditStatus.PASS.value)
        // The group makes the or-terms bind together under the audit filter. With children A and B
        // the filter reads auditStatus = PASS and (categoryId = A or categoryId = B).
        query.beginGroup()
        list.forEachIndexed { index, category ->
            LogUtils.e("==getWallpaperList=========" + category.name + "==" + category.objectId)
            // The first term has no or() before it, and each later term is joined by or().
            if (index == 0) {
                query.equalTo("categoryId", category.objectId)
            } else {
                query.or()
                    .equalTo("categoryId", category.objectId)
            }
        }
        // The group is closed before ordering, so orderByDesc applies to the whole query.
        query.endGroup()
            .orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone != null) {
            // This uses the same 20-per-page offset as getWallpaperList, driven by the shared
            // counter.
            query.limit(20, page * 20)
            cloudDBZone.executeQuery(
                query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
                .addOnSuccessListener { snapshot ->
                    val snapshotObjects = snapshot.snapshotObjects
                    val list: MutableList<Wallpaper> = ArrayList()
                    try {
                        while (snapshotObjects.hasNext()) {
                            val wallpaper = snapshotObjects.next()
                            list.add(wallpaper)
                        }

                        val isEmpty = list.isEmpty()
                        viewChange.refreshStatus.postValue(true)
                        // Paging and error handling from here on match getWallpaperList: the
                        // counter advances only on a non-empty page.
                        pageData.postValue(PageObj(page, isRefresh, list, isEmpty))
                        if (!isEmpty) {
                            page++
                        }
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                        if (isRefresh) {
                            viewChange.refreshStatus.postValue(true)
                            viewChange.loadStatus.postValue(LoadLayout.ERROR)
                        }
                    } finally {
                        snapshot.release()
                    }
                }
                .addOnFailureListener { e ->
                    LogUtils.e(e.toString())
                    // As in getWallpaperList, a failed load-more posts nothing and only a refresh
                    // shows the error layout.
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                }
        }
    }
}
