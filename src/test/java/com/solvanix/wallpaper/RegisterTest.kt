/*
 * Robolectric tests of RegisterActivity: requesting an SMS code, the code button's countdown, a
 * full sign-up that stores the new user locally and in the cloud database zone, a zone that cannot
 * open, and the toast for each invalid input. The controller field builds the screen, but each
 * test starts it with setup, so a test can work on another screen first. close destroys the
 * controller together with anything start opened. getCode reads the sent code back from the
 * AGConnectAuth log.
 */
package com.solvanix.wallpaper

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh controller.
     */
    private val controller: ActivityController<RegisterActivity> = Robolectric.buildActivity(RegisterActivity::class.java)

    @After
    fun close() {
        // The controller did not come from start, so closeAll does not destroy it and it is
        // destroyed here.
        controller.destroy()
        closeAll()
    }

    private fun type(id: Int, text: String) = controller.get().findViewById<EditText>(id).setText(text)

    private fun view(id: Int) = controller.get().findViewById<TextView>(id)

    /** Asks for a code for [phone] on the screen and returns the one the Auth stand-in logged. */
    private fun getCode(phone: String): String {
        type(R.id.et_phone, phone)
        assertEquals("发送验证码成功", view(R.id.tv_get_code).clickForToast())
        // The code is the last six characters of the latest log line that mentions the phone.
        return ShadowLog.getLogsForTag("AGConnectAuth").last { it.msg.contains(phone) }.msg.takeLast(6)
    }

    private fun fill(code: String, pwd: String, pwdTwo: String) {
        type(R.id.et_code, code)
        type(R.id.et_pwd, pwd)
        type(R.id.et_pwd_two, pwdTwo)
    }

    @Test
    fun registerWithSmsCodeSignsInAndStoresTheNewUser() {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_to_register).performClick()
        // Only the intent is checked here; the register screen itself comes from the controller,
        // set up on the next line.
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        controller.setup()
        val code = getCode("13800138002")
        idleUntil { view(R.id.tv_get_code).text.matches(Regex("\\d+秒后重新获取")) }
        // With only the phone typed, register stays disabled; filling the code and both passwords
        // enables it.
        assertFalse(view(R.id.tv_register).isEnabled)
        fill(code, "abc12345", "abc12345")
        assertTrue(view(R.id.tv_register).isEnabled)
        view(R.id.tv_privacy_message).performClick()
        view(R.id.tv_register).performClick()

        idleUntil { controller.get().isFinishing }
        // the sign-in event takes the login screen on to Main
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val uid = AGConnectAuth.getInstance().currentUser.uid
        assertEquals(uid, WallpaperMMKVUtils.getUserInfo()!!.id)
        var row: UserInfo? = null
        // POLICY_QUERY_FROM_CLOUD_ONLY reads the row from the cloud side, so this shows the new
        // user was written out.
        openZone().executeQuery(CloudDBZoneQuery.where(UserInfo::class.java).equalTo("id", uid),
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
            .addOnSuccessListener { row = it.snapshotObjects.next() }
        idleUntil { row != null }
        assertEquals(100, row!!.balance)
        assertEquals("13800138002", row!!.mobilePhoneNumber)
        assertEquals(0, row!!.regType)
        // The nickname masks the middle four digits behind the country prefix: 13800138002 becomes
        // +86-138****8002.
        assertEquals("+86-138****8002", row!!.nickName)
    }

    @Test
    fun aCodeCanBeAskedForAgainOnceTheCountdownEnds() {
        controller.setup()
        val button = view(R.id.tv_get_code)
        val counting = Regex("\\d+秒后重新获取")
        getCode("13800138007")
        idleUntil { button.text.matches(counting) }
        // the countdown runs 61 s of real time: 60 down to 0, a second each, and then it ends
        Thread.sleep(61_000)
        // The label is checked only after the countdown's end entry is logged.
        idleUntil { ShadowLog.getLogsForTag("LogUtils").any { it.msg == "====TIME=END====" } }
        assertEquals(controller.get().getString(R.string.account_get_code), button.text.toString())
        // Asking again for the same phone must succeed and start a new countdown.
        getCode("13800138007")
        idleUntil { button.text.matches(counting) }
    }

    @Test
    fun signUpWhoseZoneCannotOpenClosesTheLoadingAndSaysSo() {
        controller.setup()
        val code = getCode("13800138008")
        // a file stands where the folder of the zones (databases/cn) goes, so opening the zone fails
        controller.get().getDatabasePath("cn").apply { parentFile!!.mkdirs(); writeText("") }
        fill(code, "abc12345", "abc12345")
        view(R.id.tv_privacy_message).performClick()
        view(R.id.tv_register).performClick()
        // The failure shows asynchronously after the zone open is tried, so the toast text is
        // polled.
        idleUntil { toastText() == "登录失败,点击重试" }
        // No dialog may still be showing, so any loading dialog shown during sign-up must have
        // been closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun registerMessages() {
        // 13800138005 is registered first, so the last check can hit a phone that is already
        // taken.
        signUp("13800138005")
        controller.setup()
        val register = view(R.id.tv_register)
        type(R.id.et_phone, "1380013800")
        // The code button checks the phone's format by itself. The 123456 filled next is only
        // filler, so that the agreement check is the one that fails.
        assertEquals("请输入正确的手机号码", view(R.id.tv_get_code).clickForToast())
        fill("123456", "abc12345", "abc12345")
        assertEquals("请阅读并勾选页面协议", register.clickForToast())
        view(R.id.tv_privacy_message).performClick()
        type(R.id.et_phone, "")
        assertEquals("请输入手机号码", register.clickForToast())

        val code = getCode("13800138006")
        fill("", "abc12345", "abc12345")
        assertEquals("请输入验证码", register.clickForToast())
        fill(code, "abc12345", "")
        assertEquals("请输入确认密码", register.clickForToast())
        fill(code, "abc12345", "abc12346")
        assertEquals("密码不一致", register.clickForToast())
        // the Auth service's refusals, as the app words them
        fill("%06d".format((code.toInt() + 1) % 1000000), "abc12345", "abc12345")
        assertEquals("验证码错误", register.clickForToast())
        // The local checks pass for abcdefgh, so this refusal comes from the service.
        fill(code, "abcdefgh", "abcdefgh")
        assertEquals("密码强度太低", register.clickForToast())
        // A fresh code for the phone registered at the start leaves only the already-registered
        // refusal.
        fill(getCode("13800138005"), "abc12345", "abc12345")
        assertEquals("用户已经被注册", register.clickForToast())
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun getCodeIsDisabledWhileItsCountdownRuns() {
        controller.setup()
        getCode("13800138007")
        idleUntil { view(R.id.tv_get_code).text.matches(Regex("\\d+秒后重新获取")) }
        // The button is disabled while its countdown runs, so a code cannot be requested again
        // until the countdown ends.
        assertFalse(view(R.id.tv_get_code).isEnabled)
    }
}
