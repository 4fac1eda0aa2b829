/*
 * Runs a sign-up screen that collects a phone number, an SMS code and two password fields, then
 * hands them to the view model's signUp only after the privacy checkbox is ticked. A local flag
 * mirrors the checkbox and gates the register click. The register button is enabled only while the
 * first password field, trimmed, has at least eight characters. The view model's codeTime drives
 * the get-code button's countdown. A non-null loginUser posts an event bus message and closes the
 * screen.
 */
package com.solvanix.wallpaper

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.solvanix.base.interfaces.OnNextAction
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.KeyboardUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.wallpaper.databinding.ActivityRegisterBinding
import com.solvanix.wallpaper.mvvm.model.LoginViewModel
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity

@AndroidEntryPoint
class RegisterActivity : WBaseActivity<LoginViewModel, ActivityRegisterBinding>() {


    /**
     * Mirrors cbPrivacy and starts false, so registration is refused until the box is ticked.
     */
    private var isChecked = false
    override fun getContentLayout(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.tvRegister.setOnClickListener {
            // isChecked() shows a toast and returns false when the box is unticked, so the click
            // ends here.
            if (!isChecked()) return@setOnClickListener
            closeSoftInput()
            // All four values are trimmed and passed as typed. Nothing here compares the two
            // passwords.
            mViewModel.signUp(
                mBinding.etPhone.text.toString().trim(),
                mBinding.etCode.text.toString().trim(),
                mBinding.etPwd.text.toString().trim(),
                mBinding.etPwdTwo.text.toString().trim()
            )
        }
        // This listener is the only place that writes the flag, including when the box is toggled
        // in code.
        mBinding.cbPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
        }
        mBinding.tvGetCode.setOnClickListener {
            mViewModel.requestSMSCode(mBinding.etPhone.text.toString().trim())
        }
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only etPwd is watched. For example, " abc12345 " trims to 8 characters and
                // enables the button, while "abc123" disables it.
                mBinding.tvRegister.isEnabled = s.toString().trim().length >= 8
            }

        })
        mViewModel.codeTime.observe(this) {
            // A positive count disables the button and shows the remaining time; zero or less
            // re-enables it and restores its label.
            if (it > 0) {
                mBinding.tvGetCode.isEnabled = false
                mBinding.tvGetCode.text = ResourcesUtils.getString(mContext,R.string.account_code_time, it)
            } else {
                mBinding.tvGetCode.isEnabled = true
                mBinding.tvGetCode.text = ResourcesUtils.getString(mContext,R.string.account_get_code)
            }
        }
        mBinding.tvPrivacyMessage.setOnClickListener {
            // Toggling the box in code fires the listener above, so tapping the message also
            // updates the flag.
            mBinding.cbPrivacy.isChecked = !mBinding.cbPrivacy.isChecked
        }
        showAgreement()
    }

    private fun showAgreement() {
        val agreement = mContext.getString(R.string.splash_agreement)
        val privacy = mContext.getString(R.string.splash_privacy)
        ViewUtils.setHighLightKeyWord(
            mContext,
            mBinding.tvPrivacyMessage,
            mContext.getString(R.string.account_agreement),
            R.color.black_33,
            object : OnNextAction<String> {
                override fun onNext(t: String?) {
                    // onNext gets the tapped keyword. The agreement string opens the agreement
                    // page, and any other non-null keyword opens the privacy page.
                    if (t != null) {
                        if (t == agreement) WebViewActivity.startWebViewActivity(
                            mBaseActivity,
                            "http://www.vendor.example/agreement.html"
                        )
                        else WebViewActivity.startWebViewActivity(
                            mBaseActivity,
                            "http://www.vendor.example/privacy_protocol.html"
                        )
                    }

                }
            },
            agreement,
            privacy
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Null values are ignored. Any non-null user posts the event first and then finishes the
        // activity.
        mViewModel.loginUser.observe(this) {
            if (it != null) {
                EventBusUtil.sendEvent(Event(10000, 10000))
                activityFinish()
            }
        }
    }

    private fun isChecked(): Boolean {
        if (!isChecked) {
            showToastMessage("请阅读并勾选页面协议")
            return false
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops being visible.
        closeSoftInput()
    }
    private fun closeSoftInput(){
        // Each of the four inputs is passed false in turn, since the focused field is not tracked.
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etPhone, false)
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etCode, false)
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etPwd, false)
        KeyboardUtils.showSoftInput(mBaseActivity, mBinding.etPwdTwo, false)
    }
}
