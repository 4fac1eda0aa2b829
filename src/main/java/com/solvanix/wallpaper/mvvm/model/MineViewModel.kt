/*
 * Fetches the stored user's collected wallpapers and turns each Collection row into a minimal
 * Wallpaper. If the stored auto-wallpaper list is empty, it seeds that list with at most the first
 * two of them. The ret callback receives true when at least one collection was found. The method
 * returns without calling ret when there is no stored user id or no open zone. It also does not
 * call ret when the query fails or reading the snapshot throws. A loading dialog is shown once the
 * query task exists and is dismissed by both listeners.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class MineViewModel(application: Application) : BaseViewModel(application) {
    fun getWallpaperList(ret: (Boolean) -> Unit) {
        // The elvis return makes the method end quietly when no user info or id is stored.
        var userId: String? = WallpaperMMKVUtils.getUserInfo()?.id ?: return
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        cloudDBZone?.let {
            val query: CloudDBZoneQuery<Collection> =
                CloudDBZoneQuery.where(Collection::class.java)
            // Only rows of this user that are still marked as collected are kept, most recently
            // updated first.
            query.equalTo("userId", userId ?: "")?.and()?.equalTo("isCollection", true)
                ?.orderByDesc("updatedAt")
            // Only the first 20 rows are read; there is no paging beyond them.
            query.limit(20, 0)
            val queryTask: Task<CloudDBZoneSnapshot<Collection>> =
                it.executeQuery(query, POLICY_QUERY_FROM_CLOUD_ONLY)
            viewChange.showLoadingDialog.call()
            queryTask.addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<Collection>> {
                override fun onSuccess(snapshot: CloudDBZoneSnapshot<Collection>) {
                    viewChange.dismissLoadingDialog.call()
                    val snapshotObjectList = snapshot.snapshotObjects
                    val collections = ArrayList<Collection>()
                    try {
                        while (snapshotObjectList.hasNext()) {
                            val collection = snapshotObjectList.next()
                            collections.add(collection)
                        }
                        // This is true exactly when at least one collection row was read.
                        val end = collections.size > 0
                        val wallpapers = ArrayList<Wallpaper>()
                        for (collection in collections) {
                            userId = collection.userId
                            wallpapers.add(Wallpaper().apply {
                                id = collection.wallpaperId
                                imageStr = collection.wallpaperImage
                                copyrightType = 1
                            })
                        }
                        // The stored list is written only while it is empty, so an existing
                        // auto-wallpaper list is never replaced here.
                        if (WallpaperMMKVUtils.getAutoWallpaperList()
                                .isEmpty() && end
                        ) {
                            // With 5 collections, indices 0 and 1, the two most recently updated,
                            // are stored. With 1 or 2 collections, all of them are stored.
                            if (collections.size > 2) {
                                WallpaperMMKVUtils.setAutoWallpaperList(
                                    wallpapers.subList(
                                        0,
                                        2
                                    )
                                )
                            } else {
                                WallpaperMMKVUtils.setAutoWallpaperList(wallpapers)
                            }
                        }
                        // Both conditions mean the same thing, so ret receives true whenever any
                        // collection was read.
                        ret.invoke(end || collections.isNotEmpty())
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                    } finally {
                        snapshot.release()
                    }
                }

            }).addOnFailureListener(object : OnFailureListener {
                // A failed query only closes the dialog; ret is not called and nothing is logged.
                override fun onFailure(e: Exception) {
                    viewChange.dismissLoadingDialog.call()
                }
            })
        }
    }
}
