package com.solvanix.wallpaper.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.RatingBar
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.browse.host
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.net.DataEntity
import com.solvanix.wallpaper.mvvm.ui.constellation.ConstellationHomeActivity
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
import java.time.Duration

/** The 星座 tab: a sign picked from the Cloud DB's list, its fortune from the fortune API's stand-in, paid details. */
@RunWith(RobolectricTestRunner::class)
class ConstellationTest {

    @After
    fun close() = closeOpened()

    private fun sign(id: String, key: String, name: String, sort: Int) =
        Constellation().apply { this.id = id; astrokey = key; astroname = name; this.sort = sort; introduce = "${name}的简介" }

    private lateinit var me: UserInfo

    /** Signs up, opens the 星座 tab of the main screen with the signs stored, and returns its view. */
    private fun constellationTab(): View {
        webHosts()
        WallpaperMMKVUtils.setShowStrategy(true)
        me = signUp()
        upsert(sign("c1", "aries", "白羊座", 2), sign("c2", "taurus", "金牛座", 1))
        val main = open(MainActivity::class.java)
        ((main.findViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("constellation")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("constellation")!!.requireView()
    }

    private fun View.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the buttons ignore repeated taps
        findViewById<View>(id).performClick()
    }

    /** Picks the sign at [position] in the sign dialog. */
    private fun pick(position: Int) {
        val grid = { shownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.rv_list) } }
        idleUntil { grid() != null }
        assertEquals(listOf("白羊座", "金牛座"), items<Constellation>(grid()!!).map { it.astroname })
        row(grid()!!, position).performClick()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun pickedSignShowsTodaysFortuneAndItsDetailsForTwentyCoins() {
        val tab = constellationTab()
        assertEquals("请选择星座", text(tab, R.id.tv_to_more))
        tab.tap(R.id.tv_to_more)
        pick(0)

        assertEquals("白羊座", text(tab, R.id.tv_constellation_name))
        assertEquals("详细内容", text(tab, R.id.tv_to_more))
        assertEquals("aries", WallpaperMMKVUtils.getConstellation()!!.astrokey)
        val ratings = tab.findViewById<View>(R.id.rv_ul)
        idleUntil { items<DataEntity>(ratings).isNotEmpty() }
        assertEquals(listOf("综合运势", "爱情运势", "事业学业", "财富运势", "幸运颜色"), items<DataEntity>(ratings).map { it.label })
        assertEquals(2.0f, row(ratings, 0).findViewById<RatingBar>(R.id.rb_rating).rating)
        assertEquals("橙色", text(row(ratings, 4), R.id.tv_value))

        tab.tap(R.id.tv_to_more)
        val details = open(ConstellationHomeActivity::class.java, nextStarted(ConstellationHomeActivity::class.java))
        assertEquals(80, storedBalance(me))
        assertEquals("白羊座", text(details.window.decorView, R.id.tv_name))
        fun page(category: String) = details.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("category") == category }?.view
        fun readings(category: String): List<DataEntity> {
            idleUntil { page(category)?.let { items<DataEntity>(it.findViewById(R.id.rv_cont)).isNotEmpty() } == true }
            return items(page(category)!!.findViewById(R.id.rv_cont))
        }
        assertEquals(listOf(DataEntity("今日运势", "白羊座今日宜稳中求进，不宜冒险。")), readings("0"))
        val tabs = details.findViewById<SlidingTabLayout>(R.id.view_tab_layout)
        assertEquals("爱情", tabs.getTitleView(6).text.toString())
        (tabs.getTitleView(6).parent as View).performClick()
        assertEquals(listOf(DataEntity("爱情运势", "白羊座爱情人缘不错，适合合作。")), readings("5"))
    }

    private val detailsSeen = mutableListOf<String>()

    /** The signs (as the JSON extras) of every details screen started so far. */
    private fun openedDetails(): List<String> {
        generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == ConstellationHomeActivity::class.java.name }
            .mapTo(detailsSeen) { it.getStringExtra("constellation")!! }
        return detailsSeen
    }

    @Test
    fun detailsAreChargedOncePerSignAskForAnAdBelowTwentyAndAreFreeWithoutTheAdUi() {
        val tab = constellationTab()
        tab.tap(R.id.tv_to_more)
        pick(0)
        tab.tap(R.id.tv_to_more)
        idleUntil { openedDetails().size == 1 }
        tab.tap(R.id.key_view_title)
        idleUntil { openedDetails().size == 2 }
        assertEquals(80, storedBalance(me))

        // another sign, and too few coins for it
        tab.tap(R.id.iv_exchange)
        pick(1)
        idleUntil { text(tab, R.id.tv_constellation_name) == "金牛座" }
        cacheBalance(19)
        tab.tap(R.id.tv_to_more)
        idleUntil { "查看更多星座内容需要消耗20个W币" in dialogTexts() }
        clickInDialog("取消")
        assertEquals(2, openedDetails().size)
        assertEquals(80, storedBalance(me))

        adUiOff()
        tab.tap(R.id.tv_to_more)
        idleUntil { openedDetails().size == 3 }
        assertTrue("taurus" in openedDetails()[2])
        assertEquals(80, storedBalance(me))
    }

    @Test
    fun signDetailsStatusBarHasDarkIconsOpenAndOnTheCollapsedWhiteBar() {
        webHosts()
        ConstellationHomeActivity.startConstellationHomeActivity(host(), sign("c1", "aries", "白羊座", 1))
        val details = open(ConstellationHomeActivity::class.java, nextStarted(ConstellationHomeActivity::class.java))
        fun darkIcons() = details.window.decorView.windowInsetsController!!.systemBarsAppearance and
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
        assertTrue(darkIcons())
        val appbar = details.findViewById<AppBarLayout>(R.id.appbar)
        val title = details.findViewById<View>(R.id.ll_title)
        appbar.setExpanded(false, false)
        idleUntil { title.visibility == View.VISIBLE }
        assertTrue(darkIcons())
        appbar.setExpanded(true, false)
        idleUntil { title.visibility == View.INVISIBLE }
        assertFalse(darkIcons())
    }
}
