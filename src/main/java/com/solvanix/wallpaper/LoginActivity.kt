/*
 * Runs the login screen, with phone-and-password sign-in plus Huawei and QQ sign-in through
 * AGConnect, all gated on the privacy checkbox. Taps go to LoginViewModel, and a non-null
 * loginUser result is sent on the event bus as an Event with code 10000. receiveEvent reacts to
 * that code by opening MainActivity. Every activity lifecycle callback and activity result is
 * forwarded to AGConnectApi's activityLifecycle, starting with onCreate from initHuawei at the end
 * of initView. The field isChecked mirrors the checkbox, and the isChecked() method reads it
 * before any login call.
 */
package com.solvanix.wallpaper

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.huawei.agconnect.api.AGConnectApi
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.base.interfaces.OnNextAction
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.KeyboardUtils
import com.solvanix.wallpaper.databinding.ActivityLoginBinding
import com.solvanix.wallpaper.mvvm.entity.RegType
import com.solvanix.wallpaper.mvvm.model.LoginViewModel
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity

@AndroidEntryPoint
class LoginActivity : WBaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Mirrors cbPrivacy and starts false, so every login path is refused until the box is ticked.
     */
    private var isChecked: Boolean = false
    private val SIGN_CODE = 9901
    override fun getContentLayout() = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both fields are trimmed before they are sent; the password watcher below only decides
        // whether this button is enabled.
        mBinding.tvLogin.setOnClickListener {
            if (!isChecked()) return@setOnClickListener
            closeSoftInput()
            mViewModel.signOrLoginByMobilePhone(
                mBinding.etPhone.text.toString().trim(),
                mBinding.etPwd.text.toString().trim()
            )
        }
        // The lambda parameter shadows the field, which is why the assignment needs
        // this.isChecked.
        mBinding.cbPrivacy.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }
        mBinding.tvToLogin.setOnClickListener {
            startActivity(LoginPwdActivity::class.java, null)
        }
        mBinding.tvToRegister.setOnClickListener {
            startActivity(RegisterActivity::class.java, null)
        }
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvLogin.let {
                    // Enabled only when the trimmed password has at least 8 characters: "  1234567
                    // " trims to 7 and disables the button, while "abcd1234" enables it.
                    it.isEnabled = s.toString().trim().length >= 8
                }
            }
        })
        // Tapping the message text toggles the checkbox, which also updates the field through the
        // listener above.
        mBinding.tvPrivacyMessage.setOnClickListener {
            mBinding.cbPrivacy.isChecked = !mBinding.cbPrivacy.isChecked
        }
        mBinding.tvHuaweiLogin.setOnClickListener {
            if (!isChecked()) return@setOnClickListener
            val auth = AGConnectAuth.getInstance()
            // With no current AGConnect user, the ViewModel starts the Huawei auth flow with this
            // activity; an existing user goes straight to loginHuaWei tagged RegType.HUAWEI.
            val mUser = auth?.currentUser
            if (mUser == null) {
                showLoading("正在登录")
                mViewModel.huaweiAGConnectAuth(this@LoginActivity)
            } else {
                showLoading("正在登录...")
                mViewModel.loginHuaWei(mUser, RegType.HUAWEI)
            }
        }
        mBinding.tvQqLogin.setOnClickListener {
            AGConnectApi.getInstance().run {
                // Sets the QQ app id option on AGConnectApi on each tap, before the checkbox check
                // runs.
                options.setOption("/qq/appId", "YOUR_QQ_APP_ID")
            }
            if (!isChecked()) return@setOnClickListener
            val auth = AGConnectAuth.getInstance()
            // Same split as the Huawei button, but the auth flow is the QQ one and an existing
            // user is passed to loginHuaWei as RegType.QQ.
            val mUser = auth?.currentUser
            if (mUser == null) {
                showLoading("正在登录")
                mViewModel.qqAGConnectAuth(this@LoginActivity)
            } else {
                showLoading("正在登录...")
                mViewModel.loginHuaWei(mUser, RegType.QQ)
            }
        }
        showAgreement()
        initHuawei()
    }

    private fun initHuawei() {
        // Gives the AGConnect lifecycle its onCreate; the overrides below forward the other
        // callbacks after the superclass call.
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onRestart()
    }

    override fun onPause() {
        super.onPause()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onResume()
    }

    private fun showAgreement() {
        val agreementKey = mContext.getString(R.string.splash_agreement)
        val privacyKey = mContext.getString(R.string.splash_privacy)
        ViewUtils.setHighLightKeyWord(mContext, mBinding.tvPrivacyMessage,
            mContext.getString(R.string.account_agreement), R.color.black_33,
            object : OnNextAction<String> {
                // The callback receives the tapped keyword. A match with agreementKey opens the
                // agreement page in WebViewActivity, any other non-null keyword opens the privacy
                // protocol page, and null does nothing.
                override fun onNext(t: String?) {
                    t?.apply {
                        if (t == agreementKey) {
                            WebViewActivity.startWebViewActivity(
                                mBaseActivity,
                                "http://www.site.example/agreement.html"
                            )
                        } else {
                            WebViewActivity.startWebViewActivity(
                                mBaseActivity,
                                "http://www.site.example/privacy_protocol.html"
                            )
                        }
                    }
                }
            }, agreementKey, privacyKey
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Disables tvGetCode while smsCode is true and enables it when it is false.
        mViewModel.smsCode.observe(this, {
            mBinding.tvGetCode.isEnabled = !it
        })
        // A non-null user is only logged and broadcast here; navigation happens in receiveEvent
        // when an event with code 10000 arrives.
        mViewModel.loginUser.observe(this, {
            it?.apply {
                Log.e("dev===", "======================loginUser===========$this===============")
                // 10000: login success event
                EventBusUtil.sendEvent(Event(10000, 10000))
            }
        })
    }

    /**
     * Shows a toast and returns false while the checkbox is unticked, so the click handlers return
     * early.
     */
    private fun isChecked(): Boolean {
        if (!isChecked) {
            showToastMessage("请阅读并勾选页面协议")
            return false
        }
        return true
    }

    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        // Code 10000 is the value initData sends for a logged-in user; it opens MainActivity, then
        // shows a toast.
        if (event.code == 10000) {
            Log.e(
                "dev===",
                "======================receiveEvent===========EVENT_CODE_LOGIN_SUCCESS==============="
            )
            startActivity(MainActivity::class.java, null, true)
            showToastMessage("登录成功")
        }
    }

    override fun onStop() {
        super.onStop()
        // Gives both input fields the same keyboard call made before a phone login, then forwards
        // onStop.
        closeSoftInput()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        val lifecycle = AGConnectApi.getInstance().activityLifecycle()
        lifecycle.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val instance = AGConnectApi.getInstance()
        // Passes every result to the AGConnect lifecycle without filtering on requestCode.
        instance.activityLifecycle().onActivityResult(requestCode, resultCode, data)
    }

    private fun closeSoftInput() {
        // Called with false for each field in turn, phone first and then password.
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etPhone, false)
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etPwd, false)
    }
}
