/*
 * Checks category browsing against the cloud zone. The bottom tab opens a grid of top-level
 * categories, and a tapped category opens child tabs that list approved wallpapers, newest first.
 * CategoryViewModel reads categories from the MMKV cache before the cloud, and reports an error
 * when asked before the zone is open. The tests also cover 20-row paging with load-more, and how a
 * child tab's view is released. Each test stores its own rows through upsert, and most call
 * openZone first so that queries find an open zone.
 */
package com.solvanix.wallpaper.browse

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel
import com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.category.CategoryHomeActivity
import com.solvanix.wallpaper.mvvm.ui.category.CategoryWallpaperFragment
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.zoneNotOpened
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.solvanix.wallpaper.items
import com.solvanix.wallpaper.nextStarted

@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    /**
     * A parent of "-1" marks a top-level category. weight orders the child tabs, and type is left
     * null unless a test sets it.
     */
    private fun category(id: String, name: String, parent: String = "-1", weight: Int = 0, type: Short? = null) =
        Category().apply { objectId = id; this.name = name; parentId = parent; this.weight = weight; this.type = type }

    @Test
    fun categoryTabOpensChildTabsListingApprovedWallpapersNewestFirst() {
        openZone()
        // p1 and p2 are top level. c1 and c2 sit under p1, and c3 under p2. Wallpapers default to
        // category c1, so c1 holds the approved w1 and w3 and the pending w2, while w4 belongs to
        // c2.
        upsert(category("p1", "风景", weight = 2), category("p2", "动漫", weight = 1),
            category("c1", "海边", "p1", 1), category("c2", "山川", "p1", 2), category("c3", "热血", "p2"),
            wallpaper("w1", age = 1), wallpaper("w2", status = AuditStatus.PENDING, age = 2), wallpaper("w3", age = 3),
            wallpaper("w4", categoryId = "c2"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()

        idleUntil { main.supportFragmentManager.findFragmentByTag("discovery")?.view != null }
        val grid = main.supportFragmentManager.findFragmentByTag("discovery")!!.requireView().findViewById<ViewGroup>(R.id.rv_list)
        idleUntil { items<Category>(grid).isNotEmpty() }
        // Compares sets, so the grid's order of the top-level categories is not checked here.
        assertEquals(setOf("风景", "动漫"), items<Category>(grid).map { it.name }.toSet())
        tapRow(grid, items<Category>(grid).indexOfFirst { it.name == "风景" })

        val home = Robolectric.buildActivity(CategoryHomeActivity::class.java, nextStarted(CategoryHomeActivity::class.java)).setup().get()
        val childTabs = home.findViewById<SlidingTabLayout>(R.id.view_tab_layout)
        // p1 has two children, and they must appear as c1 (weight 1) then c2 (weight 2).
        idleUntil { childTabs.tabCount == 2 }
        assertEquals(listOf("海边", "山川"), (0..1).map { childTabs.getTitleView(it).text.toString() })

        idleUntil { home.supportFragmentManager.fragments.any { it is CategoryWallpaperFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it.arguments?.getString("categoryId") == "c1" }
        val list = page.requireView().findViewById<ViewGroup>(R.id.rv_list)
        idleUntil { items<Wallpaper>(list).isNotEmpty() }
        // w3 (age 3) comes before w1 (age 1), and the pending w2 is left out even though it is
        // newer than w1.
        assertEquals(listOf("w3", "w1"), items<Wallpaper>(list).map { it.id })

        tapRow(list, 1)
        // The intent carries the tapped position, and the static wallpaperList holds the whole
        // page, so the pager can open at w1.
        assertEquals(1, nextStarted(WallpaperDetailsListActivity::class.java).getIntExtra("index", -1))
        assertEquals(listOf("w3", "w1"), WallpaperDetailsListActivity.wallpaperList.map { it.id })
    }

    @Test
    fun topLevelCategoriesComeFromTheCacheFirstElseFromTheCloud() {
        openZone()
        // n1 is top level with type 1, and c1 is a child that must not appear in the top-level
        // list.
        upsert(category("p1", "风景", weight = 2), category("n1", "网络", weight = 1, type = 1), category("c1", "海边", "p1"))
        val model = CategoryViewModel(BaseApplication.baseApplication)
        val shown = mutableListOf<List<Category>>()
        model.listData.observeForever(Observer { shown.add(it) })

        // Cold cache: the cloud's top-level rows; the selection screen drops type 1.
        model.getCategoryList(true)
        // shown gets one entry for each emission of listData, so each idleUntil waits for exactly
        // one more load.
        idleUntil { shown.size == 1 }
        assertEquals(setOf("p1", "n1"), shown[0].map { it.objectId }.toSet())
        model.getCategoryList(true, isSelect = true)
        idleUntil { shown.size == 2 }
        // With isSelect set, the type 1 category n1 is dropped and only p1 remains.
        assertEquals(listOf("p1"), shown[1].map { it.objectId })

        // Warm cache (as the splash screen stores it): top-level only, by ascending weight, no cloud rows.
        WallpaperMMKVUtils.saveCategory(listOf(category("q2", "B", weight = 5), category("q1", "A", weight = 3), category("qc", "C", "q1")))
        model.getCategoryList(true)
        idleUntil { shown.size == 3 }
        assertEquals(listOf("q1", "q2"), shown[2].map { it.objectId })
    }

    @Test
    fun categoriesAskedForBeforeTheZoneOpensReportAnErrorAndLoadOnRetry() {
        // upsert opens the zone to write the rows, and zoneNotOpened then clears it, so the model
        // starts with no zone.
        upsert(category("p1", "风景"), category("c1", "海边", "p1"))
        zoneNotOpened()
        val model = CategoryViewModel(BaseApplication.baseApplication)
        val states = mutableListOf<Int>()
        model.viewChange.loadStatus.observeForever(Observer { states.add(it) })
        val top = mutableListOf<List<Category>>()
        val children = mutableListOf<List<Category>>()
        model.listData.observeForever(Observer { top.add(it) })
        model.childData.observeForever(Observer { children.add(it) })

        model.getCategoryList(true)
        // The top-level request ends with a single load status and no listData emission.
        idleUntil { states == listOf(2) }
        // Clears the zone again, so getCategory also starts without one.
        zoneNotOpened()
        model.getCategory("p1")
        // Besides the second status, the test waits until the failed calls have finished opening
        // the zone, so the retries below can succeed.
        idleUntil { states == listOf(2, 2) && AGConnectCloudDBWrapper.cloudDBZone != null }
        // the retries find the zone those calls began to open
        model.getCategoryList(true)
        idleUntil { top.size == 1 }
        model.getCategory("p1")
        idleUntil { children.size == 1 }
        assertEquals(listOf("p1"), top[0].map { it.objectId })
        assertEquals(listOf("c1"), children[0].map { it.objectId })
    }

    @Test
    fun categoryWithoutChildCategoriesGetsAnEmptyTabList() {
        openZone()
        upsert(category("p1", "风景"), category("c1", "海边", "p1"), category("p2", "动漫"))
        val model = CategoryHomeViewModel(BaseApplication.baseApplication)
        val shown = mutableListOf<List<Category>>()
        model.listData.observeForever(Observer { shown.add(it) })
        // p2 has no children in the zone, so the one emission must be an empty list rather than no
        // emission at all.
        model.getCategory("p2")
        idleUntil { shown.size == 1 }
        assertTrue(shown[0].isEmpty())
    }

    @Test
    fun categoryPagesHoldTwentyNewestFirstAndLoadMoreGoesOnFromTheOffset() {
        openZone()
        // w1 to w25 all sit in c1, with age equal to their number. The c2 row and the pending row
        // are newer than all of them, and neither may appear.
        upsert(*(1..25).map { wallpaper("w$it", age = it) }.toTypedArray(),
            wallpaper("other", categoryId = "c2", age = 30), wallpaper("pending", status = AuditStatus.PENDING, age = 40))
        val model = CategoryWallpaperViewModel(BaseApplication.baseApplication)
        val pages = mutableListOf<PageObj<List<Wallpaper>>>()
        model.pageData.observeForever(Observer { pages.add(it) })

        model.getWallpaperList(true, "c1")
        idleUntil { pages.size == 1 }
        // The first page holds the 20 newest rows, w25 down to w6, and more data remains.
        assertEquals((25 downTo 6).map { "w$it" }, pages[0].data!!.map { it.id })
        assertFalse(pages[0].noMoreData)

        model.getWallpaperList(false, "c1")
        idleUntil { pages.size == 2 }
        // Load-more continues from offset 20 and returns the last five rows, w5 to w1, marked as
        // not a refresh.
        assertEquals((5 downTo 1).map { "w$it" }, pages[1].data!!.map { it.id })
        assertFalse(pages[1].isRefresh)

        model.getWallpaperList(false, "c1")
        idleUntil { pages.size == 3 }
        // A third call past the end returns an empty page marked noMoreData.
        assertTrue(pages[2].data!!.isEmpty() && pages[2].noMoreData)

        model.getWallpaperList(true, "c1")
        idleUntil { pages.size == 4 }
        // A refresh starts again from offset 0, so w25 leads once more.
        assertEquals("w25", pages[3].data!!.first().id)
    }

    @Test
    fun aChildTabRebuiltAfterSwitchingAwayLetsItsOldViewGo() {
        openZone()
        upsert(category("p1", "风景"), category("c1", "海边", "p1", 1), category("c2", "山川", "p1", 2), category("c3", "湖泊", "p1", 3))
        // Starts CategoryHomeActivity directly with the extras the grid would pass.
        val home = Robolectric.buildActivity(CategoryHomeActivity::class.java,
            Intent().putExtra("categoryId", "p1").putExtra("categoryName", "风景")).setup().get()
        val pager = home.mBinding.viewPager
        idleUntil { pager.adapter?.count == 3 && home.supportFragmentManager.fragments.any { it is CategoryWallpaperFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it.arguments?.getString("categoryId") == "c1" } as CategoryWallpaperFragment
        val oldBinding = page.mBinding
        // Jumping to the third tab moves c1's page outside the pager's kept range, so its view is
        // destroyed. The idleUntil on page.view checks this.
        pager.setCurrentItem(2, false)
        idleUntil { page.view == null }
        pager.setCurrentItem(0, false)
        idleUntil { page.view != null }
        // The binding made for the first view must be tied to that view's lifecycle owner, which
        // is now destroyed, rather than to the fragment.
        assertEquals(Lifecycle.State.DESTROYED, oldBinding.lifecycleOwner!!.lifecycle.currentState)
    }
}
