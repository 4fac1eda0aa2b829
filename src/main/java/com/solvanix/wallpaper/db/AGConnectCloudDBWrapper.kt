/*
 * Creates the AppGallery Connect Cloud DB client and opens one cloud zone named "Wallpaper". The
 * client and zone are kept in object-level fields, and other code reads them through cloudDB and
 * cloudDBZone. initAGConnectCloudDB is meant to run before openCloud, since the SDK's getInstance
 * relies on initialize having been called. openCloud creates the client and registers the object
 * types, then opens the zone asynchronously and reports the result through its callback.
 * cloudDBZone stays null until an open succeeds.
 */
package com.solvanix.wallpaper.db

import android.content.Context
import android.util.Log
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.AGConnectCloudDB
import com.huawei.agconnect.cloud.database.CloudDBZone
import com.huawei.agconnect.cloud.database.CloudDBZoneConfig
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.utils.LogUtils

object AGConnectCloudDBWrapper {
    private const val TAG = "AGConnectCloudDBWrapper"

    private var mCloudDB: AGConnectCloudDB? = null
    private var mCloudDBZone: CloudDBZone? = null

    private var mConfig: CloudDBZoneConfig? = null

    val cloudDB get() = mCloudDB
    val cloudDBZone get() = mCloudDBZone

    fun initAGConnectCloudDB(context: Context) {
        AGConnectCloudDB.initialize(context)
    }

    fun openCloud(ret: (Boolean) -> Unit) {
        Log.e("dev=====","========openCloud==========")
        // Must run first: it assigns mCloudDB, which openCloudDBZoneV2 needs. When it fails it has
        // already answered false, so the zone is not opened and ret is invoked only once.
        if (createObjectType(ret)) openCloudDBZoneV2(ret)
    }

    /**
     * Any exception from closing is only logged. Nothing happens if the client was never created.
     */
    fun closeCloud() {
        try {
            mCloudDB?.closeCloudDBZone(mCloudDBZone)
        } catch (e: AGConnectCloudDBException) {
            Log.e(TAG, "closeCloudDBZone: ${e.message}")
        }
    }

    /**
     * Catches any exception from getting the instance or registering the types from
     * ObjectTypeInfoHelper. Either failure leaves the zone unopened.
     */
    private fun createObjectType(ret: (Boolean) -> Unit): Boolean {
        try {
            mCloudDB = AGConnectCloudDB.getInstance(AGConnectInstance.getInstance(), AGConnectAuth.getInstance())
            mCloudDB?.createObjectType(ObjectTypeInfoHelper.getObjectTypeInfo())
            Log.e("dev=====","========createObjectType==========")
            return true
        } catch (e: Exception) {
            LogUtils.e("createObjectType: ${e.message}")
            ret.invoke(false)
            return false
        }
    }

    /**
     * The zone config uses cloud-with-cache sync and public access, with local persistence
     * enabled.
     */
    private fun openCloudDBZoneV2(ret: (Boolean) -> Unit) {
        mConfig = CloudDBZoneConfig(
            "Wallpaper",
            CloudDBZoneConfig.CloudDBZoneSyncProperty.CLOUDDBZONE_CLOUD_CACHE,
            CloudDBZoneConfig.CloudDBZoneAccessProperty.CLOUDDBZONE_PUBLIC
        ).apply { setPersistenceEnabled(true) }

        val task = mCloudDB?.openCloudDBZone2(mConfig!!, true)
        Log.e("dev=====","========openCloudDBZoneV2==========")
        task?.addOnSuccessListener {
            LogUtils.e("Open cloudDBZone success")
            // The zone is stored before ret runs, so the callback can already read cloudDBZone.
            mCloudDBZone = it
            ret.invoke(true)
        }?.addOnFailureListener() {
            LogUtils.e("Open cloudDBZone failed for " + it.message)
            ret.invoke(false)
        }
    }

}
