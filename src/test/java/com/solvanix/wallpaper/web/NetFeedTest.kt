/*
 * Drives the third-party feed screens under Robolectric: the home screen's 全部 tab opens
 * NetHotFragment, a row in the discovery grid opens NetCategoryHomeActivity, and
 * NetHotWallpaperViewModel is also called directly through its pageData LiveData. Each test calls
 * webHosts first so the served feed and Glide's record of loads start fresh. After each test,
 * closeOpened destroys every activity opened through open. Expected orders are checked against the
 * two id lists below.
 */
package com.solvanix.wallpaper.web

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.category.net.NetCategoryHomeActivity
import com.solvanix.wallpaper.mvvm.ui.hot.NetHotFragment
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The third-party feed (service.picasso.adesk.com, served by the stand-in): the 全部 tab and a net category page. */
@RunWith(RobolectricTestRunner::class)
class NetFeedTest {

    // the stand-in store's wallpapers, by their favs and by their atime
    private val hottest = listOf(3, 5, 6, 1, 4, 7, 2).map { "5f1a0000000000000000000$it" }
    /**
     * The same seven ids as hottest in another order. The category test expects the landscape tab
     * to list the ids ending in 1, 2 or 3 in this order (3, 2, 1) and the anime tab those ending
     * in 4 or 5 (5, 4).
     */
    private val newest = listOf(3, 7, 5, 2, 6, 4, 1).map { "5f1a0000000000000000000$it" }

    /**
     * Runs before each test, so every test starts with the show-strategy flag stored as true.
     */
    @Before
    fun seenGuide() = WallpaperMMKVUtils.setShowStrategy(true)

    @After
    fun close() = closeOpened()

    /**
     * Every list screen used here keeps its RecyclerView under rv_list. requireView throws while
     * the fragment has no view, so call this only after a wait.
     */
    private fun Fragment.list() = requireView().findViewById<View>(R.id.rv_list)

    /**
     * Takes a lookup rather than a fragment because the fragment may not exist yet. It is re-run
     * on every poll until the fragment exists, has a view, and its adapter holds at least one
     * NetWallpaper, so the !! below cannot fail.
     */
    private fun awaitList(page: () -> Fragment?): View {
        idleUntil { page()?.view?.let { items<NetWallpaper>(it.findViewById(R.id.rv_list)).isNotEmpty() } == true }
        return page()!!.list()
    }

    @Test
    fun allTabListsTheFeedHottestFirstAndOpensTheTappedWallpaper() {
        // The returned record lists every model Glide delivered a picture for, used to prove the
        // row thumbnail was fetched.
        val pictures = webHosts()
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // withText searches the tab layout depth-first for the TextView labelled 全部 and clicks
        // that view.
        home.requireView().findViewById<View>(R.id.view_tab_layout).withText("全部")!!.performClick()

        // NetHotFragment is a child of the home fragment, so it is found in the home fragment's
        // childFragmentManager, not the activity's manager.
        val list = awaitList { home.childFragmentManager.fragments.firstOrNull { it is NetHotFragment } }
        assertEquals(hottest, items<NetWallpaper>(list).map { it.id })
        // Row 1 is the second item of hottest (the id ending 5). Asking for row waits until its
        // holder is laid out.
        assertEquals("210人正在使用", row(list, 1).findViewById<TextView>(R.id.tv_num).text.toString())
        val thumb = items<NetWallpaper>(list)[1].thumb!!
        idleUntil { thumb in pictures.loaded }

        // Row 1 was tapped, so index is 1 and net is 1. The whole list reaches the details screen
        // through the static netWallpaperList rather than the intent.
        row(list, 1).performClick()
        val details = nextStarted(WallpaperDetailsListActivity::class.java)
        assertEquals(1, details.getIntExtra("net", 0))
        assertEquals(1, details.getIntExtra("index", -1))
        assertEquals(hottest, WallpaperDetailsListActivity.netWallpaperList.map { it.id })
    }

