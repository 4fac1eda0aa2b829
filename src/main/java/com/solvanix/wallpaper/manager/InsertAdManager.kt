package com.solvanix.wallpaper.manager

import android.app.Activity
import com.kc.openset.ad.OSETInsertCache
import com.solvanix.wallpaper.manager.adset.AdSetInsertManager
import com.solvanix.wallpaper.manager.pocket.PocketInsertManager

object InsertAdManager {

    /**
     * Called when the main screen opens. The OpenSet interstitial cache of this build loads its
     * ad when it is shown, so there is nothing to fetch ahead.
     */
    fun loadCache(activity: Activity) {
    }

    /**
     * Shows an interstitial ad; ret(false) when neither OpenSet nor Pocket had one.
     */
    fun loadAd(activity: Activity, ret: (Boolean) -> Unit) {
        AdSetInsertManager.loadAd(activity) { success ->
            if (success) {
                ret(true)
            } else {
                PocketInsertManager.loadAd(activity, ret)
            }
        }
    }

    /**
     * Drops the listener the interstitial cache keeps, so it no longer holds the last request.
     */
    fun onDestroy() {
        OSETInsertCache.getInstance().setOSETListener(null)
    }
}
