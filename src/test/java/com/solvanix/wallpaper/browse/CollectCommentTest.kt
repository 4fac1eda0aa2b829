/*
 * Checks collecting and commenting from the wallpaper detail pager. Each test opens w1 from rows
 * stored by storeAuthorAndWallpapers, where w1 starts with 3 collections and belongs to author a1.
 * Results are checked by reading rows back from the cloud zone. A collect needs a signed-in user,
 * changes the wallpaper's and the author's counts, writes message rows to the author, and uses one
 * Collection record that later taps toggle.
 */
package com.solvanix.wallpaper.browse

import android.view.View
import android.widget.TextView
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.WComment
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.solvanix.wallpaper.stored
import com.solvanix.wallpaper.nextStarted

@RunWith(RobolectricTestRunner::class)
class CollectCommentTest {

    private fun messagesToAuthor() = stored(CloudDBZoneQuery.where(WMessage::class.java).equalTo("toUserId", "a1"))
    private fun collections() = stored(CloudDBZoneQuery.where(Collection::class.java).equalTo("wallpaperId", "w1"))
    /**
     * Reads w1's stored collectionNum, which wallpaperRows sets to 3, so the tests expect 3 plus
     * the number of collect taps.
     */
    private fun wallpaperCount() = stored(CloudDBZoneQuery.where(Wallpaper::class.java).equalTo("id", "w1")).single().collectionNum
    private fun authorCount() = stored(CloudDBZoneQuery.where(UserInfo::class.java).equalTo("id", "a1")).single().collectionNum

    /** Opens w1 in the pager and waits until its author is loaded (comments need the author). */
    private fun openW1(): WallpaperDetailsListActivity {
        storeAuthorAndWallpapers()
        val screen = openDetails("w1")
        // Waits for the first adapter item to get its author, because comments and messages need
        // the author's data.
        idleUntil { screen.mWallpaperDetailsListAdapter!!.data[0].userInfo != null }
        return screen
    }

    private fun collect(screen: WallpaperDetailsListActivity, toast: String) {
        // Clearing the toasts first means toastText can match only the toast from this tap.
        ShadowToast.reset()
        detailPage(screen, 0).findViewById<View>(R.id.tv_collection).performClick()
        idleUntil { toastText() == toast }
    }

    @Test
    fun collectingAndCommentingStoreRowsAndTellTheAuthor() {
        openZone()
        val me = signUp()
        val screen = openW1()
        collect(screen, "收藏成功😊")
        // A single collect must write exactly one record, owned by the signed-up user and set to
        // collected.
        val row = collections().single()
        assertEquals(me.id, row.userId)
        assertEquals(true, row.isCollection)
        // w1 goes from 3 to 4 and the author's count from 0 to 1.
        idleUntil { wallpaperCount() == 3 + 1 && authorCount() == 1 }
        // The collect notice plus the app's automatic comment ("弹幕:…"), both from me.
        idleUntil { messagesToAuthor().size == 2 }
        assertEquals(setOf(me.id), messagesToAuthor().map { it.fromUser }.toSet())
        assertTrue(messagesToAuthor().any { it.content == "收藏了您的壁纸" && it.wallpaperId == "w1" })

        val b = screen.mBinding
        // The danmaku button opens the input row with text already filled in, which the test then
        // replaces.
        detailPage(screen, 0).findViewById<View>(R.id.tv_setting_danmanku).performClick()
        assertEquals(View.VISIBLE, b.llDanmuRoot.visibility)
        assertTrue(b.etContent.text.isNotBlank())
        b.etContent.setText("好看")
        b.tvSend.performClick()
        idleUntil { stored(CloudDBZoneQuery.where(WComment::class.java).equalTo("content", "好看")).size == 1 }
        val comment = stored(CloudDBZoneQuery.where(WComment::class.java).equalTo("content", "好看")).single()
        // The comment row links w1, the commenter and the author as recipient, with the content
        // status the app stores.
        assertEquals(listOf("w1", me.id, "a1", 1), listOf(comment.wId, comment.userId, comment.toCommentUserId, comment.contentStatus))
        idleUntil { messagesToAuthor().any { it.content == "弹幕:好看" } }
        // The input field is cleared once the comment is sent.
        assertEquals("", b.etContent.text.toString())
    }

    @Test
    fun collectingFromThePagerShowsTheStoredCountUnderTheIcon() {
        openZone()
        signUp()
        val screen = openW1()
        collect(screen, "收藏成功😊")
        // The label under the icon must show the stored count, 4, rather than the count from
        // before the tap.
        idleUntil { detailPage(screen, 0).findViewById<TextView>(R.id.tv_collection).text == "${3 + 1}" }
    }

    @Test
    fun collectNeedsSignInAndASecondTapUncollectsTheSameRecord() {
        openZone()
        val screen = openW1()
        // Without a signed-in user, the tap starts LoginActivity and writes no collection record.
        detailPage(screen, 0).findViewById<View>(R.id.tv_collection).performClick()
        nextStarted(LoginActivity::class.java)
        assertTrue(collections().isEmpty())

        signUp()
        collect(screen, "收藏成功😊")
        // The second tap flips the same record to not collected; the single() call below fails if
        // a second record was written.
        collect(screen, "取消收藏成功")
        assertEquals(false, collections().single().isCollection)
        collect(screen, "收藏成功😊")
        assertEquals(true, collections().single().isCollection)
        // Each collect counts; uncollecting takes nothing back; only the first record tells the author.
        idleUntil { wallpaperCount() == 3 + 2 }
        assertEquals(1, messagesToAuthor().count { it.content == "收藏了您的壁纸" })
    }
}
