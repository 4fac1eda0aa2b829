/*
 * Loads a fullscreen video ad, shows it as soon as it has loaded, and turns its many callbacks
 * into a single boolean result plus balance credits. loadFullscreenAd resets both flags, creates
 * the ad with a listener and then starts loading. onADLoaded calls showAd, and the completion,
 * close and success callbacks all go through adOnSuccess. All state sits in this singleton's
 * fields, so a new load replaces the previous ad and resets its flags.
 */
package com.solvanix.wallpaper.manager.pocket

import android.app.Activity
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener
import com.zh.pocket.error.ADError

object PocketFullscreenManager {

    /**
     * Set by loadFullscreenAd; showAd and destroy act on the most recently created ad, and destroy
     * clears it.
     */
    private var mFullscreenVideoAD: FullscreenVideoAD? = null

    /**
     * Set on the first click of a load, so later clicks on the same ad add no further 5 credits
     * and log no further click event.
     */
    private var isClick = false

    /**
     * Guards adOnSuccess so that only the first of onVideoComplete, onADClosed or onSuccess takes
     * effect for each load.
     */
    private var isSuc = false

    fun loadFullscreenAd(activity :Activity,isAddBalance : Boolean = true,amount : Int = 15, ret:(result: Boolean)->Unit) {
        isClick = false
        isSuc   = false
        mFullscreenVideoAD = FullscreenVideoAD(activity,"YOUR_FULLSCREEN_AD_ID")
        mFullscreenVideoAD?.setFullscreenVideoADListener(object : FullscreenVideoADListener{
            override fun onFailed(error: ADError) {
                LogUtils.e("=====$error")
                // A failure reports false; the success path is never entered, so no balance is
                // credited.
                ret(false)
            }

            override fun onADShow() {

            }

            override fun onPreload() {

            }

            override fun onADLoaded() {
                ToastUtils.showLongToast(BaseApplication.baseApplication,"点击获取更多W币")
                // Shows the ad with the activity captured when the load began.
                showAd(activity)
            }

            override fun onADExposure() {
                StatisticsManager.onEvent(BaseApplication.baseApplication,"exposure_fullscreen_ad")
            }

            override fun onADClicked() {
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5,"PocketAd  fullscreen clicked") { _, _ ->

                    }
                    StatisticsManager.onEvent(BaseApplication.baseApplication,"click_fullscreen_ad")
                }
                isClick = true
            }

            override fun onVideoCached() {

            }

            override fun onSkippedVideo() {

            }

            override fun onVideoComplete() {
                adOnSuccess(isAddBalance,amount, ret)
            }

            override fun onADClosed() {
                adOnSuccess(isAddBalance,amount, ret)
            }

            override fun onSuccess() {
                adOnSuccess(isAddBalance,amount, ret)
            }
        })
        loadAd()
    }

    // Several callbacks signal completion; only the first one reports success and adds balance.
    fun adOnSuccess(isAddBalance: Boolean = true,amount: Int = 15,ret:(result: Boolean) -> Unit) {
        // ret(true) is called before the balance update starts; with amount 0 or isAddBalance
        // false, ret still gets true but nothing is credited.
        if (!isSuc) {
            isSuc = true
            ret(true)
            if (amount > 0 && isAddBalance) {
                UserBalanceManager.updateUserBalance(amount,"PocketAd  fullscreen complete") { _, _ ->

                }
            }
        }
    }

    private fun loadAd() {
        mFullscreenVideoAD?.loadAD()
    }

    fun showAd(activity: Activity) {
        // If the activity is already destroyed the ad is not shown, and this method reports
        // nothing through ret.
        if (mFullscreenVideoAD != null && !activity.isDestroyed) {
            mFullscreenVideoAD?.showAD(activity)
        }
    }


    fun destroy() {
        // After this call, showAd does nothing until loadFullscreenAd creates a new ad.
        mFullscreenVideoAD?.let {
            it.destroy()
            mFullscreenVideoAD = null
        }
    }
}
