/*
 * Records search terms in a Huawei Cloud DB zone and reads back recently popular ones. addSearch
 * looks up a SearchInfo by exact text, then either inserts a new record or raises its number by
 * one and upserts it. getSearchList returns up to 20 records created within the last month,
 * highest number first. Every method reads the shared zone from AGConnectCloudDBWrapper and does
 * no query or write when it is null, and all results arrive later through callbacks on the
 * returned tasks.
 */
package com.solvanix.wallpaper.helper

import com.huawei.agconnect.cloud.database.CloudDBZone
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import java.util.Calendar
import java.util.Date

object SearchManager {

    /**
     * Gives the cutoff one month before now; Calendar clamps the day of month to the shorter
     * month's length instead of overflowing.
     */
    private fun getDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return Date(calendar.timeInMillis)
    }

    /**
     * Reports (true, list) on success, (true, null) if reading the snapshot throws, and (false,
     * null) if the query fails; when the zone is null, ret is never called.
     */
    fun getSearchList(ret: (Boolean, List<SearchInfo>?) -> Unit) {
        val cloudDBZone: CloudDBZone? = AGConnectCloudDBWrapper.cloudDBZone
        if (cloudDBZone != null) {
            val query = CloudDBZoneQuery.where(SearchInfo::class.java)
            query.greaterThan("createdAt", getDate())
            query.orderByDesc("number")
            // At most 20 rows, starting at offset 0.
            query.limit(20, 0)
            cloudDBZone.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
                .addOnSuccessListener(OnSuccessListener { snapshot ->
                    val snapshotObjects = snapshot.snapshotObjects
                    val list = ArrayList<SearchInfo>()

                    try {
                        while (snapshotObjects.hasNext()) {
                            val searchInfo = snapshotObjects.next()
                            list.add(searchInfo)
                        }
                        ret(true, list)
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                        ret(true, null)
                    } finally {
                        // Released in finally so the snapshot is freed whether iteration finished
                        // or threw.
                        snapshot.release()
                    }


                })
                .addOnFailureListener(OnFailureListener { e ->
                    LogUtils.e(e.toString())
                    ret(false, null)
                })

        }
    }


    fun getSearchInfo(text: String?, ret: (SearchInfo?) -> Unit) {
        // Null or empty text, or no open zone, returns without calling ret.
        if (text.isNullOrEmpty()) {
            return
        }
        val query: CloudDBZoneQuery<SearchInfo> =
            CloudDBZoneQuery.where(SearchInfo::class.java)
        query.equalTo("text", text)
        // Only the first match is ever used, so at most one row is fetched.
        query.limit(1)
        val cloudDBZone: CloudDBZone = AGConnectCloudDBWrapper.cloudDBZone ?: return
        val queryTask: Task<CloudDBZoneSnapshot<SearchInfo>> = cloudDBZone.executeQuery(
            query,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        queryTask.addOnSuccessListener { snapshot ->
            var snapshotObjects: CloudDBZoneObjectList<SearchInfo> = snapshot.snapshotObjects
            var searchInfoList = ArrayList<SearchInfo>()
            try {
                while (snapshotObjects.hasNext()) {
                    var searchInfo: SearchInfo = snapshotObjects.next()
                    searchInfoList.add(searchInfo)
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: " + e.message)
            } finally {
                // ret runs inside finally, so a read error still reports a result: the record if
                // one was collected before the error, otherwise null.
                snapshot.release()
                if (searchInfoList.isNotEmpty()) {
                    ret(searchInfoList[0])
                } else {
                    ret(null)
                }
            }
        }.addOnFailureListener {
            ret(null)
        }

    }

    fun addSearch(text: String, ret: (Boolean) -> Unit) {
        // A null result means either no match or a failed query, and both lead to an insert.
        getSearchInfo(text) { searchInfo: SearchInfo? ->
            if (searchInfo == null) {
                addSearchInfo(text, ret)
            } else {
                updateSearchNum(searchInfo, 1) { _, _ ->

                }
            }
        }
    }


    private fun addSearchInfo(text: String, ret: (Boolean) -> Unit) {
        val searchInfo = SearchInfo()
        // Each call builds a new worker with fixed arguments and stores its next ID as a string.
        searchInfo.searchId = SnowflakeIdWorker(1, 1).nextId().toString()
        searchInfo.text = text
        searchInfo.createdAt = Date()
        searchInfo.updatedAt = Date()

        val cloudDBZone: CloudDBZone? = AGConnectCloudDBWrapper.cloudDBZone

        if (cloudDBZone != null) {
            // ret follows the upsert task's outcome; it is not called when the zone is null.
            cloudDBZone.executeUpsert(searchInfo)
                .addOnSuccessListener {
                    ret(true)

                }.addOnFailureListener {
                    ret(false)
                }


        }

    }


    private fun updateSearchNum(
        searchInfo: SearchInfo,
        number: Int,
        ret: (Boolean, SearchInfo) -> Unit
    ) {
        // A null number counts as 0, so incrementing by 1 gives 1, and a count of 4 becomes 5. The
        // passed object is changed in place before the write, so it holds the new count even if
        // the upsert fails.
        searchInfo.number = (searchInfo.number ?: 0L) + number
        searchInfo.updatedAt = Date()

        val cloudDBZone: CloudDBZone? = AGConnectCloudDBWrapper.cloudDBZone

        if (cloudDBZone != null) {
            cloudDBZone.executeUpsert(searchInfo)
                .addOnSuccessListener {
                    ret(true, searchInfo)

                }.addOnFailureListener {
                    ret(false, searchInfo)
                }


        }

    }


}
