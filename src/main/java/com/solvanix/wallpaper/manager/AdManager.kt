package com.solvanix.wallpaper.manager

import android.app.Application

/**
 * Entry point of the ad facades. Every ad is asked from OpenSet first; when OpenSet has none, the
 * same request goes to Pocket (see SplashAdManager, InsertAdManager, RewardedManager).
 */
object AdManager {

    /**
     * Neither ad SDK in this build needs a start-up call: each one loads its ad when it is asked
     * for. ret(true) lets the splash ad be requested.
     */
    fun initAd(app: Application, ret: (Boolean) -> Unit) {
        ret(true)
    }
}
