/*
 * Opens the cloud database at startup and, once it is open, starts queries that pull the category
 * list, the signed-in user's record, the constellation list and the system config from the cloud,
 * then caches each result through WallpaperMMKVUtils. Only the system config query is waited for:
 * the initData callback runs when that query finishes, so the other queries may still be running
 * after the caller moves on. Each query reads cloudDBZone from the wrapper with !!, so it must be
 * called only after openCloud has succeeded. Each success handler drains the snapshot iterator
 * into a list and releases the snapshot in finally, whether or not reading the rows failed.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.AppUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.MetaDataUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class SplashViewModel(application: Application) : BaseViewModel(application) {
    val loadStatus = MutableLiveData<Int>()
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Both branches pass true to ret, so startup continues even when the cloud cannot be opened,
     * and the result of getSysConfig is not used.
     */
    fun initData(ret: (Boolean) -> Unit) {
        AGConnectCloudDBWrapper.openCloud{ it ->
            if (it){
                getServerTime()
                getCategoryList()
                fetchUserInfo()
                getConstellation()
                // getSysConfig is the only query with a completion callback, so ret fires once the
                // config is stored (or its query has failed), not once every query has finished.
                getSysConfig {
                    ret(true)
                }
            }else{
                ret(true)
            }
        }
    }

    /**
     * Fetches at most one SysConfig row whose channel matches the UMENG_CHANNEL metadata value of
     * the app; the version code is only logged, not used in the query.
     */
    fun getSysConfig(ret: (Boolean) -> Unit) {
        val versionCode = AppUtils.getAppVersionCode(getApplication<Application>())
        val channel = MetaDataUtils.getMetaDataInApplication("UMENG_CHANNEL", getApplication<Application>())
        val query =  CloudDBZoneQuery.where(SysConfig::class.java);
        LogUtils.e("jau=====${versionCode}===${channel}")
        query.equalTo("channel", channel)
        query.limit(1)
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone!!
        cloudDBZone.executeQuery(query,CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener {snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val list= mutableListOf<SysConfig>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val config = snapshotObjects.next();
                        list.add(config)
                    }
                    // When no row matches, null is saved rather than skipped.
                    if (list.isNotEmpty()) {
                        WallpaperMMKVUtils.saveSysConfig(list.get(0))
                    } else {
                        WallpaperMMKVUtils.saveSysConfig(null)
                    }
                    ret(true)
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message);
                    ret(false)
                } finally {
                    snapshot.release();
                }
            }.addOnFailureListener {
                ret(false)
            }
    }

    fun loadAd() {

    }

    /**
     * Does nothing when no user is signed in; otherwise it looks up the UserInfo row whose id
     * equals the signed-in user's uid and caches it, or caches null if there is none.
     */
    private fun fetchUserInfo() {
        val agConnectAuth = AGConnectAuth.getInstance()
        val user = agConnectAuth.currentUser
        if (user != null) {
            val query =  CloudDBZoneQuery.where(UserInfo::class.java)
            query.equalTo("id", user.uid)
            query?.limit(1)
            val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone!!
            val task = cloudDBZone?.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            task!!.addOnSuccessListener { snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val list= mutableListOf<UserInfo>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val userInfo = snapshotObjects.next();
                        list.add(userInfo)
                    }
                    if (list.isNotEmpty()) {
                        WallpaperMMKVUtils.saveUserInfo(list.get(0))
                    } else {
                        WallpaperMMKVUtils.saveUserInfo(null)
                    }
                } catch (e: AGConnectCloudDBException) {
                    // A read error here also dismisses the loading dialog through viewChange; a
                    // query failure is ignored.
                    LogUtils.e("processQueryResult: " + e.message)
                    viewChange.dismissLoadingDialog.call()
                } finally {
                    snapshot.release();
                }
            }.addOnFailureListener {
            }
        }
    }

    /**
     * Loads every Category row with no filter or limit.
     */
    private fun getCategoryList() {
        val query =  CloudDBZoneQuery.where(Category::class.java)
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone!!
        cloudDBZone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener { snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val list = mutableListOf<Category>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val category = snapshotObjects.next()
                        list.add(category)
                    }
                    // An empty result leaves the cached categories as they were, unlike the config
                    // and user queries, which save null.
                    if (list.isNotEmpty()) {
                        WallpaperMMKVUtils.saveCategory(list)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message);
                } finally {
                    snapshot.release();
                }
            }.addOnFailureListener {
                // Only a cloud database failure with code 1013 signs the user out; any other
                // failure is dropped without logging.
                if (it is AGConnectCloudDBException) {
                    if (it.code == 1013) {
                        UserManager.signOut()
                    }
                }
            }
    }

    /**
     * Loads all constellations, ordered by the sort field from highest to lowest.
     */
    private fun getConstellation() {
        val query =  CloudDBZoneQuery.where(Constellation::class.java)
        query?.orderByDesc("sort");
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone!!
        cloudDBZone!!.executeQuery(query,CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener {snapshot ->
                val snapshotObjects = snapshot.snapshotObjects
                val list= mutableListOf<Constellation>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val constellation = snapshotObjects.next();
                        list.add(constellation)
                    }
                    // The list is saved even when it is empty, which replaces any earlier cached
                    // list.
                    WallpaperMMKVUtils.saveConstellationList(list)
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message);
                    viewChange.dismissLoadingDialog.call()
                } finally {
                    snapshot.release();
                }
            }.addOnFailureListener{ e ->
                LogUtils.e("getConstellation"+e.toString())
            }
    }

    private fun getServerTime() {

    }
}
