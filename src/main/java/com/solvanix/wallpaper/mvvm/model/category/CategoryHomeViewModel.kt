/*
 * Loads the child categories of a parent id from the locally cached category list first, and goes
 * to the cloud database only when the cache has none. Cached results are filtered by parentId and
 * sorted by ascending weight before they are posted to listData. Cloud results are posted in the
 * order the query returns them. An unopened zone or a failed cloud query is reported as
 * LoadLayout.ERROR through the base view model's viewChange.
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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class CategoryHomeViewModel(application: Application) : BaseViewModel(application) {
    var listData: MutableLiveData<List<Category>> = MutableLiveData();

    fun getCategory(id: String) {
        val categoryList = WallpaperMMKVUtils.getCategory()
        // The list starts empty so that, with no cache, the null-or-empty check below falls
        // through to the cloud query.
        var list: MutableList<Category>? = mutableListOf()
        if (!categoryList.isNullOrEmpty()) {
            list = categoryList.filter {
                it.parentId == id
            }.toMutableList()
            // Lists of 0 or 1 items need no sort. For example, weights 3, 1, 2 are posted as 1, 2,
            // 3.
            if (list.size > 1) {
                list.sortBy {
                    it.weight
                }
            }
        }
        // refreshStatus is posted only on the cache path. The cloud path posts listData alone and
        // does not sort by weight; an empty result is posted too, so the screen shows it as empty.
        if (!list.isNullOrEmpty()) {
            viewChange.refreshStatus.postValue(true)
            listData.postValue(list)
        } else {
            val query: CloudDBZoneQuery<Category> = CloudDBZoneQuery.where(Category::class.java)
            // This uses the same parentId filter as the cache path, so both paths select the same
            // children.
            query.equalTo("parentId", id)
            // With no open zone this starts opening it and reports load status 2, so the retry
            // can find it.
            val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
            if (cloudDBZone == null) {
                AGConnectCloudDBWrapper.openCloud { }
                viewChange.loadStatus.postValue(LoadLayout.ERROR)
                return
            }
            cloudDBZone.executeQuery(
                query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
                .addOnSuccessListener { snapshot ->

                    val snapshotObjects = snapshot.snapshotObjects
                    val list: MutableList<Category> = ArrayList()
                    try {
                        while (snapshotObjects.hasNext()) {
                            val category = snapshotObjects.next()
                            list.add(category)
                        }
                        listData.postValue(list)
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                    } finally {
                        // The snapshot is released in finally, so it is freed whether iteration
                        // finished or threw.
                        snapshot.release()
                    }
                }
                .addOnFailureListener { e ->
                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                }
        }


    }
}
