/*
 * Robolectric tests of the W-coins paid for watching ads. Before each test the guide is marked as
 * seen, and afterwards closeAll closes every launched screen. A test that finds no ad checks that
 * the balance stays at the signed-up 100 and that no BalanceLog row is written. A test that shows
 * an ad checks the exact coins added. OSETFullVideo.playsAd and InterstitialAD.showsAd are
 * switched on only inside a try block, and the finally block switches them off so later tests
 * again get no ad.
 */
package com.solvanix.wallpaper.shell

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.kc.openset.OSETFullVideo
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.manager.InsertAdManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.manager.adset.AdSetFullscreenManager
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.BalanceLog
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.zh.pocket.ads.interstitial.InterstitialAD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import com.solvanix.wallpaper.nextStarted

/** W-coins from ads, with the ad stand-ins answering that no ad is available. */
@RunWith(RobolectricTestRunner::class)
class EarnCoinsTest {

    @Before
    fun seenGuide() = WallpaperMMKVUtils.setShowStrategy(true)

    @After
    fun tearDown() = closeAll()

    @Test
    fun rewardAdWithNoAdSaysItFailedAndAddsNothing() {
        openZone()
        var main = launch(MainActivity::class.java)
        tapTab(main, 3)
        // Signed out, the reward entry starts LoginActivity instead. closeAll then clears that run
        // before the signed-in run begins.
        main.findViewById<View>(R.id.view_mine_reward).performClick()
        nextStarted(LoginActivity::class.java)
        closeAll()

        val me = signUp()
        main = launch(MainActivity::class.java)
        tapTab(main, 3)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_mine_reward).visibility)
        main.findViewById<View>(R.id.view_mine_reward).performClick()
        // With no ad, the failure toast is shown. settle lets any late work finish before the test
        // checks that nothing was paid.
        idleUntil { "赚取W币失败了😭" in toasts() }
        settle()
        assertEquals(100, balanceOf(me))
        assertTrue(rowsOf(BalanceLog::class.java, "userId", me.id).isEmpty())
    }

    @Test
    fun swipingDetailsWithNoInterstitialAddsNothing() {
        val me = signUp()
        val rows = (1..2).map { n ->
            Wallpaper().apply {
                id = "w$n"; name = "壁纸$n"; userId = "author"; auditStatus = AuditStatus.PASS.value
                copyrightType = 1; imageStr = "/w$n.jpg"; createdAt = Date()
            }
        }
        upsert(*rows.toTypedArray())
        val main = launch(MainActivity::class.java)
        WallpaperDetailsListActivity.startWallpaperDetailsActivity(main, rows.toTypedArray(), 0)
        val details = launch(WallpaperDetailsListActivity::class.java, nextStarted(WallpaperDetailsListActivity::class.java))
        val pager = details.findViewById<ViewPager2>(R.id.vp_list)
        // Swiping to the second page would normally show an interstitial. With none available,
        // three seconds of settling must bring no reward toast, no coins and no log row.
        pager.currentItem = 1
        settle(3000)

        assertEquals(1, pager.currentItem)
        assertTrue(toasts().none { "W币奖励" in it })
        assertEquals(100, balanceOf(me))
        assertTrue(rowsOf(BalanceLog::class.java, "userId", me.id).isEmpty())
    }

    @Test
    fun aFullscreenOrInterstitialAdShownToTheEndAnswersOnce() {
        val me = signUp()
        val activity = launch(Activity::class.java)
        val answers = mutableListOf<Boolean>()
        OSETFullVideo.playsAd = true
        InterstitialAD.showsAd = true
        try {
            AdSetFullscreenManager.loadFullscreenAd(activity) { answers += it }
            // The fullscreen ad pays 15 (100 → 115) and the interstitial pays 2 (115 → 117). After
            // settling, each callback must have answered true exactly once.
            idleUntil { balanceOf(me) == 115 }
            InsertAdManager.loadAd(activity) { answers += it }
            idleUntil { balanceOf(me) == 117 }
            settle()
            assertEquals(listOf(true, true), answers)
        } finally {
            OSETFullVideo.playsAd = false
            InterstitialAD.showsAd = false
        }
    }

    /** The listener the app last gave the OpenSet reward video cache, that is, the ad on screen. */
    private fun rewardAd() = OSETRewardVideoCache::class.java.getDeclaredField("listener")
        .apply { isAccessible = true }.get(OSETRewardVideoCache.getInstance()) as OSETVideoListener

    @Test
    fun eachRewardAdPaysFiveForItsFirstClick() {
        val me = signUp()
        val activity = launch(Activity::class.java)
        // Each round loads an ad and clicks it twice, but only the first click pays 5: 100 → 105,
        // then 105 → 110. The final settle shows no late second payment.
        for (paid in listOf(105, 110)) {
            RewardedManager.loadRewardAd(activity) {}
            rewardAd().onClick()
            rewardAd().onClick()
            idleUntil { balanceOf(me) == paid }
        }
        settle()
        assertEquals(110, balanceOf(me))
    }
}
