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

            override fun onShow(p0: String?) {
                ToastUtils.showLongToast(BaseApplication.baseApplication, "点击获取更多W币")
            }
            override fun onError(p0: String?, p1: String?) {
                LogUtils.e("====" + p0 + "===" + p1)
                ret.invoke(false)
            }

            override fun onVideoStart() {
                LogUtils.e("===onVideoStart===")
            }

            override fun onVideoEnd(p0: String?) {
                LogUtils.e("===onVideoEnd  $p0===")
            }

            override fun onClick() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5, "PocketAd  rewarded clicked ") { msg, code ->
                    }
                    // 点击行为统计
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "click_reward_ad"
                    )
                }
                isClick = true
            }

            override fun onClose(p0: String?) {
                ret(true)
            }

            override fun onReward(p0: String?) {
                if (isAddBalance) {
                    // 奖励
                    UserBalanceManager.updateUserBalance(amount, "PocketAd  rewarded reward ") { msg, code ->
                    }
                }

            }

        }).showAd(activity)

    }
}
