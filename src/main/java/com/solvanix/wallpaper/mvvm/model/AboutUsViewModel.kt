/*
 * Asks AppVersionManager for version data and passes the answer to the screen. fetchAppVersion
 * posts a non-null result to appVersion, and a null result instead sends a fixed message through
 * viewChange.messageEvent, so observers get exactly one of the two.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.wallpaper.helper.AppVersionManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion

class AboutUsViewModel(application: Application) : BaseViewModel(application) {

    var appVersion: MutableLiveData<AppVersion> = MutableLiveData()

    fun fetchAppVersion() {
        AppVersionManager.getAppVersion(getApplication<Application>()) {
            if (it != null) {
                appVersion.postValue(it)
            } else {
                viewChange.messageEvent.postValue("已是最新版本")
            }
        }
    }
}
