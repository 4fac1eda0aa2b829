/*
 * Supplies constellation data to a view. loadConstellation posts the list cached by
 * WallpaperMMKVUtils when it is non-empty. Otherwise it queries the cloud zone, ordered by sort
 * descending, then caches the rows and posts them to constellation. getConstellationDetails
 * fetches the fortune for a category and constellation over HTTP and sets luckEntity. Failures are
 * logged or posted to viewChange.messageEvent.
 */
package com.solvanix.wallpaper.mvvm.model.constellation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.entity.net.LuckEntity
import com.solvanix.wallpaper.net.ConstellationApiService
import com.solvanix.wallpaper.net.RetrofitManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class ConstellationViewModel(application: Application) :
        BaseViewModel(application) {

    /**
     * 加载服务器星座数组
     */
    var constellation = MutableLiveData<MutableList<Constellation>>()

    /**
     * 星座的运势
     */
    var luckEntity = MutableLiveData<LuckEntity>()


    /**
     * While the cache holds a non-empty list, calls return it and never reach the cloud.
     */
    fun loadConstellation() {
        val constellationList = WallpaperMMKVUtils.getConstellationList()
        if (constellationList != null && constellationList.isNotEmpty()) {
            constellation.postValue(constellationList.toMutableList())
            return
        }
        val query = CloudDBZoneQuery.where(Constellation::class.java)
        // Descending order puts the highest sort value first in the posted list.
        query.orderByDesc("sort")
        // Before the zone is open this starts opening it and reports load status 2, so a later
        // call can find it.
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // The empty callback ignores the open result, so nothing retries this load automatically.
        if (cloudDBZone == null) {
            AGConnectCloudDBWrapper.openCloud { }
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        // Query failures are only logged, so the view gets no load status from that path.
        cloudDBZone
            .executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener { snapshot ->
                val snapshotObjects: CloudDBZoneObjectList<Constellation> = snapshot!!.snapshotObjects
                val list =  ArrayList<Constellation>()
                // The list is cached and posted only after every object is read, so an exception
                // mid-iteration posts nothing.
                try {
                    while (snapshotObjects.hasNext()) {
                        val info = snapshotObjects.next()
                        list.add(info)
                    }
                    WallpaperMMKVUtils.saveConstellationList(list)
                    constellation.postValue(list)

                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                } finally {
                    // Released in finally, so it is freed whether reading succeeds or throws.
                    snapshot.release()
                }
            }.addOnFailureListener { e -> LogUtils.e("getConstellation" + e.toString()) }

    }

    /**
     * 星座详情
     * @param category String
     * @param xingzuo String
     */
    fun getConstellationDetails(category: String, xingzuo: String) {
        launchFlow(
            {
                // Both values are sent as request parameters under the keys category and xingzuo.
                val params = hashMapOf("category" to category, "xingzuo" to xingzuo)
                var apiService =
                    RetrofitManager.instance.getService(ConstellationApiService::class.java)
                apiService.getConstellationDetails(
                    "http://fortune.example//zxf/appclient/fortune.php",
                    params
                )
            }, {}, {

                if (it != null) {
                    // This uses value rather than postValue, so this handler has to run on the
                    // main thread. A null result leaves the previous fortune in place.
                    luckEntity.value = it
                }

            }, { code, errorMsg ->
                viewChange.messageEvent.postValue(errorMsg)
            }, {

            }, true
        )
    }



}
