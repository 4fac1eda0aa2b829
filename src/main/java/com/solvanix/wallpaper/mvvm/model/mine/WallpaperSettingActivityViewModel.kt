/*
 * Backs the automatic-wallpaper settings screen with two callback-based operations: changing the
 * user's balance and fetching one recommended wallpaper from Cloud DB. The balance change goes
 * through UserBalanceManager with the amount negated. The wallpaper lookup runs a cloud-only
 * query, reads and releases its snapshot, and reduces it to at most one result. Neither method
 * posts LiveData, so results reach the caller only through its lambda.
 */
package com.solvanix.wallpaper.mvvm.model.mine

import android.app.Application
import android.util.Log
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class WallpaperSettingActivityViewModel(application: Application) :
    BaseViewModel(application) {
    fun updateUserBalance(amount: Int, retUnit: (success: Boolean) -> Unit) {
        // The amount is negated, so a charge of 10 becomes a balance change of -10; the balance
        // value given back is dropped and only the success flag reaches the caller.
        UserBalanceManager.updateUserBalance(-amount, "设置自动壁纸") { _: Int, success: Boolean ->
            retUnit(success)
        }
    }

    /**
     * Delivers only the newest approved today-recommend wallpaper, or null when there is none or
     * the query fails.
     */
    fun getTodayRecommendWallpaperList(ret: (wallpaper: Wallpaper?) -> Unit) {
        val query = CloudDBZoneQuery.where(Wallpaper::class.java)
        query.equalTo("auditStatus", AuditStatus.PASS.value).and()
                .equalTo("flag", Flag.TO_DAY_RECOMMEND.value)
                .orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // When the zone is null, the caller gets null at once and no query is sent.
        if (null != cloudDBZone) {
            // Limit 1 combined with the descending createdAt order keeps just the newest match.
            query.limit(1)
            val queryTask =
                cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            queryTask.addOnSuccessListener(OnSuccessListener { snapshot ->
                val snapshotObjects = snapshot!!.snapshotObjects
                val wallpapers = ArrayList<Wallpaper>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val wallpaper = snapshotObjects.next()
                        wallpapers.add(wallpaper)
                    }
                    // firstOrNull yields null for an empty snapshot, so "no match" and an error
                    // look the same to the caller.
                    ret(wallpapers.firstOrNull())
                } catch (e: AGConnectCloudDBException) {
                    e.printStackTrace()
                    Log.e("jay=====", "========getTodayRecommendWallpaperList== ${Unit}")
                    ret(null)
                } finally {
                    // Released in finally so the snapshot is freed even if reading a row throws.
                    snapshot.release()
                }
            })?.addOnFailureListener(OnFailureListener { e ->
                LogUtils.e(e.toString())
                // A failed query also reports null, so every path ends in exactly one callback.
                ret(null)
            })
        } else {
            ret(null)
        }
    }


}
