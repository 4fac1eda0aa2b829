/*
 * Robolectric tests of the 我的 tab inside MainActivity. openMine marks the guide as seen, opens the
 * main screen, taps the last tab, and waits for the fragment tagged "mine" to have a view; it
 * returns the activity and that view. The tests then drive the tab's entries: the header with
 * pull-to-refresh, the ad push toggle kept in WallpaperMMKVUtils, the share dialog, punch-in, the
 * guide and live wallpaper. Results are read back through the MineTestSupport helpers for toasts,
 * dialog texts and zone rows. tearDown closes every activity the test opened.
 */
package com.solvanix.wallpaper.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvanix.utils.TimeUtils
import com.solvanix.view.KeyValueView
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.PunchCard
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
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
class MineFragmentTest {

    @After
    fun tearDown() = closeOpened()

    /** Starts the main screen (guide already seen) and taps the last tab, "我的". */
    private fun openMine(): Pair<MainActivity, View> {
        WallpaperMMKVUtils.setShowStrategy(true)
        val main = open(MainActivity::class.java)
        // The tab strip's first child holds one view per tab, so its last child is the 我的 tab.
        val tabs = main.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        tabs.getChildAt(tabs.childCount - 1).performClick()
        var steps = 0
        // The wait cannot end before steps reaches 11. The fragment check only counts after that,
        // so the wait runs for several rounds even if the view exists at once.
        idleUntil { ++steps > 10 && main.supportFragmentManager.findFragmentByTag("mine")?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag("mine")!!.requireView()
    }

    @Test
    fun headerShowsTheUserAndPullToRefreshReloadsIt() {
        val user = signUp()
        val mine = openMine().second
        val shown = mine.findViewById<TextView>(R.id.tv_balance)
        assertEquals(user.nickName, mine.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // A freshly signed-up user is shown with 100 W币.
        assertEquals("100 W币", shown.text.toString())

        // The stored user's balance is changed to 42 behind the screen. The label only changes
        // once pull-to-refresh reloads the user.
        upsert(user.apply { balance = 42 })
        mine.findViewById<SmartRefreshLayout>(R.id.rl_refresh).autoRefresh()
        idleUntil { shown.text.toString() == "42 W币" }
    }

    @Test
    fun adPushToggleFlipsAndShareAppReportsMissingClient() {
        val mine = openMine().second
        val toggle = mine.findViewById<KeyValueView>(R.id.view_mine_ad_push)
        assertEquals(View.VISIBLE, toggle.visibility)
        // The toggle starts off (关). Each click flips both the stored flag and the label, so two
        // clicks return it to off.
        assertEquals("关", toggle.textValue)
        toggle.performClick()
        assertTrue(WallpaperMMKVUtils.isAdPush())
        assertEquals("开", toggle.textValue)
        toggle.performClick()
        assertFalse(WallpaperMMKVUtils.isAdPush())
        assertEquals("关", toggle.textValue)

        mine.findViewById<View>(R.id.view_mine_share).performClick()
        idleUntil { "QQ空间" in dialogTexts() }
        // No client for that share target is installed in the sandbox, so tapping the entry must
        // end in the toast asking the user to install it first.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("QQ")!!.performClick()
        idleUntil { latestToast() == "软件未安装，请先安装QQ" }
    }

    @Test
    fun punchCardAndGuideTravelThroughMainByEventCodes() {
        val user = signUp()
        val mine = openMine().second
        val punch = mine.findViewById<KeyValueView>(R.id.view_mine_punch_card)
        // Before punching in, the entry offers +10.
        assertEquals("+10", punch.textValue)
        val now = TimeUtils.getDateBySecond(System.currentTimeMillis())
        // A punch-card row dated now is stored for the user. The click then finds the user has
        // already punched in today, sets the label to 已签到 and shows 已打卡签到.
        upsert(PunchCard().apply { id = "p1"; userId = user.id; createdAt = now; updatedAt = now })
        punch.performClick()
        idleUntil { punch.textValue == "已签到" }
        assertEquals("已打卡签到", latestToast())

        mine.findViewById<View>(R.id.view_mine_strategy).performClick()
        idleUntil { "攻略" in dialogTexts() }
    }

    @Test
    fun liveWallpaperEntryNeedsACollectionAndSeedsTheLatestTwo() {
        val user = signUp()
        val (main, mine) = openMine()
        val entry = mine.findViewById<View>(R.id.view_live_wallpaper)
        entry.performClick()
        // With no collected wallpapers, the entry only shows the live wallpaper dialog and leaves
        // the auto list empty.
        idleUntil { main.getString(R.string.dialog_live_wallpaper) in dialogTexts() }
        assertTrue(WallpaperMMKVUtils.getAutoWallpaperList().isEmpty())

        // Three favourites are stored: w0, w1 and w2 with n = 0, 1 and 2, so w2 is the latest
        // update. The entry opens WallpaperSettingActivity and seeds the latest two, newest first:
        // w2 then w1.
        upsert(*Array(3) { favourite("w$it", user.id, it) })
        entry.performClick()
        idleUntil { shadowOf(main).nextStartedActivity?.component?.className == WallpaperSettingActivity::class.java.name }
        assertEquals(listOf("w2", "w1"), WallpaperMMKVUtils.getAutoWallpaperList().map { it.id })
    }
}
