/*
 * Robolectric tests of the sign-in screens. They cover the consent dialog's agreement links, phone
 * and password sign-in on LoginActivity and LoginPwdActivity, the third-party buttons, and the
 * toast for each invalid input. Accounts come from registered, which signs them out again, so each
 * test begins signed out with a known password. Each test that needs an account uses its own phone
 * number, and closeAll destroys the started screens afterwards.
 */
package com.solvanix.wallpaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun close() = closeAll()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** A registered phone account, signed out again. */
    private fun registered(phone: String) = signUp(phone, "abc12345").also { AGConnectAuth.getInstance().signOut() }

    @Test
    fun consentTextLinksOpenTheAgreementPages() {
        val activity = start(SplashActivity::class.java)
        // Idling lets the splash screen show its consent dialog before the test looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        val content = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.tv_content2)

        content.tapKeyword("《用户协议》")
        // Each nextStartedActivity call takes the next queued intent, so the second tap is checked
        // against its own intent.
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("http://www.wallpaper-app.example/agreement.html", agreement.getStringExtra("url"))
        content.tapKeyword("《隐私政策》")
        assertEquals("http://www.wallpaper-app.example/privacy_protocol.html",
            shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun phoneAndPasswordSignInOpensMainWithTheStoredUser() {
        val user = registered("13800138001")
        user.balance = 37
        upsert(user)
        val activity = start(LoginActivity::class.java)
        val login = activity.findViewById<View>(R.id.tv_login)
        activity.type(R.id.et_phone, "13800138001")
        // A seven-character password leaves the button disabled, and the eight-character one typed
        // next enables it.
        activity.type(R.id.et_pwd, "abc1234")
        assertFalse(login.isEnabled)
        activity.type(R.id.et_pwd, "abc12345")
        assertTrue(login.isEnabled)
        // Clicking the privacy message ticks the agreement; without that, sign-in is refused with
        // a toast, as signInMessages shows.
        activity.findViewById<View>(R.id.tv_privacy_message).performClick()
        login.performClick()

        // Sign-in completes asynchronously, so the test idles until an activity is started. The
        // assertion inside fails at once if it is not MainActivity.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { assertEquals(MainActivity::class.java.name, it.component!!.className) } != null }
        assertEquals("登录成功", toastText())
        assertTrue(activity.isFinishing)
        // the account's stored record is taken as it is, not made anew
        val cached = WallpaperMMKVUtils.getUserInfo()!!
        assertEquals(user.id, cached.id)
        assertEquals(37, cached.balance)
    }

    @Test
    fun accountPageSignsInWithThePhoneAccount() {
        val user = registered("13800138003")
        val activity = start(LoginPwdActivity::class.java)
        activity.type(R.id.et_username, "13800138003")
        activity.type(R.id.et_pwd, "abc12345")
        activity.findViewById<View>(R.id.tv_privacy_message).performClick()
        activity.findViewById<View>(R.id.tv_login).performClick()

        // Finishing alone does not prove success, hence the checks on the cached user below.
        idleUntil { activity.isFinishing }
        assertTrue(WallpaperMMKVUtils.isLogin())
        assertEquals(user.id, WallpaperMMKVUtils.getUserInfo()!!.id)
    }

    @Test
    fun huaweiAndQqSignInShowTheFailureAndStayOnLogin() {
        val activity = start(LoginActivity::class.java)
        activity.findViewById<View>(R.id.tv_privacy_message).performClick()

        assertEquals("登录注册失败", activity.findViewById<View>(R.id.tv_huawei_login).clickForToast())
        // The latest dialog must not be left showing once the failure toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("登录注册失败", activity.findViewById<View>(R.id.tv_qq_login).clickForToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No activity was started, so the user is still on LoginActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(WallpaperMMKVUtils.isLogin())
    }

    @Test
    fun signInMessages() {
        registered("13800138004")
        val activity = start(LoginActivity::class.java)
        val login = activity.findViewById<View>(R.id.tv_login)
        activity.type(R.id.et_phone, "13800138004")
        activity.type(R.id.et_pwd, "abc12399")
        // Without the agreement ticked, the password button and the third-party button are both
        // refused before anything else, even with a wrong password typed.
        assertEquals("请阅读并勾选页面协议", login.clickForToast())
        assertEquals("请阅读并勾选页面协议", activity.findViewById<View>(R.id.tv_huawei_login).clickForToast())

        activity.findViewById<View>(R.id.tv_privacy_message).performClick()
        // With the agreement ticked, a registered phone with a wrong password reaches the Auth
        // service and gets the failure toast.
        assertEquals("登录失败账号或密码错误", login.clickForToast())
        activity.type(R.id.et_phone, "")
        assertEquals("请输入手机号码", login.clickForToast())
        // An empty phone and a ten-digit phone get different toasts.
        activity.type(R.id.et_phone, "1380013800")
        assertEquals("请输入正确的手机号码", login.clickForToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        val account = start(LoginPwdActivity::class.java)
        val accountLogin = account.findViewById<View>(R.id.tv_login)
        // The password is filled and the agreement ticked first, so only the username checks can
        // fail here.
        account.type(R.id.et_pwd, "abc12345")
        account.findViewById<View>(R.id.tv_privacy_message).performClick()
        assertEquals("请输入手机号码", accountLogin.clickForToast())
        account.type(R.id.et_username, "1380013800")
        assertEquals("请输入正确的手机号码", accountLogin.clickForToast())
        assertFalse(account.isFinishing)
        assertFalse(WallpaperMMKVUtils.isLogin())
    }
}
