/*
 * Loads a rewarded video ad, shows it once it has loaded, credits the reward on onReward and
 * reports the result when the ad closes. loadRewardAd stores the ad in the shared field, attaches
 * the listener and starts loading; onADLoaded resets the click flag and calls showAd. The reward
 * credit and the result are separate, so ret(true) comes from onADClosed even if onReward never
 * fired. isAddBalance false skips only the toast and the reward credit, not the 5-credit click
 * reward.
 */
package com.solvanix.wallpaper.manager.pocket

import android.app.Activity
import android.util.Log
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.zh.pocket.ads.reward_video.RewardVideoAD
import com.zh.pocket.ads.reward_video.RewardVideoADListener
import com.zh.pocket.error.ADError

object PocketRewardedManager {

    private var mRewardVideoAD: RewardVideoAD? = null

    /**
     * Reset in onADLoaded rather than at the start of loadRewardAd, so the previous ad's value
     * remains until the new ad finishes loading.
     */
    private var isClick = false

    fun loadRewardAd(activity :Activity,isAddBalance : Boolean = true,amount : Int = 15, ret:(result: Boolean)->Unit) {
        mRewardVideoAD = RewardVideoAD(activity,"YOUR_REWARD_VIDEO_AD_ID")
        mRewardVideoAD?.setRewardVideoADListener(object : RewardVideoADListener{
            override fun onFailed(error: ADError) {
                LogUtils.e("=====$error")
                ret(false)
            }

            override fun onADShow() {
                Log.e("===","=====onADShow")
                if (isAddBalance) {
                    ToastUtils.showLongToast(BaseApplication.baseApplication,"点击获取更多W币")
                }
            }

            override fun onSuccess() {

            }

            override fun onADLoaded() {
                isClick = false
                showAd(activity)
            }

            override fun onADExposure() {
                StatisticsManager.onEvent(BaseApplication.baseApplication,"exposure_reward_ad")
            }

            // Credits amount, 15 by default, on each onReward call, with no once-only flag.
            override fun onReward() {
                if (isAddBalance) {
                    UserBalanceManager.updateUserBalance(amount,"PocketAd  rewarded reward ") { _, _ ->

                    }
                }
                Log.e("===","=====onReward")
            }

            override fun onADClicked() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5,"PocketAd  rewarded clicked ") { _, _ ->

                    }
                    StatisticsManager.onEvent(BaseApplication.baseApplication,"click_reward_ad")
                }
                isClick = true
            }

            override fun onVideoCached() {

            }

            override fun onVideoComplete() {

            }

            // Reports true on close whether or not the reward was granted.
            override fun onADClosed() {
                ret(true)
            }

            override fun onSkippedVideo() {

            }
        })
        loadAd()
    }

    private fun loadAd() {
        mRewardVideoAD?.loadAD()
    }

    fun showAd(activity: Activity) {
        if (mRewardVideoAD != null && !activity.isDestroyed) {
            // The activity is used only for the isDestroyed check; showAD takes no argument here.
            mRewardVideoAD?.showAD()
        }
    }


    fun destroy() {
        mRewardVideoAD?.let {
            it.destroy()
            mRewardVideoAD = null
        }
    }
}
