/*
 * Looks up the newest published app version that is higher than the installed one. Candidates must
 * match this build's UMENG_CHANNEL meta-data and the Android platform. The result is delivered
 * asynchronously through ret.
 */
package com.solvanix.wallpaper.helper

import android.content.Context
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.utils.AppUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.MetaDataUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion

object AppVersionManager {
    fun getAppVersion(context: Context, ret: (AppVersion?) -> Unit) {
        // When the zone has not been opened, the function returns without querying and ret is
        // never called.
        AGConnectCloudDBWrapper.cloudDBZone?.let {
            val query = CloudDBZoneQuery.where(AppVersion::class.java)
            val channelCode = MetaDataUtils.getMetaDataInApplication("UMENG_CHANNEL", context)
            query.greaterThan("versionCode", AppUtils.getAppVersionCode(context))
            // Sorting descending with limit 1 picks the highest match. For example, if the
            // installed code is 12 and the cloud has 13 and 15, the result is 15.
            query.and().equalTo("channel", channelCode).and().equalTo("platform", "Android").orderByDesc("versionCode")
            query.limit(1)
            // The cloud-only policy skips the local cache, so a failed network call reaches the
            // failure listener.
            it.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener { snapshot ->
                    val snapshotObjects = snapshot.snapshotObjects
                    val versionList = mutableListOf<AppVersion>()
                    try {
                        while (snapshotObjects.hasNext()) {
                            val version = snapshotObjects.next()
                            versionList.add(version)
                        }
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: ${e.message}")
                    } finally {
                        snapshot.release()
                        if (versionList.isEmpty()) ret.invoke(null)
                        else ret.invoke(versionList[0])
                    }
                }
                .addOnFailureListener {
                    LogUtils.e(it.toString())
                    ret.invoke(null)
                }
        }
    }
}
