package com.solvanix.wallpaper

import android.os.Looper
import android.widget.TextView
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstLaunchAsksForConsentThenOpensSignIn() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content2).text.contains("《隐私政策》"))

        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(WallpaperMMKVUtils.isShowAgreement()!!)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signedUpUserGoesStraightToMain() {
        WallpaperMMKVUtils.setShowAgreement(true)
        signUp()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).nextStartedActivity?.also { assertEquals(MainActivity::class.java.name, it.component!!.className) } != null }
    }
}
