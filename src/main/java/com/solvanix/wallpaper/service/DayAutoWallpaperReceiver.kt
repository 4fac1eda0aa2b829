/*
 * Sets the device's daily auto wallpaper from a cloud database when a broadcast arrives. onReceive
 * calls getTodayRecommendWallpaper, which opens the cloud zone if needed and then runs
 * getTodayRecommendWallpaperList. That query hands at most one Wallpaper to the callback,
 * asynchronously. The callback either stores the wallpaper and asks the running
 * AutoWallpaperService to update, or applies it directly through AutoWallpaperManager. It then
 * bumps the wallpaper's counter when it differs from the one stored before.
 */
package com.solvanix.wallpaper.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ProcessUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.AutoWallpaperManager
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.util.ArrayList

class DayAutoWallpaperReceiver : BroadcastReceiver() {
    companion object {
        const val DAY_AUTO_WALLPAPER_BROADCAST_ACTION = "com.solvanix.wallpaper.service.DayAutoWallpaperReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("jay====", "======DayAutoWallpaperReceiver===" + Process.myPid())
        // A null context ends the broadcast with no work, since both the cloud setup and the
        // service check need it.
        if (context != null) {
            getTodayRecommendWallpaper(context) {
                // Read before setAutoWallpaperDay overwrites the stored value, so the id check
                // below compares against the earlier wallpaper.
                val wallpaper = WallpaperMMKVUtils.getAutoWallpaperDay()
                if (ProcessUtils.isServiceRunning(
                        context,
                        "com.solvanix.wallpaper.service.AutoWallpaperService"
                    )
                ) {
                    Log.e("jay====", "======isServiceRunning===" + Process.myPid() + "======" + it.name)
                    WallpaperMMKVUtils.setAutoWallpaperDay(it)
                    AutoWallpaperService.updateDayWallpaper(context)
                } else {
                    AutoWallpaperManager.setDayAutoWallpaper(it, context)
                }
                // A null stored wallpaper counts as different: stored id 7 and fetched id 7 skip
                // the increment, while stored 7 and fetched 9 add 1.
                if (wallpaper?.id != it.id) {
                    GKWallpaperManager.updateWallpaperNumByInfo(it, 1, null) { _: Boolean, _: Wallpaper? -> }
                }
            }
        }
    }

    private fun getTodayRecommendWallpaper(context: Context, ret: (Wallpaper) -> Unit) {
        // The zone is opened lazily; if openCloud reports false, ret is never called and the
        // broadcast does nothing.
        if (AGConnectCloudDBWrapper.cloudDBZone == null) {
            AGConnectCloudDBWrapper.initAGConnectCloudDB(context)
            AGConnectCloudDBWrapper.openCloud {
                if (it) {
                    getTodayRecommendWallpaperList(ret)
                }
            }
        } else {
            getTodayRecommendWallpaperList(ret)
        }
    }

    private fun getTodayRecommendWallpaperList(ret: (Wallpaper) -> Unit) {
        val query = CloudDBZoneQuery.where(
            Wallpaper::class.java
        )
        // Matches passed-audit wallpapers carrying the today-recommend flag, newest createdAt
        // first, so limit(1) below picks the latest one.
        query.equalTo(
            "auditStatus",
            AuditStatus.PASS.value
        ).and().equalTo(
            "flag", Flag.TO_DAY_RECOMMEND.value
        ).orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone != null) {
            query.limit(1)
            // The cloud-only policy reads nothing from a local cache, so each broadcast depends on
            // the network; a failed task is only logged.
            val task = cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            task.addOnSuccessListener(
                object : OnSuccessListener<CloudDBZoneSnapshot<Wallpaper>> {
                    override fun onSuccess(snapshot: CloudDBZoneSnapshot<Wallpaper>) {
                        val snapshotObjects: CloudDBZoneObjectList<Wallpaper> = snapshot.snapshotObjects
                        val wallpaperInfoList: MutableList<Wallpaper> = ArrayList<Wallpaper>()
                        try {
                            while (snapshotObjects.hasNext()) {
                                val wallpaperInfo: Wallpaper = snapshotObjects.next()
                                wallpaperInfoList.add(wallpaperInfo)
                            }

                            // An empty result skips ret; an AGConnectCloudDBException while
                            // iterating is swallowed, and the snapshot is released in every case.
                            if (wallpaperInfoList.isNotEmpty()) {
                                ret(wallpaperInfoList[0])
                            }
                        } catch (e: AGConnectCloudDBException) {
                            // ignored
                        } finally {
                            snapshot.release()
                        }
                    }
                }).addOnFailureListener( { LogUtils.e("$it") })
        }
    }
}
