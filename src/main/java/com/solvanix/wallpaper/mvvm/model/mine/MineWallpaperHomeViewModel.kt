/*
 * Holds the profile being viewed and loads that user's page-view count and collection count into
 * two LiveData fields. userInfo must be set before calling the getters, or they return without
 * loading anything.
 */
package com.solvanix.wallpaper.mvvm.model.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.wallpaper.helper.CollectionManager
import com.solvanix.wallpaper.helper.PageViewsManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo

class MineWallpaperHomeViewModel(application: Application) : BaseViewModel(application) {
    var userInfo: UserInfo? = null
    val pageViewsLiveData = MutableLiveData<Long>()
    val collectionLiveData = MutableLiveData<Long>()

    fun getPageViews() {
        if (userInfo == null)
            return
        // The callback assigns value directly, which LiveData allows only on the main thread.
        PageViewsManager.getPageViews(userInfo?.id ?: ""){
            pageViewsLiveData.value = it
        }
    }

    /**
     * 更新主页浏览次数
     */
    fun updatePageViews() {
        // Unlike the getters, this passes userInfo through even when it is null.
        PageViewsManager.updatePageViews(userInfo)
    }

    fun getCollectionNum() {
        userInfo ?: return
        CollectionManager.getUserCollectionNum(userInfo?.id ?: ""){
            collectionLiveData.value = it
        }
    }
}
