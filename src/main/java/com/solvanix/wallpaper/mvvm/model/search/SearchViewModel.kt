/*
 * Drives wallpaper search: it loads the search list, splits a typed query into words with the
 * Jieba segmenter, and runs a paged Cloud DB query that matches any of those words in the
 * wallpaper name. Results leave through LiveData: searchListData for the search list, pageData for
 * each result page, and viewChange for refresh and error state. The private page counter is shared
 * across calls. A refresh resets it to 0 and each full page advances it, so later non-refresh
 * calls fetch the next 20 rows.
 */
package com.solvanix.wallpaper.mvvm.model.search

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.SearchManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import jackmego.com.jieba_android.JiebaSegmenter
import jackmego.com.jieba_android.RequestCallback
import java.util.Calendar
import java.util.Date

class SearchViewModel(application: Application) :
    BaseViewModel(application) {
    var searchListData: MutableLiveData<List<SearchInfo>> = MutableLiveData()
    var pageData: MutableLiveData<PageObj<List<Wallpaper>>> = MutableLiveData()
    /**
     * Zero-based page index; the query offset is page * 20, so page 2 starts at row 40.
     */
    private var page: Int = 0


    private fun getDate(): Date {
        val calendar: Calendar = Calendar.getInstance()
        // Steps back one calendar month from now, so a date of 31 March becomes the last day of
        // February.
        calendar.add(Calendar.MONTH, -1)
        val time: Long = calendar.timeInMillis
        return Date(time)
    }

    fun getSearchList() {
        // Posts only on success with a non-null list; a failure leaves searchListData unchanged
        // and sets no error state.
        SearchManager.getSearchList() { isSuccess, infos ->
            if (isSuccess && infos != null) {
                searchListData.postValue(infos)
            }
        }
    }

    fun getSearchList(isRefresh: Boolean, name: String) {
        // Segmentation runs asynchronously, so the query starts from the segmenter's callback, not
        // from this call.
        JiebaSegmenter.getJiebaSegmenterSingleton().getDividedStringAsync(
                name,
                object : RequestCallback<java.util.ArrayList<String>> {
                    override fun onSuccess(result: ArrayList<String>?) {
                        if (null == result || result.isEmpty()) {
                            getSearchWallpaperList(isRefresh, arrayListOf(name))
                        } else {
                            val stringArrayList: ArrayList<String> = ArrayList()
                            stringArrayList.addAll(result)
                            // The whole input is appended after its segments, so input "ab" split
                            // into "a" and "b" searches for "a", "b" and "ab".
                            stringArrayList.add(name)
                            getSearchWallpaperList(isRefresh, stringArrayList)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        // Errors are surfaced only on refresh; a failed load-more posts nothing.
                        if (isRefresh) {
                            viewChange.refreshStatus.postValue(true)
                            viewChange.loadStatus.postValue(LoadLayout.ERROR)
                        }
                    }

                })
    }

    fun getSearchWallpaperList(isRefresh: Boolean, name: ArrayList<String>) {
        if (isRefresh) {
            page = 0
        }

        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // Without a zone nothing is posted at all, including no refresh or error status.
        if (null != cloudDBZone) {
            val query: CloudDBZoneQuery<Wallpaper> = CloudDBZoneQuery.where(Wallpaper::class.java)
            query.equalTo("auditStatus", AuditStatus.PASS.value)
            // The group wraps the OR chain, so the audit filter applies to every keyword; the
            // first keyword has no leading or().
            query.beginGroup()
            name.forEachIndexed { index, keyword ->
                Log.e("jay====", keyword + "======")
                if (index == 0) {
                    query.contains("name", keyword)
                } else {
                    query.or().contains("name", keyword)
                }
            }
            query.endGroup()
            query.orderByDesc("collectionNum")
            // Page 0 reads rows 0–19 and page 1 reads rows 20–39, ordered by collectionNum.
            query.limit(20, page * 20)
            val queryTask =
                    cloudDBZone.executeQuery(
                            query,
                            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
                    )
            queryTask.addOnSuccessListener(OnSuccessListener { snapshot ->
                val snapshotObjects = snapshot!!.snapshotObjects
                val wallpapers = ArrayList<Wallpaper>()
                try {
                    while (snapshotObjects.hasNext()) {
                        val wallpaper = snapshotObjects.next()
                        wallpapers.add(wallpaper)
                    }
                    // A page with fewer than 20 results is the last one
                    val isLastPage: Boolean = !(wallpapers.isNotEmpty() && wallpapers.size == 20)
                    viewChange.refreshStatus.postValue(true)
                    // The page is posted before the increment, so PageObj carries the index of the
                    // page just loaded.
                    pageData.postValue(PageObj(page, isRefresh, wallpapers, isLastPage))
                    // The counter advances only after a full page of 20, so repeating a load after
                    // a short last page fetches the same offset again.
                    if (!isLastPage) {
                        page++;
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                    // As in the failure listener below, a read error during load-more is only
                    // logged.
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    }
                } finally {
                    snapshot.release()
                }
            })?.addOnFailureListener(OnFailureListener { e ->
                LogUtils.e(e.toString())
                if (isRefresh) {
                    viewChange.refreshStatus.postValue(true)
                    viewChange.loadStatus.postValue(LoadLayout.ERROR)
                }
            })
        }
    }


}
