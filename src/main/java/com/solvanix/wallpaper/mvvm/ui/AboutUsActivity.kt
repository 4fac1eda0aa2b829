/*
 * Shows the about screen with a rating link, the app version row, agreement and privacy pages, and
 * an account-cancellation button for signed-in users. Tapping the version row asks the view model
 * for version data. Each value the view model emits through appVersion goes to checkVersion, which
 * sets up an AppDownloadManager and shows its update dialog. The manager reference is kept so that
 * onActivityResult can pass the install-permission result to it and onDestroy can unregister it.
 * Cancelling the account signs out, clears the stored user info, sends an event and hides the
 * button.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.AppUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityAboutUsBinding
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.mvvm.model.AboutUsViewModel
import com.solvanix.wallpaper.utils.AppDownloadManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity

@AndroidEntryPoint
class AboutUsActivity : WBaseActivity<AboutUsViewModel, ActivityAboutUsBinding>() {

    /**
     * Null until checkVersion runs, so the safe calls in onActivityResult and onDestroy are
     * skipped before then.
     */
    private var appDownloadManager: AppDownloadManager? = null

    override fun getContentLayout(): Int {
        return R.layout.activity_about_us
    }

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle(ResourcesUtils.getString(mContext, R.string.mine_setting_about_title))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding.viewSettingToScore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no context the tap does nothing.
                mContext?.let {
                    AppUtils.openAppMarket(it)
                }
            }
        })

        mBinding.viewSettingAppVersion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //获取版本信息
                mViewModel.fetchAppVersion()
            }
        })

        // Visibility is set only once here, from the stored login state.
        mBinding.tvLoginCancel.visibility = if (WallpaperMMKVUtils.isLogin()) View.VISIBLE else View.GONE

        mBinding.viewSettingAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mContext?.let { context -> WebViewActivity.startWebViewActivity(context, "http://www.sample-studio.example/agreement.html") }
            }
        })

        mBinding.viewSettingPrivacyPolicy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mContext?.let { context -> WebViewActivity.startWebViewActivity(context, "http://www.sample-studio.example/privacy_protocol.html") }
            }
        })

        //点击注销账号
        mBinding.tvLoginCancel.setOnClickListener { _ ->
            val dialog = MessageDialog.show(mBaseActivity as AppCompatActivity, ResourcesUtils.getString(mBaseActivity, R.string.dialog_title), ResourcesUtils.getString(mBaseActivity, R.string.account_cancel_message),
                ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok), ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel))
            // Buttons sit side by side, and the dialog is not cancelable, so the user has to close
            // it with one of its two buttons.
            dialog.buttonOrientation = LinearLayout.HORIZONTAL
            dialog.setCancelable(false)
            dialog.setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                    baseDialog.doDismiss()
                    // Sign out (signOut clears the user's stored info while the uid is still known),
                    // then send event 10001, so receivers already see the logged-out state.
                    UserManager.signOut()
                    WallpaperMMKVUtils.saveUserInfo(null)
                    EventBusUtil.sendEvent(Event(10001, 10001))
                    // Hidden right away because the login check in initView does not run again.
                    mBinding.tvLoginCancel.visibility = View.GONE
                    return true
                }
            }).setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                    baseDialog.doDismiss()
                    return true
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The label is "V" plus the version name, so version name 2.1.0 shows as V2.1.0; with no
        // context the value passed is null.
        mBinding.viewSettingAppVersion.setTextValue(mContext?.let { "V${AppUtils.getAppVersionName(it)}" })

        //观察版本变化数据
        mViewModel.appVersion.observe(this, { appVersion -> checkVersion(appVersion) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code marks a return from the install-permission screen, so the manager is
        // asked to act on the outcome.
        if (requestCode == AppDownloadManager.REQUEST_CODE_INSTALL_PERMISSION) {
            appDownloadManager?.onRequestedPermission(this)
        }
    }

    private fun checkVersion(appVersion: AppVersion) {
        appDownloadManager = AppDownloadManager.getInstance()
        appDownloadManager?.setOnAppInstallPermissionListener(object : AppDownloadManager.OnAppInstallPermissionListener {
            override fun onInstallPermissionFail() {
                // The install-source settings screen is opened only on API 23 and above; on older
                // versions a failure gets no follow-up here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    appDownloadManager?.openAppSourcePermissionSetting(mBaseActivity)
                }
            }
        })
        // Registered before the dialog is shown; the matching unRegister call is in onDestroy.
        appDownloadManager?.register(mBaseActivity)
        appDownloadManager?.showUpdateVersionDialog(mBaseActivity, appVersion)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in checkVersion.
        appDownloadManager?.unRegister(this)
    }
}
