/*
 * Loads the given user's favourited wallpapers from Huawei Cloud DB in pages of 20 and posts each
 * page through pageData. getWallpaperList queries Collection rows for the user that have
 * isCollection true, newest updatedAt first. It turns each row into a minimal Wallpaper and posts
 * a PageObj with the page index, refresh flag, items and end flag. The page counter persists
 * between calls: a refresh resets it to 0 and each non-empty result advances it by one.
 */
package com.solvanix.wallpaper.mvvm.model.mine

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
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class CollectionWallpaperViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each post carries the page index it was fetched with, so a first page (0) can be told apart
     * from later ones.
     */
    var pageData = MutableLiveData<PageObj<List<Wallpaper>>>()
    /**
     * Zero-based index of the next page to fetch; only this class changes it.
     */
    private var page:Int = 0

    fun getWallpaperList(isRefresh: Boolean, user: UserInfo) {
        if(isRefresh){
            page = 0
        }
        // With no open zone nothing is queried and no status is posted.
        AGConnectCloudDBWrapper.cloudDBZone?.let {
            val cloudDBZoneQuery = CloudDBZoneQuery.where(Collection::class.java)
                .equalTo("userId", user.id).and()
                .equalTo("isCollection", true).orderByDesc("updatedAt")
            // The offset is page * 20, so page 2 skips 40 rows and returns rows 41 to 60.
            cloudDBZoneQuery.limit(20, page * 20)

            it.executeQuery(cloudDBZoneQuery, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<Collection>> {
                    override fun onSuccess(collectionCloudDBZoneSnapshot: CloudDBZoneSnapshot<Collection>) {
                        val snapshotObjects = collectionCloudDBZoneSnapshot.snapshotObjects
                        val list = mutableListOf<Collection>()
                        try {
                            while (snapshotObjects.hasNext()) {
                                val collection = snapshotObjects.next()
                                list.add(collection)
                            }
                            // Only an empty page ends the list. A short page of 7 items still
                            // counts as more data; the next call then returns nothing and marks
                            // the end.
                            val isEnd = list.size <= 0
                            val wallpaperList =  mutableListOf<Wallpaper>()
                            if(list.size > 0) {
                                list.forEach{
                                    val wallpaper = Wallpaper()
                                    wallpaper.id = it.wallpaperId
                                    wallpaper.imageStr = it.wallpaperImage
                                    wallpaper.copyrightType = 1
                                    wallpaperList.add(wallpaper)
                                }
                            }

                            viewChange.refreshStatus?.postValue(true)

                            pageData.postValue(
                                PageObj(
                                    page, isRefresh, wallpaperList, isEnd
                                )
                            )
                            // Advancing after the post keeps the posted PageObj on the index that
                            // was actually fetched.
                            if (!isEnd) {
                                page++
                            }
                        } catch (e: AGConnectCloudDBException) {
                            LogUtils.e("processQueryResult: " + e.message)
                            if(isRefresh){
                                viewChange.refreshStatus?.postValue(true)
                                viewChange.loadStatus?.postValue(LoadLayout.ERROR)
                            }
                        } finally {
                            collectionCloudDBZoneSnapshot.release()
                        }
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        LogUtils.e(e.toString())
                        // A failed load-more is only logged, and page stays unchanged, so the next
                        // call requests the same offset again.
                        if(isRefresh){
                            viewChange.refreshStatus?.postValue(true)
                            viewChange.loadStatus?.postValue(LoadLayout.ERROR)
                        }
                    }
                })

        }


    }
}