    @Test
    fun netCategoryPageHasATabPerFeedCategoryListingItsWallpapersNewestFirst() {
        webHosts()
        // A top-level category (parentId -1) of type 1 with a host URL. The test expects tapping
        // it in the discovery grid to open NetCategoryHomeActivity.
        upsert(Category().apply { objectId = "net"; name = "精选"; parentId = "-1"; type = 1; hostUrl = "https://service.picasso.adesk.com/" })
        val main = open(MainActivity::class.java)
        ((main.findViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // The bottom tab just clicked is index 1 inside the tab layout's first child. Its fragment
        // is tagged discovery and is created asynchronously, so the wait comes before list().
        idleUntil { main.supportFragmentManager.findFragmentByTag("discovery")?.view != null }
        val grid = main.supportFragmentManager.findFragmentByTag("discovery")!!.list()
        idleUntil { items<Category>(grid).isNotEmpty() }
        // The row is found by name, because the grid may list other stored categories before 精选.
        row(grid, items<Category>(grid).indexOfFirst { it.name == "精选" }).performClick()

        // Passing the started intent gives the new activity the extras the grid put on it.
        val page = open(NetCategoryHomeActivity::class.java, nextStarted(NetCategoryHomeActivity::class.java))
        val tabs = page.findViewById<SlidingTabLayout>(R.id.view_tab_layout)
        // The tabs fill only after the feed's categories arrive, hence the wait for exactly three.
        idleUntil { tabs.tabCount == 3 }
        assertEquals(listOf("风景", "动漫", "萌宠"), (0..2).map { tabs.getTitleView(it).text.toString() })
        // Each tab's fragment is told apart only by its categoryId argument.
        fun category(id: String) = page.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("categoryId") == id }
        val landscape = awaitList { category("4e4d610cdf714d2966000000") }
        assertEquals(newest.filter { it.last() in "123" }, items<NetWallpaper>(landscape).map { it.id })

        (tabs.getTitleView(1).parent as View).performClick()
        // Clicking the title view's parent, the tab itself, must move the pager to page 1 at once,
        // with no wait.
        assertEquals(1, page.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val anime = awaitList { category("4e4d610cdf714d2966000002") }
        assertEquals(newest.filter { it.last() in "45" }, items<NetWallpaper>(anime).map { it.id })
        // Row 0 of the anime tab is the id ending 5, the first of newest filtered by 4 or 5.
        row(anime, 0).performClick()
        assertEquals(1, nextStarted(WallpaperDetailsListActivity::class.java).getIntExtra("net", 0))
        assertEquals("5f1a00000000000000000005", WallpaperDetailsListActivity.netWallpaperList[0].id)
    }

    @Test
    fun feedPagesGoOnBySkipAndAPageBeyondTheLastEndsTheList() {
        webHosts()
        val model = NetHotWallpaperViewModel(app)
        val pages = mutableListOf<PageObj<List<NetWallpaper>>>()
        // observeForever keeps every emission, so pages.size counts the pages delivered so far.
        model.pageData.observeForever(Observer { pages += it })

        model.getHotWallpaperList(true)
        idleUntil { pages.size == 1 }
        assertEquals(hottest, pages[0].data!!.map { it.id })
        // The first page holds all seven wallpapers but is still not marked as the last.
        assertFalse(pages[0].noMoreData)
        // the next page starts 30 further on, past the store's last wallpaper
        model.getHotWallpaperList(false)
        // The page past the end arrives as a non-refresh with null data and noMoreData set, rather
        // than an empty list.
        idleUntil { pages.size == 2 }
        assertFalse(pages[1].isRefresh)
        assertNull(pages[1].data)
        assertTrue(pages[1].noMoreData)
        // a refresh starts again from the first, and the "new" order lists by time
        model.getNewWallpaperList(true)
        idleUntil { pages.size == 3 }
        assertEquals(newest, pages[2].data!!.map { it.id })
    }
}
