/*
 * Drives the launcher SplashActivity through both of its start paths. On a first launch it shows
 * the consent dialog, and tapping OK stores the agreement and starts LoginActivity. With the
 * agreement already stored and a user signed up, it starts MainActivity with no dialog.
 */
package com.solvanix.wallpaper

import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstLaunchAsksForConsentThenOpensSignIn() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is shown through posted work, so the looper must run before getLatestDialog
        // can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content2).text.contains("《隐私政策》"))

        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition keeps the intent in
        // next the first time one appears.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        // After the tap, the stored agreement flag must read true.
        assertTrue(WallpaperMMKVUtils.isShowAgreement()!!)
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun signedUpUserGoesStraightToMain() {
        // Storing the agreement first skips the dialog, and signUp leaves a signed-in session for
        // the splash screen to find.
        WallpaperMMKVUtils.setShowAgreement(true)
        signUp()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).nextStartedActivity?.also { assertEquals(MainActivity::class.java.name, it.component!!.className) } != null }
    }
}
