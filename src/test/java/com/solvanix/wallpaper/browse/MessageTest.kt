/*
 * Checks the message list against stored WMessage rows. The main screen's badge counts the user's
 * unread messages. The list shows them newest first with relative times, and opening it marks them
 * read in the zone and hides the badge. Tapping a row opens the wallpaper, and tapping the
 * sender's name opens that user's wallpaper home.
 */
package com.solvanix.wallpaper.browse

import android.view.View
import android.widget.TextView
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineMessageActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import com.solvanix.wallpaper.stored
import com.solvanix.wallpaper.items
import com.solvanix.wallpaper.nextStarted

@RunWith(RobolectricTestRunner::class)
class MessageTest {

    /**
     * createdAt is set relative to the current clock, so the relative-time labels stay stable
     * whenever the test runs.
     */
    private fun message(id: String, to: String, minutesAgo: Int, type: Int, text: String) = WMessage().apply {
        this.id = id; toUserId = to; messageType = type; content = text
        fromUser = "a1"; fromUserName = "画师"; wallpaperId = "w1"; wallpaperStr = "/w1.jpg"
        createdAt = Date(System.currentTimeMillis() - minutesAgo * 60_000L)
    }

    @Test
    fun messagesAreListedNewestFirstMarkedReadAndClearTheBadge() {
        openZone()
        val me = signUp()
        // m1 (125 minutes old) and m2 (5 minutes old) go to the signed-up user. m3 goes to someone
        // else and must not appear or be marked read.
        upsert(message("m1", me.id, 125, 1, "弹幕:好看"), message("m2", me.id, 5, 2, "您的壁纸已审核通过"),
            message("m3", "someone", 1, 1, "别人的"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = main.mBinding.vMessageRead
        // The badge counts only the user's two messages, not m3.
        idleUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }

        main.mBinding.flMainMessage.performClick()
        val screen = Robolectric.buildActivity(MineMessageActivity::class.java, nextStarted(MineMessageActivity::class.java)).setup().get()
        val list = screen.mBinding.refreshListView.rvList
        idleUntil { items<WMessage>(list).isNotEmpty() }
        // m2 is newer than m1, so it comes first.
        assertEquals(listOf("m2", "m1"), items<WMessage>(list).map { it.id })
        val rows = (0..1).map { rowView(list, it) }
        // The type 2 row m2 shows a fixed name, while the type 1 row m1 shows fromUserName.
        assertEquals(listOf("乖咔壁纸", "画师"), rows.map { it.findViewById<TextView>(R.id.tv_user_name).text.toString() })
        // 5 minutes reads as minutes, and 125 minutes reads as whole hours, 125 / 60 = 2.
        assertEquals(listOf("5分钟前", "2小时前"), rows.map { it.findViewById<TextView>(R.id.tv_time).text.toString() })

        idleUntil { badge.visibility == View.GONE }
        // Opening the list marks only the user's messages read, so m3 is the only unread row left
        // in the zone.
        idleUntil { stored(CloudDBZoneQuery.where(WMessage::class.java).equalTo("isRead", false)).map { it.id } == listOf("m3") }

        tapRow(list, 1)
        // Row 1 is m1, and its tap opens the details by wallpaperId.
        assertEquals("w1", nextStarted(WallpaperDetailsListActivity::class.java).getStringExtra("wallpaperId"))
        tapRow(list, 1, R.id.tv_user_name)
        // The user extra is a serialized string, so the check looks for the quoted sender id "a1"
        // inside it.
        assertEquals(true, nextStarted(MineWallpaperHomeActivity::class.java).getStringExtra("user")!!.contains("\"a1\""))
    }
}
