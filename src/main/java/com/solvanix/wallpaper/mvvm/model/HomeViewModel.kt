/*
 * Loads wallpapers for the home screen from the shared cloud database zone: a today-recommended
 * list into todayData and a batch of recommended wallpapers into pageData. Both methods build a
 * query over approved wallpapers, read the zone from AGConnectCloudDBWrapper, run it against the
 * cloud only, copy the snapshot iterator into a list and release the snapshot in a finally block.
 * If the zone is null, both methods post ERROR to loadStatus and return without querying, but only
 * the today method also starts opening the zone. A failed today query with code 1013 signs the
 * user out and posts toLogin.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every page this class posts has page number 1 and an end flag of false, so observers never
     * see the list as finished.
     */
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData()
    /**
     * Posted only when the whole snapshot is read; if reading throws, nothing is posted here.
     */
    var todayData: MutableLiveData<List<Wallpaper>> = MutableLiveData()
    /**
     * Set to true only by the 1013 failure branch of the today query.
     */
    val toLogin: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取今日推荐列表
     */
    fun getTodayRecommendWallpaperList() {
        // Keeps approved wallpapers that carry the today-recommend flag, newest first; the limit
        // of 20 rows is added only after the zone check.
        val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)
        query.equalTo("auditStatus", AuditStatus.PASS.value).and()
            .equalTo("flag", Flag.TO_DAY_RECOMMEND.value).orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone == null) {
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            AGConnectCloudDBWrapper.openCloud { }
            return
        }
        query.limit(20)
        val queryTask =
            cloudDBZone.executeQuery(
                query,
                POLICY_QUERY_FROM_CLOUD_ONLY
            )
        // The snapshot is released in the finally block, so it is freed on success and when
        // iteration throws.
        queryTask.addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<Wallpaper>> {
            override fun onSuccess(snapshot: CloudDBZoneSnapshot<Wallpaper>) {
                val snapshotObjectList = snapshot.snapshotObjects
                val wallpapers = ArrayList<Wallpaper>()
                try {
                    while (snapshotObjectList.hasNext()) {
                        val wallpaper = snapshotObjectList.next()
                        wallpapers.add(wallpaper)
                    }
                    todayData.postValue(wallpapers)
                } catch (e: AGConnectCloudDBException) {
                } finally {
                    snapshot.release()
                }
            }

        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // Any other failure, and any code other than 1013, is only logged.
                if (e is AGConnectCloudDBException) {
                    // 1013: the session is no longer authenticated, so the user has to log in again
                    if (e.code==1013){
                        UserManager.signOut()
                        toLogin.postValue(true)
                    }
                }
                LogUtils.e(e.toString())
            }
        })
    }

    fun getRecommendWallpaperList(isRefresh: Boolean) {
        // The offset is 0 to 500 whole hours. For example, random = 3 gives 3 * 60 * 1000 * 60 =
        // 10,800,000 ms, which is three hours. The largest product, 1,800,000,000, still fits in
        // an Int, so the multiplication cannot overflow.
        val random: Int = (0..500).random()
        val date = System.currentTimeMillis() - random * 60 * 1000 * 60
        val query: CloudDBZoneQuery<Wallpaper> =
            CloudDBZoneQuery.where(Wallpaper::class.java)
        // Only rows created strictly before the shifted moment are kept, newest first. Each call
        // therefore starts at a randomly chosen point in the past instead of at the newest row.
        query.equalTo("auditStatus", AuditStatus.PASS.value)
            .and().equalTo("flag", Flag.RECOMMEND.value)
            .lessThan("createdAt", TimeUtils.getDateBySecond(date)).orderByDesc("createdAt")
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // Unlike the today method, this branch does not call openCloud.
        if (cloudDBZone == null) {
            viewChange.loadStatus.postValue(LoadLayout.ERROR)
            return
        }
        // The query takes 40 rows with no offset, so a load-more call gets a new random window
        // rather than the next page.
        query.limit(40)
        val queryTask: Task<CloudDBZoneSnapshot<Wallpaper>> = cloudDBZone.executeQuery(
            query,
            POLICY_QUERY_FROM_CLOUD_ONLY
        )
        queryTask.addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<Wallpaper>> {
            override fun onSuccess(snapshot: CloudDBZoneSnapshot<Wallpaper>) {
                val snapshotObjectList = snapshot.snapshotObjects
                val wallpapers = ArrayList<Wallpaper>()
                try {
                    while (snapshotObjectList.hasNext()) {
                        val wallpaper = snapshotObjectList.next()
                        wallpapers.add(wallpaper)
                    }
                    // Results reach pageData on refresh and on load-more alike.
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(PageObj(1, isRefresh, wallpapers, false))
                } catch (e: AGConnectCloudDBException) {
                    // When reading the snapshot throws, a page with a null list is still posted,
                    // together with refreshStatus, so observers can end their refresh or load-more
                    // state.
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(PageObj(1, isRefresh, null, false))
                } finally {
                    snapshot.release()
                }
            }

        }).addOnFailureListener(object : OnFailureListener {
            // A failed query is handled the same way as a read error: the error is logged, then
            // refreshStatus and a null page are posted.
            override fun onFailure(e: Exception) {
                LogUtils.e(e.toString())
                viewChange.refreshStatus.postValue(true)
                pageData.postValue(PageObj(1, isRefresh, null, false))
            }
        })
    }
}
