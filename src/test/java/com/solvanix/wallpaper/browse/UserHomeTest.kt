/*
 * Opens a user's home screen through its own start helper. The tests check the header counts, the
 * upload and collection tabs, page-view recording and the review action on pending uploads. Rows
 * and the signed-in user are set up before the screen is built. The page-view rows written by
 * visits are read back from the database.
 */
package com.solvanix.wallpaper.browse

import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.PageViews
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperFragment
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.solvanix.wallpaper.stored
import com.solvanix.wallpaper.items
import com.solvanix.wallpaper.nextStarted
import com.solvanix.wallpaper.clickDialogButton
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

@RunWith(RobolectricTestRunner::class)
class UserHomeTest {

    private val author = UserInfo().apply { id = "a1"; nickName = "画师"; introduce = "爱画画"; publishNum = 2 }

    /**
     * Starts the screen the way the app does, then builds it from the captured intent, so the user
     * arrives through the same extras.
     */
    private fun openHome(user: UserInfo): MineWallpaperHomeActivity {
        MineWallpaperHomeActivity.startWallpaperHomeActivity(host(), user)
        return Robolectric.buildActivity(MineWallpaperHomeActivity::class.java, nextStarted(MineWallpaperHomeActivity::class.java)).setup().get()
    }

    /**
     * Page-view rows recorded for the visited user with this id.
     */
    private fun views(userId: String) = stored(CloudDBZoneQuery.where(PageViews::class.java).equalTo("userId", userId))

    @Test
    fun authorPageShowsCountsAndUploadsAndCountsTheVisit() {
        openZone()
        val me = signUp()
        upsert(author, wallpaper("w1", age = 1, collections = 3), wallpaper("w2", status = AuditStatus.PENDING, age = 2, collections = 4),
            wallpaper("w3", userId = "b1", collections = 9), PageViews().apply { id = "v1"; userId = "a1"; fromUser = "b1" })
        val home = openHome(author)
        val b = home.mBinding
        assertEquals("画师 的主页", b.tvTitle.text.toString())
        assertEquals("爱画画", b.tvIntroduce.text.toString())
        assertTrue(b.tvFans.text.startsWith("2"))
        // Collections add up the author's uploads, pending ones included: 3 from w1 plus 4 from w2
        // gives 7. w3 belongs to b1, so its 9 are left out. The one stored page view gives 1.
        idleUntil { b.tvCollection.text.startsWith("7 ") && b.tvPagerViews.text.startsWith("1 ") }
        // Visiting as another signed-in user records one more view, from me, which makes two.
        idleUntil { views("a1").size == 2 }
        assertTrue(views("a1").any { it.fromUser == me.id })

        val tabs = home.findViewById<SlidingTabLayout>(R.id.view_tab_layout)
        assertEquals(listOf("上传", "收藏"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        idleUntil { home.supportFragmentManager.fragments.any { it is MineWallpaperFragment && it.view != null } }
        val uploads = home.supportFragmentManager.fragments.first { it is MineWallpaperFragment }.requireView().findViewById<ViewGroup>(R.id.rv_list)
        idleUntil { items<Wallpaper>(uploads).isNotEmpty() }
        // Both uploads are listed, w2 before w1, and the pending row is labelled 审核中.
        assertEquals(listOf("w2", "w1"), items<Wallpaper>(uploads).map { it.id })
        assertEquals("审核中", rowView(uploads, 0).findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun ownPageIsNotCountedAndSignedOutVisitorsAreSentToSignIn() {
        openZone()
        // Signed out, opening a home screen leads to LoginActivity instead.
        MineWallpaperHomeActivity.startWallpaperHomeActivity(host(), author)
        nextStarted(LoginActivity::class.java)

        val me = signUp()
        // On the user's own page the title is 我的主页 and no view is recorded. Only the later visit
        // to a1 adds a row.
        val home = openHome(me)
        assertEquals("我的主页", home.mBinding.tvTitle.text.toString())
        upsert(author)
        openHome(author)
        idleUntil { views("a1").size == 1 }
        assertTrue(views(me.id).isEmpty())
    }

    @Test
    fun adminPassesAPendingUploadAndIsToldSo() {
        openZone()
        // The saved user is given this fixed id. With it, the first tab reads 管理 and lists the
        // pending upload.
        WallpaperMMKVUtils.saveUserInfo(signUp().apply { id = "879621173694968576" })
        upsert(author, wallpaper("w2", status = AuditStatus.PENDING))
        val home = openHome(author)
        assertEquals("管理", home.findViewById<SlidingTabLayout>(R.id.view_tab_layout).getTitleView(0).text.toString())
        idleUntil { home.supportFragmentManager.fragments.any { it is MineWallpaperFragment && it.view != null } }
        val pending = home.supportFragmentManager.fragments.first { it is MineWallpaperFragment }.requireView().findViewById<ViewGroup>(R.id.rv_list)
        idleUntil { items<Wallpaper>(pending).isNotEmpty() }
        // Tapping the row's more button and choosing 通过 shows 成功 and stores the wallpaper as
        // passed.
        tapRow(pending, 0, R.id.iv_more)
        clickDialogButton("通过")
        idleUntil { toastText() == "成功" }
        assertEquals(AuditStatus.PASS.value, stored(CloudDBZoneQuery.where(Wallpaper::class.java).equalTo("id", "w2")).single().auditStatus)
    }
}
