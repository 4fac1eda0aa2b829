/*
 * Account-and-password login screen: the login button sends the trimmed username and password to
 * the view model only after the privacy checkbox is ticked, and it is enabled only while the
 * trimmed password has at least 8 characters. A non-null login user is broadcast as event code
 * 10000, and receiving that same code closes this screen. The agreement text highlights two
 * keywords, and each one opens its own web page.
 */
package com.solvanix.wallpaper

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.solvanix.base.interfaces.OnNextAction
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.KeyboardUtils
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.utils.ViewUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * 账号密码登录页
 */
@AndroidEntryPoint
class LoginPwdActivity : Hilt_LoginPwdActivity() {

    /**
     * Mirrors the privacy checkbox through its change listener and starts false, so login is
     * blocked until the box is ticked.
     */
    private var isChecked: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.tvLogin.setOnClickListener {
            // When unchecked, this returns early after a toast, so the keyboard stays open and no
            // request is sent.
            if(!isPrivacyChecked())return@setOnClickListener
            closeSoftInput()
            mViewModel.loginByAccount(mBinding.etUsername.text.toString().trim(),mBinding.etPwd.text.toString().trim())
        }
        mBinding.cbPrivacy.setOnCheckedChangeListener { _, checked ->
            isChecked=checked
        }
        mBinding.etPwd.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Example: " abc12345 " trims to 8 characters and enables the button, while "abc1234"
            // leaves it disabled.
            override fun afterTextChanged(s: Editable?) {
                // 密码至少 8 位才可登录
                mBinding.tvLogin.isEnabled=s.toString().trim().length>=8
            }

        })
        mBinding.tvPrivacyMessage.setOnClickListener {
            // Toggling the checkbox here fires its change listener, which keeps isChecked in step
            // when the user taps the text.
            mBinding.cbPrivacy.isChecked = !mBinding.cbPrivacy.isChecked
        }

        mBinding.tvToRegister.setOnClickListener {
            startActivity(RegisterActivity::class.java,null)
        }

        showAgreement()
    }

    private fun showAgreement(){
        val agreement = mContext.getString(R.string.splash_agreement)
        val privacy = mContext.getString(R.string.splash_privacy)
        val defaultMessage= mContext.getString(R.string.account_agreement)
        ViewUtils.setHighLightKeyWord(mContext,mBinding.tvPrivacyMessage, defaultMessage,R.color.black_33,object :
            OnNextAction<String?>{
            override fun onNext() {
                super.onNext()
            }

            // Any tapped keyword other than the agreement string opens the privacy page, and a
            // null tap does nothing.
            override fun onNext(t: String?) {
                t?.let {
                    if(t==agreement){
                        WebViewActivity.startWebViewActivity(mBaseActivity,"http://www.wallpaper-app.example/agreement.html")
                    }else{
                        WebViewActivity.startWebViewActivity(mBaseActivity,"http://www.wallpaper-app.example/privacy_protocol.html")
                    }
                }
            }

        },agreement,privacy)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.loginUser.observe(this){
            // Null values are ignored, and the activity finishes only when the event comes back
            // through receiveEvent.
            if(it!=null){
                EventBusUtil.sendEvent(Event(10000, 10000))
            }
        }
    }

    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        if(event.code==10000){
            activityFinish()
        }
    }
    private fun isPrivacyChecked():Boolean{
        if(!isChecked){
            showToastMessage("请阅读并勾选页面协议")
            return false
        }

        return true
    }
    override fun getContentLayout(): Int {
        return R.layout.activity_pwd_login
    }

    /**
     * Hides the keyboard whenever the screen stops, such as when the register screen or a web page
     * opens.
     */
    override fun onStop() {
        super.onStop()
        closeSoftInput()
    }
    /**
     * Hides the keyboard for both fields because either one may hold focus.
     */
    private fun closeSoftInput(){
        //收起键盘
        KeyboardUtils.showSoftInput(mBaseActivity,mBinding.etUsername,false)
        KeyboardUtils.showSoftInput(mBaseActivity,mBinding.etPwd,false)
    }
}
