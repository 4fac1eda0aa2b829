/*
 * Runs the app's launch screen, gating startup on a stored agreement flag: on first launch a
 * non-cancelable agreement dialog must be accepted, while later launches skip it. Acceptance (or
 * the saved flag) triggers push setup plus the view model's initData, whose callback starts the
 * push, statistics and ad SDKs. The ad SDK's init result decides whether a splash ad is loaded or
 * a three-second wait is posted. Every path ends in startActivity, which opens the main or login
 * screen depending on the stored login state.
 */
package com.solvanix.wallpaper

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.CustomDialog
import com.solvanix.base.interfaces.OnNextAction
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ActivityManager
import com.solvanix.utils.AppUtils
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.databinding.ActivitySplashBinding
import com.solvanix.wallpaper.manager.AdManager
import com.solvanix.wallpaper.manager.SplashAdManager
import com.solvanix.wallpaper.mvvm.model.SplashViewModel
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.push.PushMessageManager
import com.solvanix.wallpaper.utils.ViewUtils
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity

/**
 * 欢迎界面
 */
@AndroidEntryPoint
class SplashActivity : WBaseActivity<SplashViewModel, ActivitySplashBinding>() {

    override fun getContentLayout(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Builds the version label from the app name string, " V" and the installed version name.
        mBinding.tvAppName.text = mContext.getString(R.string.app_name) + " V" + AppUtils.getAppVersionName(mContext)
    }

    override fun initTitle(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fullScreen(true)
            .navigationBarColor(R.color.transparent)
            .statusBarColor(R.color.transparent)
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val flag = WallpaperMMKVUtils.isShowAgreement()
        // The !! assumes the stored flag is never null; a null value would throw here.
        if (!flag!!) {
            //显示协议弹窗
            showAgreementDialog()
        } else {
            // Calls the private no-argument initData overload, not this override, so there is no
            // recursion.
            initData()

            //初始化推送
            initPush()
        }
    }

    /**
     * 显示隐私弹窗
     */
    private fun showAgreementDialog() {
        // Because setCancelable(false) is applied below, only the two buttons can close the
        // dialog.
        CustomDialog.build(
            mBaseActivity as AppCompatActivity,
            R.layout.layout_agreement_dialog
        ) { dialog, v ->
            val tvContentTwo = v.findViewById<TextView>(R.id.tv_content2)
            val confirmContent = mContext.getString(R.string.splash_agreement_confirm_content)
            tvContentTwo.text = confirmContent
            val agreement = mContext.getString(R.string.splash_agreement)
            val privacy = mContext.getString(R.string.splash_privacy)

            val keywords = arrayOf(agreement, privacy)
            // Each string in keywords is highlighted inside confirmContent, so both keywords must
            // appear in that text. The clicked keyword comes back in onNext.
            ViewUtils.setHighLightKeyWord(mContext, tvContentTwo, confirmContent, R.color.black, object : OnNextAction<String> {
                override fun onNext(t: String?) {
                    // A null keyword is ignored. A match on the agreement string opens the
                    // agreement page, and any other keyword (the privacy string) opens the privacy
                    // page.
                    t?.let { s ->
                        when (s) {
                            agreement -> {
                                WebViewActivity.startWebViewActivity(mContext, "http://www.wallpaper-app.example/agreement.html")
                            }

                            else -> {
                                WebViewActivity.startWebViewActivity(mContext, "http://www.wallpaper-app.example/privacy_protocol.html")
                            }
                        }
                    }
                }
            }, *keywords)

            // Declining exits the app without saving the flag, so the dialog shows again on the
            // next launch.
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.doDismiss()
                ActivityManager.appExit(mContext)
            }

            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                dialog.doDismiss()
                // The flag is saved before startup continues, so later launches take the direct
                // path in initData. The same init steps then run as in that path.
                WallpaperMMKVUtils.setShowAgreement(true)
                initData()
                initPush()
            }
        }.setCancelable(false).setFullScreen(true).show()
    }

    /**
     * Runs only from the view model's initData callback, so SDK setup waits for that step to
     * finish.
     */
    private fun initSDK() {
        //初始化SDK
        JPushInterface.init(this)
        initStatisticsManager()
        initAds()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mViewModel.initData {
            LogUtils.e("===initData===")

            initSDK()
        }
    }

    /**
     * 初始化统计
     */
    private fun initStatisticsManager() {
        StatisticsManager.initStatistics(BaseApplication.baseApplication, false, false)
    }

    /**
     * 初始化广告SDK
     */
    private fun initAds() {
        AdManager.initAd(BaseApplication.baseApplication) {
            // A splash ad is loaded only when ad init reports success and
            // WallpaperUtils.isShowAdUI() is true. Otherwise navigation is posted on the container
            // after 3000 ms.
            if (it && WallpaperUtils.isShowAdUI()) {
                loadAd()
            } else {
                mBinding.splashContainer.postDelayed({
                    startActivity()
                }, 3000)
            }
        }
    }

    /**
     * 初始化推送
     */
    private fun initPush() {
        PushMessageManager.initPush()
    }

    /**
     * 加载开屏广告
     */
    private fun loadAd() {
        SplashAdManager.loadAd(mBinding.splashContainer, this) {
            LogUtils.e("===loadAd====${it}=")
            // A true result navigates at once, while false waits 3000 ms before moving on.
            if (it) {
                startActivity()
            } else {
                mBinding.splashContainer.postDelayed({
                    startActivity()
                }, 3000)
            }
        }
    }

    /**
     * 跳转
     */
    private fun startActivity() {
        // The stored login state picks the target screen, and both calls pass null and true to the
        // base startActivity.
        if (WallpaperMMKVUtils.isLogin()) {
            startActivity(MainActivity::class.java, null, true)
        } else {
            startActivity(LoginActivity::class.java, null, true)
        }
    }


}
