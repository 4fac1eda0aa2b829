/*
 * Shows a web page from the intent's "url" extra and sends every link the page tries to open
 * through jumpWeb, which sorts links by substring. Update links fetch an app version, and its
 * LiveData result opens an update dialog. Video links pass a W-coin balance check and a 15-coin
 * charge before loading, a few links are dropped, and the rest load in place. currentUrl is the
 * shared state: initView reads it, initData loads it, each loadUrl replaces it, and the refresh
 * button reloads it. The back key walks the web view's history before it closes the activity.
 */
package com.solvanix.wallpaper.mvvm.ui.duanju

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityWebViewBinding
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.mvvm.model.WebViewViewModel
import com.solvanix.wallpaper.mvvm.ui.vip.ActBuyVIPHome
import com.solvanix.wallpaper.utils.AppDownloadManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.solvanix.web.OnWebViewListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DuanjuActivity : WBaseActivity<WebViewViewModel, ActivityWebViewBinding>() {
    companion object {
        /**
         * The extras are read back in initView under the keys "url" and "isShowTop".
         */
        fun startDuanjuActivity(context: Context, url: String, isShowTop: Boolean? = true) {
            val intent = Intent(context, DuanjuActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isShowTop", isShowTop)
            context.startActivity(intent)
        }
    }
    private var titleView: ITitleView? = null
    private var appDownloadManager: AppDownloadManager? = null
    /**
     * Holds the last URL given to loadUrl, so refresh reloads that URL rather than the web view's
     * current history entry.
     */
    private var currentUrl = ""
    override fun getContentLayout(): Int {
        return R.layout.activity_web_view
    }
    override fun initTitleView(iTitleView: ITitleView) {
        titleView = iTitleView
        iTitleView?.rightImageView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                loadUrl(currentUrl)
            }

        })
        titleView?.setRightImg(ResourcesUtils.getDrawable(this@DuanjuActivity, R.mipmap.ic_web_refresh))
        titleView?.setOnLeftClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        currentUrl =  intent.getStringExtra("url").toString()
        val isShowTop =  intent.getBooleanExtra("isShowTop",true)
        mBinding.wvWebView.init(mBaseActivity, false, object : OnWebViewListener {
            override fun onPageStarted(view: WebView?, url: String?) {

            }

            override fun onPageFinished(view: WebView?, url: String?) {

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                title?.let { titleView?.setCenterTitle(title) }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {

            }

            // Returning true cancels the web view's own navigation for every link, so only jumpWeb
            // decides what loads, and a null url loads nothing.
            override fun onOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    jumpWeb(it)
                }
                return true//全部拦截 重新定义url加载 再做相关逻辑判断
            }

            // The refresh button stays hidden while loading: at 40 the bar shows 40 and refresh is
            // gone, and at 100 the bar hides and refresh returns.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    titleView?.getRightView()?.visibility= View.VISIBLE
                    mBinding.loadProgress.visibility = View.GONE
                } else {
                    titleView?.getRightView()?.visibility= View.GONE
                    mBinding.loadProgress.visibility = View.VISIBLE
                    mBinding.loadProgress.progress = newProgress
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.wvWebView.loadUrl(currentUrl)
        // The result of fetchAppVersion, requested in jumpWeb, arrives here and opens the update
        // dialog.
        mViewModel.appVersion.observe(this, Observer<AppVersion> {
            checkVersion(it)
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes to the previous page while the web view has history and closes the activity
        // only when it has none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvWebView.canGoBack()) {
            mBinding.wvWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun jumpWeb(url : String){
        // The first matching branch wins, so a URL holding both ".apk" and "play" counts as an
        // update link and is never played.
        if(url.contains("www.qimi.org")||url.contains("label/app")||url.contains(".apk")){//跳转app更新页
            mViewModel.fetchAppVersion()
        }else if (url.contains("play")||url.contains("ffp/")){//播放视频再加载url
            startPlayVideo(url)
        }else if (url.contains("/user")||url.contains("gbook")){
        }else{
            // Reached only when no substring matched, because URLs containing "/user" or "gbook"
            // stop at the empty branch above and load nothing.
            loadUrl(url)
        }
    }

    private fun loadUrl(url : String){
        currentUrl = url
        mBinding.wvWebView.loadUrl(currentUrl)
    }

    fun startPlayVideo(url: String){
        // With the ad UI the balance is checked first; without it the video loads at once.
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            // A missing user or balance counts as 0, which always leads to the dialog.
            val balance = userInfo?.balance?:0
            // The threshold equals the charge in playVideo: a balance of 14 opens the dialog,
            // while 15 is charged down to 0.
            if (balance < 15){
                showBalanceDialog(url,userInfo?.balance)
            }else{
                playVideo(url)
            }

        } else {
            loadUrl(url)
        }
    }

    private fun playVideo(url: String) {
        showLoading("")
        // The loading indicator closes in the callback whatever the outcome. Code 211 sends the
        // user to login, and any other failure leaves the page unchanged.
        UserBalanceManager.updateUserBalance(-15, "play video  ") { code, success ->
            dismissLoading()
            if(success){
                loadUrl(url)
            }else if (code == 211){
                mViewModel.toLogin()
            }
        }
    }

    private fun showBalanceDialog(url: String, balance: Int?){

        // The message shows the current balance, or 0 when it is null. The ok button opens VIP
        // purchase and the cancel button earns coins through a rewarded ad.
        val dialog = MessageDialog.show(
            this,
            "捐助、获取W币",
            ResourcesUtils.getString(
                this@DuanjuActivity, R.string.
                    dialog_duanju_balance_message,
                balance?:0),
            "捐助我们",
            "赚取W币")
        dialog.setButtonOrientation(LinearLayout.VERTICAL)
        dialog.setCancelable(true)
        dialog.setOnOkButtonClickListener { dialog, v ->
                dialog.doDismiss()
                startActivity(ActBuyVIPHome::class.java,null,false)
                true
            }
            .setOnCancelButtonClickListener { dialog, v ->
                dialog.doDismiss()
                // After a reward, startPlayVideo runs again rather than playVideo, so the balance
                // is checked again and the dialog returns if it is still below 15.
                RewardedManager.loadRewardAd(this@DuanjuActivity) { isRewarded ->
                    if (isRewarded) {
                        startPlayVideo(url)
                    }else{
                        ToastUtils.showLongToast(BaseApplication.baseApplication,"赚取W币失败了\uD83D\uDE2D")
                    }
                }
                true
            }
    }

    /**
     * 检查更新版本
     */
    private fun checkVersion(appVersion: AppVersion){
        // Each version result registers the permission listener and the activity again on the
        // shared AppDownloadManager instance before the dialog is shown.
        appDownloadManager = AppDownloadManager.getInstance()
        appDownloadManager?.setOnAppInstallPermissionListener(object : AppDownloadManager.OnAppInstallPermissionListener{
            override fun onInstallPermissionFail() {
                // The install-source settings screen is opened only on Android M and later. Below
                // M a permission failure does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    appDownloadManager?.openAppSourcePermissionSetting(mBaseActivity)
                }
            }
        })
        appDownloadManager?.register(mBaseActivity)
        appDownloadManager?.showUpdateVersionDialog(mBaseActivity,appVersion)
    }
}
