/*
 * Loads one category's network wallpapers in pages. getWallpaperList resets the shared page
 * counter on refresh, requests offset page*30 through ApiService, and posts each result to
 * pageData. An empty refresh instead sends refresh-done and error signals through viewChange.
 */
package com.solvanix.wallpaper.mvvm.model.category.net

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.view.load.LoadLayout
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.net.ApiService
import com.solvanix.wallpaper.net.RetrofitManager

//网络分类
class NetCategoryWallpaperViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Zero-based page index kept between calls. It becomes the request offset, so page 2 asks from
     * item 60.
     */
    private var page = 0
    var pageData = MutableLiveData<PageObj<MutableList<NetWallpaper>>>()

    /**
     * @param isRefresh Boolean
     * @param categoryId String
     */
    fun getWallpaperList(isRefresh: Boolean, categoryId: String) {
        // A refresh starts over at offset 0 before the request lambda reads page.
        if (isRefresh) {
            page = 0
        }
        launchFlow(
            {
                var apiService = RetrofitManager.instance.getService(ApiService::class.java)
                apiService.getNetWallpaperList(categoryId, page * 30)
            }, {}, {
                val vertical = it?.vertical
                // A null response and a null or empty vertical list both count as no data.
                if (it == null || vertical.isNullOrEmpty()) {
                    // On refresh, the view is told refreshing ended and shows the error layout. On
                    // load-more, a PageObj with a null list and the flag set marks the end, and
                    // page stays the same.
                    if (isRefresh) {
                        //网络下拉刷新 ,没数据
                        viewChange.refreshStatus.postValue(true)
                        viewChange.loadStatus.postValue(LoadLayout.ERROR)
                    } else {
                        //分页
                        pageData.postValue(PageObj(page, isRefresh, null, true))
                    }
                } else {
                    var isNoMore = it.vertical == null || it.vertical!!.size <= 0
                    viewChange.refreshStatus.postValue(true)
                    pageData.postValue(PageObj(page, isRefresh, it.vertical?.toMutableList(), isNoMore))
                    // page advances only here, after a non-empty result, so the next load-more
                    // asks for the following offset.
                    if (!isNoMore) page++
                }
            }, { code, errorMsg ->
                viewChange.messageEvent.postValue(errorMsg)
            }, {

            }, false
        )
    }


}
