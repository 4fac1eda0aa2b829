package com.solvanix.wallpaper.manager

import android.app.Activity
import com.kc.openset.ad.OSETRewardVideoCache
import com.solvanix.wallpaper.manager.adset.AdSetRewardedManager
import com.solvanix.wallpaper.manager.pocket.PocketRewardedManager

object RewardedManager {

    /**
     * Called when the main screen opens. The OpenSet reward video cache of this build loads its
     * ad when it is shown, so there is nothing to fetch ahead.
     */
    fun loadCache(activity: Activity) {
    }

    /**
     * Shows a reward video. When isAddBalance is true the reward adds amount W coins. callback(true)
     * once the ad was watched and closed, callback(false) when neither OpenSet nor Pocket had one.
     */
    fun loadRewardAd(
        activity: Activity,
        isAddBalance: Boolean = true,
        amount: Int = 15,
        callback: (Boolean) -> Unit
    ) {
        AdSetRewardedManager.loadRewardAd(activity, isAddBalance, amount) { success ->
            if (success) {
                callback(true)
            } else {
                PocketRewardedManager.loadRewardAd(activity, isAddBalance, amount, callback)
            }
        }
    }

    /**
     * Releases the Pocket reward video and the listener the OpenSet cache keeps.
     */
    fun destroy() {
        PocketRewardedManager.destroy()
        OSETRewardVideoCache.getInstance().setOSETVideoListener(null)
    }
}
