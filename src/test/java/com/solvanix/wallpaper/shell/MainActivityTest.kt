/*
 * Drives MainActivity through its tabs, top-bar buttons, unread-message badge, update dialog and
 * guide dialog, using rows stored in the zone and values saved with WallpaperMMKVUtils. Each test
 * seeds its state before it launches the screen, since what the screen shows is decided from that
 * state. tearDown closes the screens after every test.
 */
package com.solvanix.wallpaper.shell

import android.view.View
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.mvvm.ui.duanju.DuanjuActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineMessageActivity
import com.solvanix.wallpaper.mvvm.ui.search.SearchHomeActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvanix.wallpaper.nextStarted

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * closeAll runs after each test, so the screens one test opened are destroyed before the next
     * test starts.
     */
    @After
    fun tearDown() = closeAll()

    /**
     * Reads the text of each tab's title view in tab order, so the assertions compare the labels
     * exactly as they are shown.
     */
    private fun titles(main: MainActivity) = main.findViewById<CommonTabLayout>(R.id.tab_layout)
        .let { tabs -> (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() } }

    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun tabsSwitchScreensTopBarOpensSearchAndBackKeepsTheApp() {
        // The zone is opened and awaited before launch, so the screen's queries find it already
        // open.
        openZone()
        val main = launch(MainActivity::class.java)
        assertEquals(listOf("精选", "分类", "星座", "我的"), titles(main))
        assertTrue(fragment(main, "home")!!.isVisible)

        // Tab index 3 is 我的 in the four-tab layout. Showing it hides the avatar (GONE) and makes
        // the search text INVISIBLE; switching to any other tab makes both visible again.
        tapTab(main, 3)
        assertTrue(fragment(main, "mine")!!.isVisible)
        assertFalse(fragment(main, "home")!!.isVisible)
        assertEquals(View.GONE, main.visibility(R.id.iv_user_avatar))
        assertEquals(View.INVISIBLE, main.visibility(R.id.tv_search))
        tapTab(main, 1)
        assertTrue(fragment(main, "discovery")!!.isVisible)
        assertFalse(fragment(main, "mine")!!.isVisible)
        assertEquals(View.VISIBLE, main.visibility(R.id.iv_user_avatar))
        assertEquals(View.VISIBLE, main.visibility(R.id.tv_search))

        main.findViewById<View>(R.id.fl_search).performClick()
        nextStarted(SearchHomeActivity::class.java)
        // No account is signed up in this test, so the message button opens LoginActivity instead
        // of the message list.
        main.findViewById<View>(R.id.fl_main_message).performClick()
        nextStarted(LoginActivity::class.java)

        // Back moves the task to the back without finishing the activity, so the app stays alive.
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun shortDramaTabOpensItsPageAndKeepsTheShownTab() {
        // Turning on duanJuConfig adds 短剧 at index 2, which shifts 星座 and 我的 one place right.
        WallpaperMMKVUtils.saveSysConfig(SysConfig().apply { duanJuConfig = true; duanJuUrl = "https://duanju.example/play" })
        openZone()
        val main = launch(MainActivity::class.java)
        assertEquals(listOf("精选", "分类", "短剧", "星座", "我的"), titles(main))

        // Tapping 短剧 only starts DuanjuActivity with the saved url. The selected tab stays 0 and
        // home stays visible.
        tapTab(main, 2)
        assertEquals("https://duanju.example/play", nextStarted(DuanjuActivity::class.java).getStringExtra("url"))
        assertEquals(0, main.findViewById<CommonTabLayout>(R.id.tab_layout).currentTab)
        assertTrue(fragment(main, "home")!!.isVisible)

        tapTab(main, 4)
        assertTrue(fragment(main, "mine")!!.isVisible)
        assertEquals(View.GONE, main.visibility(R.id.iv_user_avatar))
    }

    @Test
    fun unreadBadgeCountsMyUnreadMessagesAndClearsOnceRead() {
        val me = signUp()
        fun message(id: String, to: String, read: Boolean) = WMessage().apply {
            this.id = id; toUserId = to; isRead = read; content = "收藏了您的壁纸"; fromUser = "u2"
            createdAt = java.util.Date()
        }
        // Only m1 and m2 are both unread and addressed to me. m3 is already read and m4 is for
        // another user, so the badge should read 2.
        upsert(message("m1", me.id, false), message("m2", me.id, false), message("m3", me.id, true),
            message("m4", "someone-else", false))
        val main = launch(MainActivity::class.java)
        val badge = main.findViewById<TextView>(R.id.v_message_read)
        idleUntil { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())

        main.findViewById<View>(R.id.fl_main_message).performClick()
        launch(MineMessageActivity::class.java, nextStarted(MineMessageActivity::class.java))
        idleUntil { badge.visibility == View.GONE }
        // Opening the message list must also mark my rows as read in the zone, and this waits
        // until none of them is unread.
        idleUntil { rowsOf(WMessage::class.java, "toUserId", me.id).none { !it.isRead } }
    }

    @Test
    fun newerVersionForThisChannelOpensTheUpdateDialog() {
        // The guide flag is set first so the guide dialog stays away and the update dialog can be
        // asked for.
        WallpaperMMKVUtils.setShowStrategy(true)
        fun version(id: String, code: Int, channel: String, name: String) = AppVersion().apply {
            this.id = id; versionCode = code; this.channel = channel; platform = "Android"; version = name
            update_log = "修复了已知问题"; android_url = "https://download.example/app-$code.apk"; isforce = false
        }
        // The title V1.3 only passes if the newest huawei row (code 3) wins and the xiaomi row
        // with code 9 is ignored.
        upsert(version("v1", 1, "huawei", "1.0"), version("v2", 2, "huawei", "1.2"),
            version("v3", 3, "huawei", "1.3"), version("v9", 9, "xiaomi", "9.0"))
        launch(MainActivity::class.java)

        val dialog = awaitDialog("发现新版本")
        assertEquals("发现新版本 V1.3", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.contains("修复了已知问题"))
        // isforce is false, so the dialog keeps a cancel button, and tapping it closes the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_cancel).visibility)
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        settle(300)
        assertNull(dialogWith("发现新版本"))
    }

    @Test
    fun guideShowsUntilConfirmedAndAlwaysFromMine() {
        openZone()
        launch(MainActivity::class.java)
        // Cancel closes the guide without setting the flag, so the next launch shows the guide
        // again.
        awaitDialog("攻略").findViewById<View>(R.id.tv_cancel).performClick()
        settle(300)
        assertNull(dialogWith("攻略"))
        assertTrue(WallpaperMMKVUtils.isShowStrategy() != true)
        closeAll()

        launch(MainActivity::class.java)
        val guide = awaitDialog("攻略")
        assertTrue(guide.texts().any { "设置锁屏扣除15个W币" in it })
        // Confirming with tv_ok saves the flag as true, after which a later launch shows no guide.
        // The mine tab's strategy entry still opens it.
        guide.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(true, WallpaperMMKVUtils.isShowStrategy())
        closeAll()

        val main = launch(MainActivity::class.java)
        settle()
        assertNull(dialogWith("攻略"))
        tapTab(main, 3)
        main.findViewById<View>(R.id.view_mine_strategy).performClick()
        awaitDialog("攻略")
    }
}
