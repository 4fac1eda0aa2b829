/*
 * Loads wallpaper categories into two LiveData streams: top-level ones into listData, and the
 * children of a given parent into childData. Each load first reads the category list cached by
 * WallpaperMMKVUtils, and if the filtered cache is non-empty it posts that list sorted by weight
 * and stops. Otherwise it queries the cloud zone held by AGConnectCloudDBWrapper, and if that zone
 * is not open yet it starts opening it and posts an error load status. Only getCategory writes
 * cloud results back to the cache.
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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class CategoryViewModel(application: Application) : BaseViewModel(application) {

    var listData: MutableLiveData<List<Category>> = MutableLiveData()

    var childData: MutableLiveData<List<Category>> = MutableLiveData()

    /**
     * The cached path posts whatever isRefresh is, while cloud results are posted only when
     * isRefresh is true; isSelect drops categories of type 1 on both paths.
     */
    fun getCategoryList(isRefresh: Boolean, isSelect: Boolean = false) {
        var localList = WallpaperMMKVUtils.getCategory()

        val list: MutableList<Category> =
            if (localList.isNullOrEmpty()) mutableListOf() else localList.filter {
                // Top-level categories have parentId "-1"; with isSelect, a cached entry with
                // parentId "-1" and type 1 is dropped.
                if (isSelect) it.parentId == "-1" && it.type != 1.toShort() else it.parentId == "-1"
            }.toMutableList()

        // sortBy is ascending and stable, so a lower weight comes first, for example weights 3, 1
        // and 2 become 1, 2, 3.
        if (list.size > 1) {
            list.sortBy {
                it.weight
            }
        }

        // Returning here means the cloud is queried only when the cache yields nothing for this
        // filter.
        if (list.isNotEmpty()) {
            viewChange.refreshStatus.postValue(true)
            listData.postValue(list)
            return
        }


        val query = CloudDBZoneQuery.where(Category::class.java)
        // The cloud query asks for descending weight, while the cached path above sorts ascending.
        query.equalTo("parentId", "-1").orderByDesc("weight")

        // Before the zone is open this starts opening it and reports load status 2, so a retry
        // can find it.
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone == null) {
            AGConnectCloudDBWrapper.openCloud { }
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        // The results arrive later through the listeners, so the method returns before anything is
        // posted.
        cloudDBZone.executeQuery(
            query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        ).addOnSuccessListener {
            val snapshotObjects = it.snapshotObjects
            val temp = mutableListOf<Category>()
            // If reading throws, the rows read so far stay in temp and are still handled in
            // finally.
            try {
                while (snapshotObjects.hasNext()) {
                    val info = snapshotObjects.next()
                    temp.add(info)
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: " + e.message)
            } finally {
                it.release()
                // Because posting sits in finally, a partial list is posted after an exception;
                // nothing from this query is saved to the cache.
                if (isRefresh) {
                    viewChange.refreshStatus.postValue(true)
                    listData.postValue(if (isSelect) temp.filter { it.type != 1.toShort() } else temp)
                }
            }
        }.addOnFailureListener {
        }
    }

    /**
     * This follows the same cache-first flow as getCategoryList but keeps only categories whose
     * parentId equals id; with no isRefresh flag, non-empty cloud results are always posted.
     */
    fun getCategory(id: String) {
        var localList = WallpaperMMKVUtils.getCategory()

        val list: MutableList<Category> =
            if (localList.isNullOrEmpty()) mutableListOf() else localList.filter {
                it.parentId == id
            }.toMutableList()

        if (list.size > 1) {
            list.sortBy {
                it.weight
            }
        }

        if (list.isNotEmpty()) {
            viewChange.refreshStatus.postValue(true)
            childData.postValue(list)
            return
        }

        // No condition or ordering is set; filtering by id and sorting by weight happen after the
        // rows arrive.
        val query = CloudDBZoneQuery.where(Category::class.java)

        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone == null) {
            AGConnectCloudDBWrapper.openCloud { }
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        cloudDBZone.executeQuery(
            query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        ).addOnSuccessListener {
            val snapshotObjects = it.snapshotObjects
            val temp = mutableListOf<Category>()
            try {
                while (snapshotObjects.hasNext()) {
                    val info = snapshotObjects.next()
                    temp.add(info)
                }

                // All categories are fetched so the cache stays complete; only the children of id
                // are posted. The cache is overwritten only when the cloud returned rows, so an
                // empty result keeps the old cache.
                if (temp.isNotEmpty()) {
                    viewChange.refreshStatus.postValue(true)
                    // With cloud rows A (parent "-1", weight 2), B (parent id, weight 5) and C
                    // (parent id, weight 1), childData gets [C, B] while all three are saved.
                    childData.postValue(temp.filter { it.parentId == id }.sortedBy { it.weight })
                    WallpaperMMKVUtils.saveCategory(temp)
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: " + e.message)
            } finally {
                // release runs in finally, so the snapshot is freed whether iteration succeeded or
                // threw.
                it.release()
            }
        }.addOnFailureListener {
        }
    }
}
