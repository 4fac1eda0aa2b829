/*
 * Shows a full-screen video ad, credits coins to the user along the way and reports the outcome to
 * the caller through ret. Each call builds a new OSETFullVideo, tags it with the stored user id,
 * registers a listener on load and calls showAd straight afterwards. The two flags belong to the
 * object, so every call shares them, and each call resets them at its start.
 */
package com.solvanix.wallpaper.manager.adset

import android.app.Activity
import com.kc.openset.OSETFullVideo
import com.kc.openset.OSETVideoListener
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

object AdSetFullscreenManager {

    /**
     * Set once onReward has answered the caller. It stops onReward from crediting a second time
     * and stops onClose from calling ret again.
     */
    private var isSuc = false

    private var isClick = false


    fun loadFullscreenAd(
        activity: Activity,
        isAddBalance: Boolean = true,
        amount: Int = 15,
        ret: (Boolean) -> Unit
    ) {
        val oSetFullVideo = OSETFullVideo()
        isClick = false
        isSuc = false
        // Falls back to "0" when no user info is stored.
        val id = WallpaperMMKVUtils.getUserInfo()?.id ?: "0"
        oSetFullVideo.setUserId(id)
        oSetFullVideo.load(activity, "YOUR_FULLSCREEN_AD_ID", object : OSETVideoListener {
            override fun onLoad() {

            }

            override fun onShow(key: String?) {
                ToastUtils.showLongToast(BaseApplication.baseApplication, "点击获取更多W币")
                StatisticsManager.onEvent(BaseApplication.baseApplication, "exposure_fullscreen_ad")
            }
            override fun onError(code: String?, message: String?) {
                ret.invoke(false)
            }

            override fun onVideoStart() {
            }

            override fun onVideoEnd(key: String?) {
            }

            // Only the first click per load credits 5 coins and logs the event; isClick stays true
            // until the next loadFullscreenAd call resets it.
            override fun onClick() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5, "PocketAd  splash ad clicked") { _, _ ->
                    }
                    // 点击行为统计
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "click_sp_ad"
                    )
                }
                isClick = true
            }

            override fun onClose(key: String?) {
                // A rewarded ad has already answered in onReward.
                if (!isSuc) ret.invoke(true)
            }

            override fun onReward(key: String?) {
                if (!isSuc) {
                    isSuc = true
                    ret.invoke(true)
                    // With the defaults the user gets 15 coins; amount 0 or isAddBalance false
                    // still answers true but credits nothing.
                    if (amount >0 && isAddBalance) {
                        UserBalanceManager.updateUserBalance(
                            amount,
                            "adset  fullscreen complete"
                        ) { _, _ ->

                        }
                    }
                }

            }

        })
        oSetFullVideo.showAd(activity)
    }
}
