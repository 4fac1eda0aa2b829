/*
 * Checks the swipeable wallpaper detail screen. It covers each page's info and comment stream,
 * hiding and restoring the controls, opening the author, deep links, per-page collected state and
 * the sizing of pictures whose size is not stored. openDetails gathers the comment texts that fly
 * across the screen into flown. Each adapter item gains its userInfo and collection
 * asynchronously, so tests wait on those fields before acting.
 */
package com.solvanix.wallpaper.browse

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.WComment
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.solvanix.wallpaper.nextStarted
import com.solvanix.wallpaper.mine.favourite
import com.solvanix.wallpaper.web.pictureFile
import com.solvanix.wallpaper.web.webHosts

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailsTest {

    /**
     * Builds a comment row for wallpaper wId. The first test expects only the status 1 comment to
     * fly and the status 0 comment never to show.
     */
    private fun comment(id: String, wId: String, text: String, status: Int) =
        WComment().apply { this.id = id; this.wId = wId; content = text; contentStatus = status }

    @Test
    fun pagerShowsInfoAndCommentsTogglesThePanelSwipesAndOpensTheAuthor() {
        openZone()
        signUp()
        storeAuthorAndWallpapers()
        upsert(comment("k1", "w1", "太美了", 1), comment("k2", "w1", "待审核", 0))
        val flown = mutableListOf<String>()
        val screen = openDetails("w1", "w2", flown = flown)
        val first = detailPage(screen, 0)
        // The expected texts keep the screen's exact spacing, such as the space after the
        // introduction and the double space before the asterisk.
        assertEquals("版权：转载资源", first.findViewById<TextView>(R.id.tv_image_copyright).text.toString())
        assertEquals("简介：海边日落 ", first.findViewById<TextView>(R.id.tv_image_introduction).text.toString())
        assertEquals("分辨率：1080  * 1920", first.findViewById<TextView>(R.id.tv_image_wh).text.toString())
        assertEquals("3", first.findViewById<TextView>(R.id.tv_collection).text.toString())
        // Only the passed comment flies (the pending one never does, see the end).
        idleUntil { flown == listOf("太美了") }

        // Tapping the picture hides the actions, the comment stream and the title, and shows the
        // time. Tapping the small picture brings them back.
        first.findViewById<View>(R.id.iv_image).performClick()
        idleUntil { first.findViewById<View>(R.id.ll_time).visibility == View.VISIBLE }
        assertEquals(View.GONE, first.findViewById<View>(R.id.cl_action).visibility)
        assertEquals(View.GONE, screen.mBinding.viewDanmanku.visibility)
        assertEquals(View.GONE, screen.mBinding.llTitle.visibility)
        first.findViewById<View>(R.id.iv_image_small).performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.cl_action).visibility)
        assertEquals(View.VISIBLE, screen.mBinding.viewDanmanku.visibility)

        // The avatar opens the author's home with the user as JSON in the "user" extra. The test
        // therefore waits until the page's userInfo is loaded before tapping.
        idleUntil { screen.mWallpaperDetailsListAdapter!!.data[0].userInfo != null }
        first.findViewById<View>(R.id.iv_user_avatar).performClick()
        val author = JSON.parseObject(nextStarted(MineWallpaperHomeActivity::class.java).getStringExtra("user"), UserInfo::class.java)
        assertEquals("a1", author.id)

        screen.mBinding.vpList.currentItem = 1
        val second = detailPage(screen, 1)
        idleUntil { second.findViewById<TextView>(R.id.tv_image_copyright).text.toString() == "版权：版权未知" }
        assertEquals("简介：山川 ", second.findViewById<TextView>(R.id.tv_image_introduction).text.toString())
        // No comment stored for w2: one of the app's own comments flies instead.
        idleUntil { flown.size == 2 }
        assertTrue(flown[1] !in setOf("太美了", "待审核") && flown[1].isNotBlank())
    }

    @Test
    fun deepLinkOpensTheLinkedWallpaperAndAnUnknownIdClosesWithAToast() {
        openZone()
        storeAuthorAndWallpapers()
        // The app's scheme link must resolve to the details screen, which then shows only the
        // linked wallpaper.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("solvanix://wallpaper/list?wallpaperId=w2"))
        val target = BaseApplication.baseApplication.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(WallpaperDetailsListActivity::class.java.name, target)

        val screen = Robolectric.buildActivity(WallpaperDetailsListActivity::class.java,
            Intent(link).setClassName(BaseApplication.baseApplication, target)).setup().get()
        idleUntil { screen.mWallpaperDetailsListAdapter!!.data.size == 1 }
        assertEquals("简介：山川 ", detailPage(screen, 0).findViewById<TextView>(R.id.tv_image_introduction).text.toString())

        // This intent keeps the link's action but swaps in an unknown id. The screen finishes with
        // a failure toast, and its adapter stays empty.
        val missing = Robolectric.buildActivity(WallpaperDetailsListActivity::class.java,
            Intent(link).setData(Uri.parse("solvanix://wallpaper/list?wallpaperId=nope")).setClassName(BaseApplication.baseApplication, target)).setup().get()
        idleUntil { missing.isFinishing }
        assertEquals("Sorry，获取壁纸失败了😭", toastText())
        assertTrue(missing.mWallpaperDetailsListAdapter!!.data.isEmpty())
    }

    @Test
    fun aCollectedStateAnsweredAfterASwipeStaysOnItsOwnPage() {
        openZone()
        val me = signUp()
        storeAuthorAndWallpapers()
        upsert(favourite("w1", me.id, 1))
        val screen = openDetails("w2", "w1")
        val pages = screen.mWallpaperDetailsListAdapter!!.data
        // Waiting for the first page's author means the screen has loaded before the quick swipes
        // start.
        idleUntil { pages[0].userInfo != null }
        // to w1 and back to w2 before w1's collected state is answered
        screen.mBinding.vpList.currentItem = 1
        screen.mBinding.vpList.currentItem = 0
        // The answer for w1 must land on w1's item at index 1, even though the pager is back on w2
        // at index 0, whose collection stays null.
        idleUntil { pages.any { it.collection != null } }
        assertEquals("w1", pages[1].collection?.wallpaperId)
        assertNull(pages[0].collection)
    }

    @Test
    fun aWideWallpaperOfUnknownSizeFillsTheScreenHeightToScrollAcross() {
        webHosts()
        openZone()
        // a picture of the web feed: its size is not stored, so the page decodes it to learn it
        val wide = wallpaper("wide").apply { copyrightType = -1; imageStr = pictureFile("wide.png", 1920, 1080).path }
        // The wallpaper is passed in an array with start index 0, and the screen is built from the
        // intent the helper started.
        WallpaperDetailsListActivity.startWallpaperDetailsActivity(host(), arrayOf(wide), 0)
        val screen = Robolectric.buildActivity(WallpaperDetailsListActivity::class.java, nextStarted(WallpaperDetailsListActivity::class.java)).setup().get()
        val image = detailPage(screen, 0).findViewById<View>(R.id.iv_image)
        // Decoding the 1920 x 1080 file gives a positive height and a larger width, so the picture
        // is laid out to scroll sideways.
        idleUntil { image.layoutParams.height > 0 && image.layoutParams.width > image.layoutParams.height }
    }
}
