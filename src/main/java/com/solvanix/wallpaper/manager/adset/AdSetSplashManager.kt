/*
 * Shows a splash ad inside the given ViewGroup through the shared OSETSplash instance, and answers
 * ret with true on close and false on error. The show call is the only SDK call made. isClick is
 * reset first, so the click reward can be paid again for this splash.
 */
package com.solvanix.wallpaper.manager.adset

import android.app.Activity
import android.view.ViewGroup
import com.kc.openset.OSETListener
import com.kc.openset.OSETSplash
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager

object AdSetSplashManager {

    private var isClick = false

    fun loadAd(view: ViewGroup, activity: Activity, ret: (Boolean) -> Unit) {
        isClick = false
        OSETSplash.getInstance()
            .show(activity, view, "YOUR_SPLASH_AD_ID", object : OSETListener {
                override fun onShow() {
                    ToastUtils.showLongToast(BaseApplication.baseApplication, "点击获取更多W币")
                }

                // Only the first click after loadAd credits 5 coins and logs click_sp_ad, which is
                // the same event name the fullscreen manager uses.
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

                override fun onClose() {
                    ret(true)
                }

                override fun onError(code: String?, message: String?) {
                    ret.invoke(false)
                }

            })
    }
}
