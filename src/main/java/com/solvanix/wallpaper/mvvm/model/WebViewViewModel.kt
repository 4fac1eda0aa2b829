/*
 * Handles two actions for the web-view screen: clearing the session and sending the user to
 * LoginActivity, and looking up an app version whose result reaches the screen through appVersion
 * or a message.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.helper.AppVersionManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class WebViewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This is set only when AppVersionManager hands back a non-null version, so observers never
     * receive null through it.
     */
    var appVersion: MutableLiveData<AppVersion> = MutableLiveData()

    /**
     * This runs in a fixed order: the loading dialog closes and the message is queued, then the
     * stored user is cleared and AGConnect signs out, and only then does the login screen open.
     */
    fun toLogin() {
        viewChange.dismissLoadingDialog.call()
        viewChange.messageEvent.postValue("登录失效，请重新登录")
        WallpaperMMKVUtils.saveUserInfo(null)
        AGConnectAuth.getInstance().signOut()
        // Started from the application context, so the activity needs its own task
        ContextCompat.startActivity(
            getApplication<Application>(),
            Intent(getApplication<Application>(), LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            null
        )
    }

    fun fetchAppVersion() {
        // postValue can be called from any thread, and observers get the value on the main thread.
        AppVersionManager.getAppVersion(getApplication()) {
            if (it != null) {
                appVersion.postValue(it)
            } else {
               // A null result is taken to mean there is no update, so the screen only gets a
               // message.
               viewChange.messageEvent.postValue("已是最新版本")
            }
        }
    }
}
