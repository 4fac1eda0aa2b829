/*
 * Robolectric tests of the home tab bar's lists, the recommend pages and the view models behind
 * them. wp builds wallpaper rows whose createdAt is hoursAgo hours before now, with an audit
 * status, flag, collection count, tablet type and category. Each test stores rows with upsert and
 * then reads item ids from a tab's RecyclerView, or collects PageObj values from a view model's
 * pageData. The expected orders below follow from the row ages and collection counts chosen in
 * each test. Before each test the guide is marked as seen, and afterwards every launched screen is
 * closed.
 */
package com.solvanix.wallpaper.shell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.base.WViewPager2FragmentAdapter
import com.solvanix.wallpaper.mvvm.ui.hot.HotFragment
import com.solvanix.wallpaper.mvvm.ui.hot.HotMainFragment
import com.solvanix.wallpaper.mvvm.ui.hot.NetHotFragment
import com.solvanix.wallpaper.mvvm.ui.home.RecommendActivity
import androidx.lifecycle.Observer
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.model.HomeViewModel
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import com.solvanix.wallpaper.nextStarted

/** The home tab bar's lists and the recommend pages, from wallpaper rows in the zone. */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {

    /**
     * One hour in milliseconds, and a single now for the whole test, so the row ages stay
     * consistent with each other.
     */
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()

    /**
     * tablet becomes wallpaperType 1, and category becomes categoryId, which defaults to -1 for no
     * category.
     */
    private fun wp(id: String, hoursAgo: Long, flag: Flag? = null, status: AuditStatus = AuditStatus.PASS,
                   collections: Int = 0, tablet: Boolean = false, category: String = "-1") = Wallpaper().apply {
        this.id = id; name = "壁纸$id"; userId = "author"; auditStatus = status.value; this.flag = flag?.value
        collectionNum = collections; wallpaperType = if (tablet) 1 else 0; categoryId = category
        copyrightType = 1; imageStr = "/$id.jpg"; createdAt = Date(now - hoursAgo * hour)
    }

    private fun category(id: String, name: String, parent: String = "-1") =
        Category().apply { objectId = id; this.name = name; parentId = parent }

    @Before
    fun seenGuide() = WallpaperMMKVUtils.setShowStrategy(true)

    @After
    fun tearDown() = closeAll()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.rv_list)

    @Test
    fun recommendTabShowsAuditedTodayAndRecommendRowsNewestFirst() {
        // In the today list, t1 (1 h old) comes before t2 (2 h old), and the pending t0 is left
        // out. In the recommend list, r1 (600 h) comes before r2 (700 h); r0, which failed audit,
        // and the unflagged plain row are left out.
        upsert(wp("t2", 2, Flag.TO_DAY_RECOMMEND), wp("t1", 1, Flag.TO_DAY_RECOMMEND),
            wp("t0", 0, Flag.TO_DAY_RECOMMEND, AuditStatus.PENDING), wp("r2", 700, Flag.RECOMMEND),
            wp("r1", 600, Flag.RECOMMEND), wp("r0", 600, Flag.RECOMMEND, AuditStatus.NOTPASS), wp("plain", 600))
        val main = launch(MainActivity::class.java)
        val recommend = homePage(main, 0).requireView()

        val today = recommend.findViewById<RecyclerView>(R.id.home_rv_today)
        idleUntil { ids(today).isNotEmpty() }
        assertEquals(listOf("t1", "t2"), ids(today))
        idleUntil { ids(recommend.findViewById(R.id.rv_list)).isNotEmpty() }
        assertEquals(listOf("r1", "r2"), ids(recommend.findViewById(R.id.rv_list)))

        // The two header links open RecommendActivity, with recommend_type 1 for the every-day
        // list and 0 for the recommend list.
        recommend.findViewById<View>(R.id.tv_every_day).performClick()
        assertEquals(1, nextStarted(RecommendActivity::class.java).getIntExtra("recommend_type", 0))
        recommend.findViewById<View>(R.id.tv_recommend).performClick()
        assertEquals(0, nextStarted(RecommendActivity::class.java).getIntExtra("recommend_type", 0))
    }

    @Test
    fun everyDayRecommendPagesTwentyAtATime() {
        // d01 to d23 are 1 to 23 hours old, so newest first is d01 to d23. The first page holds 20
        // rows, and scrolling to row 19 loads the last 3. The pending row and the RECOMMEND row
        // never appear.
        upsert(*(1..23).map { wp("d%02d".format(it), it.toLong(), Flag.TO_DAY_RECOMMEND) }.toTypedArray(),
            wp("pending", 0, Flag.TO_DAY_RECOMMEND, AuditStatus.PENDING), wp("other", 0, Flag.RECOMMEND))
        val page = launch(RecommendActivity::class.java,
            Intent().putExtra(RecommendActivity.recommend_type, RecommendActivity.recommend_type_every_day))
        assertEquals("每日推荐", (page.supportActionBar!!.customView as ITitleView).centerTitle)

        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { ids(list).isNotEmpty() }
        assertEquals((1..20).map { "d%02d".format(it) }, ids(list))
        list.scrollToPosition(19)
        idleUntil { ids(list).size > 20 }
        assertEquals((1..23).map { "d%02d".format(it) }, ids(list))
    }

    @Test
    fun recommendLoadMoreDeliversItsRows() {
        upsert(wp("r2", 700, Flag.RECOMMEND), wp("r1", 600, Flag.RECOMMEND), wp("plain", 600))
        val model = HomeViewModel(BaseApplication.baseApplication)
        val pages = mutableListOf<PageObj<List<Wallpaper>>>()
        model.pageData.observeForever(Observer { pages.add(it) })
        // Called with false, this is a load-more request: the page has isRefresh false and still
        // holds r1 then r2.
        model.getRecommendWallpaperList(false)
        idleUntil { pages.size == 1 }
        assertFalse(pages[0].isRefresh)
        assertEquals(listOf("r1", "r2"), pages[0].data!!.map { it.id })
    }

    @Test
    fun followedCategoryWithoutChildCategoriesListsNoWallpapers() {
        // c2 has no child categories, so asking for c2 yields an empty page marked noMoreData,
        // even though d is filed directly under c2.
        WallpaperMMKVUtils.saveCategory(listOf(category("c1", "风景"), category("k1", "山川", "c1"), category("c2", "动漫")))
        upsert(wp("a", 24, category = "k1"), wp("d", 72, category = "c2"))
        val model = CategoryWallpaperViewModel(BaseApplication.baseApplication)
        val pages = mutableListOf<PageObj<List<Wallpaper>>>()
        model.pageData.observeForever(Observer { pages.add(it) })
        model.getAttentionWallpaperList(true, "c2")
        idleUntil { pages.size == 1 }
        assertTrue(pages[0].data!!.isEmpty() && pages[0].noMoreData)
    }

    @Test
    fun newestHotFollowedAndTabletTabsFilterAndOrderTheirRows() {
        WallpaperMMKVUtils.saveCategory(listOf(category("c1", "风景"), category("k1", "山川", "c1"),
            category("k2", "湖泊", "c1"), category("c2", "动漫")))
        WallpaperMMKVUtils.setUserAttentionCategoryList(listOf(category("c1", "风景")))
        // Newest (tab 1) sorts by age: a 24 h, b 48 h, d 72 h, c 960 h. Hot (tab 2) sorts by
        // collections, b 9, a 5, d 1, and drops the 40-day-old c. The followed 风景 tab covers its
        // children k1 and k2: a, b, c. Tablet (tab 4) holds b and c. The pending x appears in no
        // tab.
        upsert(wp("a", 24, collections = 5, category = "k1"), wp("b", 48, collections = 9, tablet = true, category = "k2"),
            wp("c", 24 * 40, collections = 50, tablet = true, category = "k1"), wp("d", 72, collections = 1, category = "c2"),
            wp("x", 0, status = AuditStatus.PENDING, collections = 99, tablet = true, category = "k1"))
        openZone()
        val main = launch(MainActivity::class.java)
        // Following c1 adds its tab between 热门 and 平板壁纸.
        assertEquals(listOf("推荐", "最新", "热门", "风景", "平板壁纸", "全部"), homeTabs(main).texts())

        val expected = mapOf(1 to listOf("a", "b", "d", "c"), 2 to listOf("b", "a", "d"),
            3 to listOf("a", "b", "c"), 4 to listOf("b", "c"))
        expected.forEach { (index, rows) ->
            val list = homePage(main, index).list()
            idleUntil { ids(list).isNotEmpty() }
            assertEquals("tab $index", rows, ids(list))
        }
    }

    @Test
    fun hotMainShowsRecentHotAndAllAsTwoTabs() {
        upsert(wp("a", 24, collections = 5), wp("b", 48, collections = 9))
        val hot = HotMainFragment.getInstance()
        launch(AppCompatActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, hot).commitNow()
        val tabs = hot.requireView().findViewById<ViewGroup>(R.id.view_tab_layout).getChildAt(0) as ViewGroup
        assertEquals(listOf("最近热门", "全部"), tabs.texts())
        val pages = (hot.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as WViewPager2FragmentAdapter).fragmentList
        // settle gives the pager time to create and resume its first page before the page is
        // checked.
        settle(1000)
        assertTrue(pages[0] is HotFragment && pages[0].isResumed)
        idleUntil { ids(pages[0].list()).isNotEmpty() }
        // Recent hot orders by collections: b (9) before a (5).
        assertEquals(listOf("b", "a"), ids(pages[0].list()))
        // Tapping the second tab must resume the NetHotFragment page.
        tabs.getChildAt(1).performClick()
        settle(1000)
        assertTrue(pages[1] is NetHotFragment && pages[1].isResumed)
    }
}
