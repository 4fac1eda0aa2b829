/*
 * Robolectric tests covering both ways out of an account: logging out from the mine tab and
 * cancelling the account on the About screen. Each must sign out and leave the app's cached user
 * empty. Each test calls signUp with its own phone number so accounts do not collide. Screens come
 * from start, and closeAll destroys them after every test.
 */
package com.solvanix.wallpaper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.auth.PhoneAuthProvider
import com.solvanix.wallpaper.mvvm.ui.AboutUsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @After
    fun close() = closeAll()

    /** The same account signs in again at the Auth service alone: the app's cache of it must be gone. */
    private fun assertCacheCleared(phone: String) {
        assertFalse(WallpaperMMKVUtils.isLogin())
        AGConnectAuth.getInstance().signIn(PhoneAuthProvider.credentialWithPassword("+86", phone, "abc12345"))
        // This is checked after the direct sign-in, so the cache must stay null even though the
        // Auth service has a current user again.
        assertNull(WallpaperMMKVUtils.getUserInfo())
    }

    @Test
    fun logOutFromMineClearsTheUserAndOpensLogin() {
        val user = signUp("13800138007")
        val main = start(MainActivity::class.java)
        val tabs = main.findViewById<CommonTabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(tabs.tabCount - 1).performClick() // the mine tab
        // The mine page appears only after the tab click is handled, so the test idles until its
        // log-out button is shown.
        idleUntil { main.findViewById<View>(R.id.tv_login_out)?.visibility == View.VISIBLE }
        assertEquals(user.nickName, main.findViewById<TextView>(R.id.tv_user_name).text.toString())

        main.findViewById<View>(R.id.tv_login_out).performClick()
        // Toasts are reset after the click that opens the confirm dialog, so only the toast from
        // confirming is examined.
        ShadowToast.reset()
        clickDialogButton(main.getString(R.string.dialog_ok))

        assertTrue(ShadowToast.showedCustomToast("成功", R.id.tv_message))
        // Logging out must both start LoginActivity and finish the main screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertCacheCleared("13800138007")
    }

    @Test
    fun cancelAccountInAboutSignsOut() {
        signUp("13800138008")
        val about = start(AboutUsActivity::class.java)
        val cancel = about.findViewById<View>(R.id.tv_login_cancel)
        // The test needs the cancel entry visible right after signUp and gone once the cancel is
        // confirmed.
        assertEquals(View.VISIBLE, cancel.visibility)

        cancel.performClick()
        clickDialogButton(about.getString(R.string.dialog_ok))

        assertEquals("成功", toastText())
        assertEquals(View.GONE, cancel.visibility)
        assertCacheCleared("13800138008")
    }
}
