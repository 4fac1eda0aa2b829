/*
 * Loads an interstitial ad, shows it as soon as it loads, and reports through ret: false on
 * failure and true when the ad is closed. Each call creates its own local ad object, and only the
 * click flag is shared across calls; it is reset at the start of every load.
 */
package com.solvanix.wallpaper.manager.pocket

import android.app.Activity
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.zh.pocket.ads.interstitial.InterstitialAD
import com.zh.pocket.ads.interstitial.InterstitialADListener
import com.zh.pocket.error.ADError

object PocketInsertManager {

    /**
     * Makes the 5-credit click reward and the click event happen once per load; later clicks only
     * keep the flag set.
     */
    private var isClick = false

    fun loadAd(activity: Activity,ret:(result: Boolean)->Unit) {
        isClick = false
        val interstitialAD = InterstitialAD(activity,"YOUR_INTERSTITIAL_AD_ID")
        interstitialAD.setInterstitialADListener(object : InterstitialADListener{
            override fun onFailed(error: ADError?) {
                ret(false)
            }

            override fun onSuccess() {
            }

            override fun onADLoaded() {
                // Shows the ad straight from the load callback, so a successful load always leads
                // to display.
                interstitialAD.showAD()
                ToastUtils.showLongToast(BaseApplication.context,"点击获取更多W币")
            }

            override fun onADExposure() {
            }

            override fun onADClicked() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5,"pocket  insert ad clicked") { _, _ ->

                    }
                    StatisticsManager.onEvent(BaseApplication.baseApplication,"click_insert_ad")
                }
                isClick = true
            }

            // No flag guards this branch: each onADClosed call reports true and adds 2, whether or
            // not the ad was clicked.
            override fun onADClosed() {
                ret(true)
                UserBalanceManager.updateUserBalance(2,"pocket  insert ad clicked") { _, _ ->

                }
            }
        })
        interstitialAD.load()
    }
}
