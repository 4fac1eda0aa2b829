/*
 * Reads one wallpaper record from the cloud database by id and writes its counters back, with
 * results reported through callbacks. updateWallpaperNumById chains getWallpaper into
 * updateWallpaperNumByInfo, which changes the fields and then upserts the whole object. Every call
 * relies on the shared zone held by AGConnectCloudDBWrapper. getWallpaper requires that zone to be
 * open already.
 */
package com.solvanix.wallpaper.helper

import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.Task
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

object GKWallpaperManager {

    fun updateWallpaperNumById(
        wallpaperId: String,
        wallpaperCount: Int? = 0,
        collectionNum: Int? = 0,
        downloadNum: Int? = 0,
        ret: (success: Boolean, wallpaper: Wallpaper?) -> Unit
    ) {
        // The success flag is ignored here. When the lookup finds no record or fails, no update
        // runs and ret is never invoked.
        getWallpaper(wallpaperId) { success, wallpaper ->
            if (wallpaper != null) {
                updateWallpaperNumByInfo(
                    wallpaper,
                    wallpaperCount,
                    collectionNum,
                    downloadNum,
                    ret
                )
            }
        }
    }

    fun updateWallpaperNumByInfo(
        wallpaper: Wallpaper,
        wallpaperCount: Int? = 0,
        collectionNum: Int? = 0,
        downloadNum: Int? = 0,
        ret: (success: Boolean, wallpaper: Wallpaper?) -> Unit
    ) {
        if (wallpaperCount != null) {
            if (wallpaperCount > 0) {
                // Any positive argument adds exactly one, so passing 5 still raises the count by
                // 1. Zero, negative or null leaves the field alone. The stored count must be
                // non-null, since !! throws otherwise.
                wallpaper.wallpaperCount = wallpaper.wallpaperCount!! + 1
            }
        }
        if (collectionNum != null) {
            if (collectionNum > 0) {
                wallpaper.collectionNum = wallpaper.collectionNum!! + 1
            }
        }
        if (downloadNum != null) {
            if (downloadNum > 0) {
                wallpaper.downloadCount = wallpaper.downloadCount!! + 1
            }
        }
        // When the zone is null, the chain stops, no write happens and ret is never called.
        AGConnectCloudDBWrapper.cloudDBZone?.executeUpsert(wallpaper)
            ?.addOnSuccessListener {
                ret(true, wallpaper)
            }?.addOnFailureListener {
                ret(false, wallpaper)
            }
    }

    fun getWallpaper(
        objectId: String,
        ret: (success: Boolean, wallpaper: Wallpaper?) -> Unit
    ) {
        // Filters on the "id" field and keeps at most one row, read from the cloud rather than a
        // local cache.
        val query = CloudDBZoneQuery.where(Wallpaper::class.java)
            .equalTo("id", objectId)
        query.limit(1)
        // The zone must be open, because !! throws on null.
        val snapshotTask: Task<CloudDBZoneSnapshot<Wallpaper>> =
            AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
        snapshotTask.addOnSuccessListener { snapshot ->
            val wallpaperListIterator: CloudDBZoneObjectList<Wallpaper> =
                snapshot.snapshotObjects
            val wallpaperList =
                ArrayList<Wallpaper>()
            try {
                try {
                    while (wallpaperListIterator.hasNext()) {
                        val wallpaper: Wallpaper =
                            wallpaperListIterator.next()
                        wallpaperList.add(wallpaper)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                }
            } finally {
                // Runs even if iteration threw, so the snapshot is always released. The caller
                // then gets true with whatever was read first, or null.
                snapshot.release()
                ret(true, wallpaperList.firstOrNull())
            }
        }?.addOnFailureListener {
            ret(false, null)
        }
    }

}
