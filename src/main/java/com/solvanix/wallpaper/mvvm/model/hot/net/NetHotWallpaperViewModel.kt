/*
 * Loads hot or new network wallpapers one page at a time and publishes each page through pageData
 * for the view to observe. Both loaders share one page counter, so a refresh of either resets it,
 * and each non-empty page advances it for whichever list is requested next. An empty result on
 * refresh shows an error state, an empty later page is posted as empty, and failures only post the
 * message.
 */
package com.solvanix.wallpaper.mvvm.model.hot.net

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.mvvm.entity.ret.NetWallpaperObj
import com.solvanix.wallpaper.net.ApiService
import com.solvanix.wallpaper.net.RetrofitManager

class NetHotWallpaperViewModel(application: Application): BaseViewModel(application) {

    /**
     * Zero-based page index; the request offset is page * 30, so page 2 asks for items from offset
     * 60.
     */
    private var page = 0
    var pageData = MutableLiveData<PageObj<List<NetWallpaper>>>()

    fun getHotWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        launchFlow(
            block = {
                // the API pages by item offset, 30 items per page
                RetrofitManager.instance.getService(ApiService::class.java).getNetWallpaperHotList(page * 30)
            },
            onStart = {

            },
            onSuccess = { result: NetWallpaperObj? ->
                var isEmpty = true
                if (result == null || result.vertical.isNullOrEmpty()) {
                    // An empty first page stops the refresh indicator and shows the error layout
                    // without posting any pageData.
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    } else {
                        // A later empty page is posted with a null list and isEmpty true, and page
                        // stays put so the next call asks for the same offset.
                        pageData.postValue(PageObj(page, isRefresh, null, isEmpty))
                    }
                } else {
                    val listIsEmpty = result.vertical?.size?:0<=0
                    // Reaching this branch means vertical is non-null and non-empty, so isEmpty is
                    // false here.
                    isEmpty = if (result.vertical == null) true else listIsEmpty
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(PageObj(page, isRefresh, result.vertical, isEmpty))
                    if (!isEmpty) {
                        // Advancing after the post means the posted PageObj carries the index that
                        // was just loaded.
                        page++
                    }
                }
            },
            onError = { code, msg ->
                viewChange.messageEvent.postValue(msg)
            },
            {

            },
            false
        )
    }

    /**
     * Mirrors getHotWallpaperList against the new-list endpoint, with the same paging and
     * empty-result handling.
     */
    fun getNewWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        launchFlow(
            block = {
                // the API pages by item offset, 30 items per page
                RetrofitManager.instance.getService(ApiService::class.java).getNetWallpaperNewList(page * 30)
            },
            onStart = {

            },
            onSuccess = { result: NetWallpaperObj? ->
                var isEmpty = true
                if (result == null || result.vertical.isNullOrEmpty()) {
                    if (isRefresh) {
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    } else {
                        pageData.postValue(PageObj(page, isRefresh, null, isEmpty))
                    }
                } else {
                    val listIsEmpty = result.vertical?.size?:0<=0
                    isEmpty = if (result.vertical == null) true else listIsEmpty
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(PageObj(page, isRefresh, result.vertical, isEmpty))
                    if (!isEmpty) {
                        page++
                    }
                }
            },
            onError = { code, msg ->
                viewChange.messageEvent.postValue(msg)
            },
            {

            },
            false
        )
    }
}
