/*
 * Pages through approved wallpapers created within the last month, most collected first, 20 rows
 * per page. The page field is the only state shared between calls. A refresh resets it to 0, and a
 * success callback advances it only after a full page, so the next load-more call reads the next
 * offset. If the zone is null, the method does nothing and posts no status. Read and query errors
 * are only logged during load-more; during a refresh they also clear the refresh state and switch
 * the layout to ERROR.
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
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import java.util.Calendar
import java.util.Date

class HotViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This is the zero-based page index; the query offset is page * 20.
     */
    private var page = 0
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData()
    /**
     * The cutoff is recomputed on every access as now minus one calendar month. Calendar clamps
     * the day to the length of the earlier month, so a 31st can map to that month's last day.
     */
    private val date: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            val time = calendar.timeInMillis
            return Date(time)
        }

    fun getHotWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // If there is no open zone, no query runs and nothing is posted to pageData or viewChange.
        cloudDBZone?.let {
            val query: CloudDBZoneQuery<Wallpaper> =
                    CloudDBZoneQuery.where(Wallpaper::class.java)
            query.equalTo("auditStatus", AuditStatus.PASS.value)
            query.greaterThan("createdAt", date)
            query.orderByDesc("collectionNum")
            // The query takes 20 rows from offset page * 20. For example, page = 2 reads rows 40
            // to 59.
            query.limit(20, page * 20)
            it.executeQuery(query, POLICY_QUERY_FROM_CLOUD_ONLY)
                    .addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<Wallpaper>> {
                        override fun onSuccess(snapshot: CloudDBZoneSnapshot<Wallpaper>) {
                            val snapshotObjectList = snapshot.snapshotObjects
                            val wallpapers = ArrayList<Wallpaper>()
                            try {
                                while (snapshotObjectList.hasNext()) {
                                    val wallpaper = snapshotObjectList.next()
                                    wallpapers.add(wallpaper)
                                }
                                // The end flag is true whenever fewer than 20 rows arrive. For
                                // example, 13 rows sets end to true. Exactly 20 rows sets it to
                                // false, so the next call can return 0 rows and only then report
                                // the end.
                                val end = wallpapers.isEmpty() || wallpapers.size != 20
                                viewChange.refreshStatus.postValue(true)
                                // The posted page number is the one this query used, because the
                                // increment happens afterwards.
                                pageData.postValue(
                                    PageObj(
                                        page,
                                        isRefresh,
                                        wallpapers,
                                        end
                                    )
                                )
                                if (!end) {
                                    page++
                                }
                            } catch (e: AGConnectCloudDBException) {
                                LogUtils.e("processQueryResult: " + e.message)
                                // During load-more, a read error is only logged, and pageData and
                                // refreshStatus are not posted.
                                if (isRefresh){
                                    viewChange.refreshStatus.postValue(true)
                                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                                }
                            } finally {
                                snapshot.release()
                            }
                        }

                    }).addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            LogUtils.e(e.toString())
                            if (isRefresh){
                                viewChange.refreshStatus.postValue(true)
                                viewChange.loadStatus.postValue(LoadLayout.ERROR)
                            }
                        }
                    })
        }
    }
}
