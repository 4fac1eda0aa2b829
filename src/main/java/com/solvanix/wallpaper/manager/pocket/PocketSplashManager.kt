/*
 * Shows one splash ad per loadAd call and reports the result to the caller through ret: true when
 * the ad is dismissed, false when it fails to load. When the ad is exposed, a toast and a
 * statistics event fire. The first click on that ad also triggers a balance update and another
 * event. State lives in this singleton, so each loadAd call replaces the previous ad and resets
 * the click flag.
 */
package com.solvanix.wallpaper.manager.pocket

import android.app.Activity
import android.view.ViewGroup
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.zh.pocket.ads.splash.SplashAD
import com.zh.pocket.ads.splash.SplashADListener
import com.zh.pocket.error.ADError

object PocketSplashManager {
    /**
     * Holds the ad from the latest loadAd call and is overwritten on every call.
     */
    private var mSplashAD: SplashAD? = null;
    /**
     * Keeps the click handling to once per loadAd call, however many click callbacks the ad
     * raises.
     */
    private var isClick = false;

    /**
     * 请求广告
     * @param view for add view
     * @param activity activity
     */
    fun loadAd(view: ViewGroup, activity: Activity, ret: (isFinish: Boolean) -> Unit) {
        mSplashAD = SplashAD(activity, "54591")
        // Reset before the new listener exists, so the first click on this ad counts even after an
        // earlier ad was clicked.
        isClick = false;
        mSplashAD!!.splashADListener = object : SplashADListener {

            override fun onADDismissed() {
                ret(true);
            }

            /**
             * 加载失败回调
             * @param error 错误信息
             */
            override fun onFailed(error: ADError?) {
                LogUtils.e("=====" + error?.toString())
                ret(false);
            }

            override fun onADExposure() {
                ToastUtils.showLongToast(
                    BaseApplication.baseApplication,
                    "点击获取更多W币"
                );
                StatisticsManager.onEvent(
                    BaseApplication.baseApplication,
                    "exposure_sp_ad"
                )
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADClicked() {
                // Later clicks on the same ad skip the balance update and event, because the flag
                // is set below whether or not this branch ran.
                if (!isClick) {
                    UserBalanceManager.updateUserBalance(5, "PocketAd  splash ad clicked") { _, _ -> }
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "click_sp_ad"
                    )
                }
                isClick = true;
            }
        }
        // Called after the listener is attached, so every callback raised while showing reaches
        // it.
        mSplashAD?.show(view);
    }
}
