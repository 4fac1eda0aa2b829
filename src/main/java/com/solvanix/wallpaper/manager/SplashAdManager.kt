package com.solvanix.wallpaper.manager

import android.app.Activity
import android.view.ViewGroup
import com.solvanix.wallpaper.manager.adset.AdSetSplashManager
import com.solvanix.wallpaper.manager.pocket.PocketSplashManager

object SplashAdManager {

    /**
     * Shows the splash ad in container. ret(true) when the ad was shown and closed, ret(false)
     * when neither OpenSet nor Pocket had one.
     */
    fun loadAd(container: ViewGroup, activity: Activity, ret: (Boolean) -> Unit) {
        AdSetSplashManager.loadAd(container, activity) { success ->
            if (success) {
                ret(true)
            } else {
                PocketSplashManager.loadAd(container, activity, ret)
            }
        }
    }
}
