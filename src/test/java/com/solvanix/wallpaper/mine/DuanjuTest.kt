/*
 * Checks the short-drama web screen. The tests cover how the main screen's tab opens it, which
 * links its WebViewClient loads or keeps, and the 15 W-coin charge, with its balance log, taken
 * before a play link loads. Links are fed straight to shouldOverrideUrlLoading, and results are
 * read from the shadow WebView's last loaded URL.
 */
package com.solvanix.wallpaper.mine

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.BalanceLog
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.ui.duanju.DuanjuActivity
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.web.adUiOff
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DuanjuTest {

    private val site = "https://duanju.example/"
    private val play = "https://duanju.example/play/7.html"

    @After
    fun tearDown() = closeOpened()

    @Test
    fun shortDramaTabOpensTheSiteAndAPlayCostsFifteen() {
        // The strategy flag and the config's short-drama entries are saved before MainActivity
        // opens, and MainActivity then shows five tabs.
        WallpaperMMKVUtils.setShowStrategy(true)
        WallpaperMMKVUtils.saveSysConfig(SysConfig().apply { duanJuConfig = true; duanJuUrl = site })
        signUp()
        val main = open(MainActivity::class.java)
        var steps = 0
        idleUntil { ++steps > 10 } // the start's own write of the user row is done
        val tabs = main.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        assertEquals(5, tabs.childCount)
        // The third tab starts DuanjuActivity. Each poll takes the next started intent, so intents
        // for other screens are skipped.
        tabs.getChildAt(2).performClick()
        var start: Intent? = null
        idleUntil {
            start = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DuanjuActivity::class.java.name }
            start != null
        }
        val web = open(DuanjuActivity::class.java, start).findViewById<WebView>(R.id.wv_web_view)
        assertEquals(site, shadowOf(web).lastLoadedUrl)

        // A play link charges 15 before it loads: 100 − 15 = 85. The charge is logged as amount
        // −15, balance 85 and balanceType 2.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, play)
        idleUntil { shadowOf(web).lastLoadedUrl == play }
        assertEquals(85, rowsOf<UserInfo>().single().balance)
        val log = rowsOf<BalanceLog>().single()
        assertEquals(-15, log.amount)
        assertEquals(85, log.balance)
        assertEquals(2.toShort(), log.balanceType)
    }

    @Test
    fun linksAreRoutedAndTooFewCoinsAskForMore() {
        val user = signUp()
        // The balance is set to 10 both in the database and in the saved user.
        upsert(user.apply { balance = 10 })
        WallpaperMMKVUtils.saveUserInfo(user)
        val screen = open(DuanjuActivity::class.java, Intent(app, DuanjuActivity::class.java).putExtra("url", site))
        val web = screen.findViewById<WebView>(R.id.wv_web_view)
        val links = shadowOf(web).webViewClient
        // The user centre link is taken over and not loaded, so the site stays. A list link loads
        // normally.
        assertTrue(links.shouldOverrideUrlLoading(web, "https://duanju.example/user/center"))
        assertEquals(site, shadowOf(web).lastLoadedUrl)
        links.shouldOverrideUrlLoading(web, "https://duanju.example/list/2.html")
        assertEquals("https://duanju.example/list/2.html", shadowOf(web).lastLoadedUrl)

        // At 10 coins, fewer than 15, the play link opens a dialog offering W coins. The page
        // stays on the list and nothing is charged.
        links.shouldOverrideUrlLoading(web, play)
        idleUntil { "捐助、获取W币" in dialogTexts() }
        assertTrue(dialogTexts().any { "您当前有10个W币" in it })
        assertEquals("https://duanju.example/list/2.html", shadowOf(web).lastLoadedUrl)
        assertEquals(10, rowsOf<UserInfo>().single().balance)
    }

    @Test
    fun withoutTheAdUiAPlayLinkLoadsAtOnceAndCostsNothing() {
        signUp()
        // With the ad UI off, the play link loads at once, with no charge and no log row.
        adUiOff()
        val web = open(DuanjuActivity::class.java, Intent(app, DuanjuActivity::class.java).putExtra("url", site))
            .findViewById<WebView>(R.id.wv_web_view)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, play)
        assertEquals(play, shadowOf(web).lastLoadedUrl)
        assertEquals(100, rowsOf<UserInfo>().single().balance)
        assertTrue(rowsOf<BalanceLog>().isEmpty())
    }
}
