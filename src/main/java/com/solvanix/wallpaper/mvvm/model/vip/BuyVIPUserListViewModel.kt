/*
 * Loads the signed-in user's VIP purchase records from the cloud database in pages of 20 and
 * publishes each page through pageData. getList builds a query filtered by the stored user id and
 * runs it against the cloud only. Success and failure listeners handle the result. The page
 * counter is shared across calls: a refresh resets it to 0, and each full page advances it, so the
 * next non-refresh call fetches the following rows.
 */
package com.solvanix.wallpaper.mvvm.model.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class BuyVIPUserListViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Zero-based index of the next page to fetch; it sets the query offset and only advances after
     * a full page arrives.
     */
    private var page = 0
    var pageData = MutableLiveData<PageObj<List<BuyVipInfo>>>()

    fun getList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        //创建查询
        AGConnectCloudDBWrapper.cloudDBZone?.let { cloudDBZone ->
            val snapshotTask = cloudDBZone.executeQuery(CloudDBZoneQuery.where(BuyVipInfo::class.java)
                    .also { query ->
                        query.equalTo("userId", WallpaperMMKVUtils.getUserInfo()?.id ?: "")
                        // Page size 20, offset 20 × page: with page = 2 the query skips 40 rows
                        // and returns rows 40 to 59.
                        query.limit(20, 20 * page)
                    }, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            snapshotTask.addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<BuyVipInfo>> {
                override fun onSuccess(cloudDBZoneSnapshot: CloudDBZoneSnapshot<BuyVipInfo>) {
                    val snapshotObjects = cloudDBZoneSnapshot.snapshotObjects
                    var listData = mutableListOf<BuyVipInfo>()
                    try {
                        //cloudDBZoneSnapshot从服务端获取的结果集中，取具体结果
                        while (snapshotObjects.hasNext()) {
                            val obj: BuyVipInfo = snapshotObjects.next()
                            listData.add(obj)
                        }
                        // A short page marks the end: 20 rows gives noMore false and page
                        // advances; 13 rows gives noMore true and page stays, so a later load-more
                        // repeats the same offset.
                        val noMore = listData.isEmpty() || listData.size != 20
                        viewChange.refreshStatus.postValue(true)
                        // PageObj carries the page index from before the increment below, so it
                        // labels the rows just delivered.
                        pageData.postValue(PageObj(page, isRefresh, listData, noMore))
                        if (!noMore) {
                            page++
                        }
                    } catch (snapshotException: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: ${snapshotException.message}")
                        // Only a refresh reports the error state; a failed load-more is just
                        // logged.
                        if (isRefresh) {
                            viewChange.refreshStatus.postValue(true)
                            viewChange.loadStatus.postValue(LoadLayout.ERROR)
                        }
                    } finally {
                        // Runs whether reading the results succeeded or threw, so the snapshot is
                        // always released.
                        cloudDBZoneSnapshot.release()
                    }
                }
            })
            snapshotTask.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    LogUtils.e(exception.toString())
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                }
            })
        }
    }
}
