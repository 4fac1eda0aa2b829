/*
 * Robolectric tests of the feedback screen, the about screen and the web page screen. Each test
 * starts a screen with open, drives its views by id, and then checks one of four results: the
 * latest toast, the dialogs still showing, the FeedBack rows read back from the cloud zone with
 * rowsOf, or the URL a WebView loaded. tearDown runs closeOpened after every test, so each
 * activity a test opens is paused, stopped and destroyed before the next test starts. The feedback
 * tests need the zone to be open, because rowsOf dereferences AGConnectCloudDBWrapper.cloudDBZone.
 */
package com.solvanix.wallpaper.mine

import android.content.Intent
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.solvanix.view.KeyValueView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.FeedBack
import com.solvanix.wallpaper.mvvm.ui.AboutUsActivity
import com.solvanix.wallpaper.mvvm.ui.FeedBackActivity
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.zoneNotOpened
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    @After
    fun tearDown() = closeOpened()

    @Test
    fun typedFeedbackIsCountedAndStored() {
        val user = signUp()
        val screen = open(FeedBackActivity::class.java)
        val content = screen.findViewById<EditText>(R.id.et_feedback_content)
        val count = screen.findViewById<TextView>(R.id.tv_num)
        val submit = screen.findViewById<TextView>(R.id.tv_submit)
        // The counter counts the text without its surrounding spaces, so "  好看  " counts as 2 and
        // shows 2/200. Submit is disabled at that length, while the nine-character line below
        // enables it, so the minimum length lies somewhere from 3 to 9.
        content.setText("  好看  ")
        assertEquals("2/200", count.text.toString())
        assertFalse(submit.isEnabled)
        content.setText(" 希望多一些风景壁纸 ")
        assertEquals("9/200", count.text.toString())
        assertTrue(submit.isEnabled)

        // A successful submit finishes the screen and shows the thank-you toast. The single stored
        // row holds the trimmed text and the id of the signed-in user.
        submit.performClick()
        idleUntil { screen.isFinishing }
        assertEquals("感谢您意见和建议", latestToast())
        val row = rowsOf<FeedBack>().single()
        assertEquals("希望多一些风景壁纸", row.feedbackContent)
        assertEquals(user.id, row.userId)
    }

    @Test
    fun feedbackSentBeforeTheZoneOpensFailsAndClosesItsLoading() {
        // zoneNotOpened leaves the cloud zone unopened for now, so the first submit cannot store
        // the row.
        zoneNotOpened()
        val screen = open(FeedBackActivity::class.java)
        screen.findViewById<EditText>(R.id.et_feedback_content).setText("希望多一些风景壁纸")
        screen.findViewById<TextView>(R.id.tv_submit).performClick()
        idleUntil { latestToast() == "数据提交失败了！" }
        // On failure the loading dialog must not be left showing, and the screen stays open so the
        // user can send again.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertFalse(screen.isFinishing)
        // the zone opens meanwhile, so sending again stores the feedback
        idleUntil { AGConnectCloudDBWrapper.cloudDBZone != null }
        screen.findViewById<TextView>(R.id.tv_submit).performClick()
        idleUntil { screen.isFinishing }
        assertEquals("希望多一些风景壁纸", rowsOf<FeedBack>().single().feedbackContent)
    }

    @Test
    fun aboutShowsVersionAndOpensTheLegalPages() {
        val about = open(AboutUsActivity::class.java)
        assertEquals("V1.0", about.findViewById<KeyValueView>(R.id.view_setting_app_version).textValue)
        // Each legal entry starts WebViewActivity. The started intent is launched as a real
        // activity, so the test can read the URL its WebView last loaded.
        for ((view, page) in listOf(R.id.view_setting_agreement to "agreement.html", R.id.view_setting_privacy_policy to "privacy_protocol.html")) {
            about.findViewById<KeyValueView>(view).performClick()
            val web = open(WebViewActivity::class.java, shadowOf(about).nextStartedActivity)
            assertEquals("http://www.sample-studio.example/$page",
                shadowOf(web.findViewById<WebView>(R.id.wv_web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun aWebPageAlertIsAnsweredSoThePageGoesOn() {
        val url = "http://www.sample-studio.example/agreement.html"
        val web = open(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url", url))
            .findViewById<WebView>(R.id.wv_web_view)
        var answered: Boolean? = null
        // onJsAlert must return true to claim the alert. The JsResult callback records result, so
        // answered becomes true only if the client confirmed the alert rather than cancelling it.
        assertTrue(shadowOf(web).webChromeClient.onJsAlert(web, url, "已同意", JsResult { answered = it.result }))
        assertEquals(true, answered)
    }
}
