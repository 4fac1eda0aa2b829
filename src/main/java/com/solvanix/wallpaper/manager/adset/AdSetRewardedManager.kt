/*
 * Shows a rewarded video from the shared OSETRewardVideoCache, credits coins for the first click
 * and for the reward, and answers the caller through ret. Each call resets isClick and installs a
 * fresh listener on the singleton cache before showAd, so a later call takes over the callbacks
 * from an earlier one. ret receives false on error and true on close; the reward callback does not
 * call ret.
 */
package com.solvanix.wallpaper.manager.adset

import android.app.Activity
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager

object AdSetRewardedManager {

    private var isClick = false

    fun loadRewardAd(
        activity: Activity,
        isAddBalance: Boolean = true,
        amount: Int = 15,
        ret: (Boolean) -> Unit
    ) {
        isClick = false
        OSETRewardVideoCache.getInstance().setOSETVideoListener(object :
            OSETVideoListener {
            override fun onLoad() {
                LogUtils.e("===onLoad===")
            }

            override fun onShow(key: String?) {
                ToastUtils.showLongToast(BaseApplication.baseApplication, "点击获取更多W币")
            }
            override fun onError(code: String?, message: String?) {
                LogUtils.e("====" + code + "===" + message)
                ret.invoke(false)
            }

            override fun onVideoStart() {
                LogUtils.e("===onVideoStart===")
            }

            override fun onVideoEnd(key: String?) {
                LogUtils.e("===onVideoEnd  $key===")
            }

            // Only the first click per call credits 5 coins and logs click_reward_ad; later clicks
            // just keep isClick set.
            override fun onClick() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5, "PocketAd  rewarded clicked ") { _, _ ->
                    }
                    // 点击行为统计
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "click_reward_ad"
                    )
                }
                isClick = true
            }

            override fun onClose(key: String?) {
                ret(true)
            }

            override fun onReward(key: String?) {
                // Credits amount (15 by default) whenever onReward fires and isAddBalance is true.
                // No once-only flag or amount > 0 check applies here, so each onReward call
                // credits again.
                if (isAddBalance) {
                    // 奖励
                    UserBalanceManager.updateUserBalance(amount, "PocketAd  rewarded reward ") { _, _ ->
                    }
                }

            }

        }).showAd(activity)

    }
}
