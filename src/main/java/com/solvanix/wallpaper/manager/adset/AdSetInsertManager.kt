/*
 * Shows an interstitial from the shared OSETInsertCache and reports the result through ret: true
 * on close, false on error. Every call replaces the cache's listener, so only the latest caller is
 * notified.
 */
package com.solvanix.wallpaper.manager.adset

import android.app.Activity
import com.kc.openset.OSETListener
import com.kc.openset.ad.OSETInsertCache
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager

object AdSetInsertManager {

    private var isClick = false

    fun loadAd(activity: Activity, ret: (Boolean) -> Unit) {
        isClick = false
        OSETInsertCache.getInstance().setOSETListener(object : OSETListener {
            // Showing the ad alone earns 2 coins, and the toast appears only when the balance
            // update reports success.
            override fun onShow() {
                // 奖励
                UserBalanceManager.updateUserBalance(2, "adset  insert ad clicked") { _, success ->
                    if (success) ToastUtils.showLongToast(
                        BaseApplication.context,
                        "成功获得2个W币奖励🌹，点击获取更多W币"
                    )
                }
            }

            // The 5-coin click reward and the click event are sent once per loadAd, because
            // isClick is reset at its start.
            override fun onClick() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5, "adset  insert ad clicked") { _, _ ->
                    }
                    // 点击行为统计
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "click_insert_ad"
                    )
                }
                isClick = true
            }

            override fun onClose() {
                // Close answers true whether or not the ad was clicked.
                ret(true)
            }

            override fun onError(code: String?, message: String?) {
                LogUtils.e("=" + code + "========" + message)
                ret.invoke(false)
            }

        }).showAd(activity)
    }
}
