/*
 * Fetches the category list from ApiService through launchFlow without a loading dialog and
 * publishes it on listData. Error messages go to viewChange.messageEvent.
 */
package com.solvanix.wallpaper.mvvm.model.category.net

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.wallpaper.mvvm.entity.net.NetCategory
import com.solvanix.wallpaper.net.ApiService
import com.solvanix.wallpaper.net.RetrofitManager

class NetCategoryHomeViewModel(application: Application) : BaseViewModel(application) {

    var listData = MutableLiveData<List<NetCategory>>()

    fun getCategory() {
        launchFlow(
            block = {
                RetrofitManager.instance.getService(ApiService::class.java).getCategory() },
            onStart = { },
            onSuccess = {
                it?.let {
                   // A null response is skipped, so listData keeps its previous value.
                   listData.postValue(it.category)
                }
            },
            onError = { _, message ->
                viewChange.messageEvent.postValue(message)
            },
            onComplete = {},
            isShowDialog = false
        )
    }

}
