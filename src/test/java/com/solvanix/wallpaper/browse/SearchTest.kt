/*
 * Drives the search screen and its view model against cloud database rows that each test upserts
 * first. The tests cover hot words, keyword matching, paging and the count kept for each searched
 * text. The zone is opened, or marked unopened, and rows are stored before the activity is built,
 * because the screen queries as it is created. Asynchronous results are awaited with idleUntil and
 * not asserted at once.
 */
package com.solvanix.wallpaper.browse

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.search.SearchViewModel
import com.solvanix.wallpaper.mvvm.ui.search.SearchHomeActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.upsert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import com.solvanix.wallpaper.stored
import com.solvanix.wallpaper.items
import com.solvanix.wallpaper.zoneNotOpened

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Builds a hot-word row whose searchId is "s" plus the text. daysAgo * 86_400_000L is computed
     * as a Long, so 60 days gives 5_184_000_000 ms without Int overflow.
     */
    private fun searchInfo(text: String, number: Long, daysAgo: Int = 1) = SearchInfo().apply {
        searchId = "s$text"; this.text = text; this.number = number
        createdAt = Date(System.currentTimeMillis() - daysAgo * 86_400_000L)
    }

    /**
     * Returns the stored counts for one text as a list, so comparing it with listOf(6L) also
     * proves there is exactly one row for that text.
     */
    private fun numberOf(text: String) = stored(CloudDBZoneQuery.where(SearchInfo::class.java).equalTo("text", text)).map { it.number }

    @Test
    fun hotWordsAndTypedKeywordsFindMatchingWallpapersAndAreCounted() {
        openZone()
        upsert(searchInfo("猫", 5), searchInfo("狗", 9), searchInfo("旧", 50, daysAgo = 60),
            wallpaper("w1", "蓝色海洋", collections = 3), wallpaper("w2", "天空之城", collections = 8),
            wallpaper("w3", "红色花朵"), wallpaper("w4", "小猫咪", collections = 1))
        val screen = Robolectric.buildActivity(SearchHomeActivity::class.java).setup().get()
        val b = screen.mBinding
        // Only two hot words show. 旧 has the highest count, 50, but is 60 days old and left out.
        // The rest are ordered by count: 狗 (9) before 猫 (5).
        idleUntil { items<SearchInfo>(b.rvSearch).size == 2 }
        assertEquals(listOf("狗", "猫"), items<SearchInfo>(b.rvSearch).map { it.text })

        // A blank query is not searched, so the hot-word panel stays shown.
        b.etSearch.setText("   ")
        b.ivSearch.performClick()
        assertEquals(View.VISIBLE, b.llSearch.visibility)

        // Tapping the second hot word fills the box, swaps the panels and searches. Only w4
        // contains 猫, and the stored count for 猫 rises from 5 to 6.
        tapRow(b.rvSearch, 1)
        assertEquals("猫", b.etSearch.text.toString())
        assertEquals(View.GONE, b.llSearch.visibility)
        assertEquals(View.VISIBLE, b.clRoot.visibility)
        idleUntil { items<Wallpaper>(b.refreshListView.rvList).isNotEmpty() }
        assertEquals(listOf("w4"), items<Wallpaper>(b.refreshListView.rvList).map { it.id })
        idleUntil { numberOf("猫") == listOf(6L) }

        // This query is submitted from the keyboard. It matches w2 and w1, most collected first (8
        // before 3), and because it has no row yet, one is stored for it.
        b.etSearch.setText("蓝色天空")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { items<Wallpaper>(b.refreshListView.rvList).map { it.id } == listOf("w2", "w1") }
        idleUntil { numberOf("蓝色天空").size == 1 }
    }

    @Test
    fun searchMatchesAnyWordOrTheWholeTextAmongApprovedWallpapersMostCollectedFirstTwentyAPage() {
        openZone()
        upsert(*(1..22).map { wallpaper("b$it", "蓝色$it", collections = it) }.toTypedArray(),
            wallpaper("sky", "天空之城", collections = 100), wallpaper("red", "红色", collections = 200),
            wallpaper("whole", "蓝色天空", status = AuditStatus.PENDING, collections = 300))
        val model = SearchViewModel(BaseApplication.baseApplication)
        val pages = mutableListOf<PageObj<List<Wallpaper>>>()
        model.pageData.observeForever(Observer { pages.add(it) })

        // Of the 25 rows, 23 match: red matches no word, and whole is pending despite its 300
        // collections. The first page of 20 is sky (100) and then b22 down to b4.
        model.getSearchList(true, "蓝色天空")
        idleUntil { pages.size == 1 }
        assertEquals(listOf("sky") + (22 downTo 4).map { "b$it" }, pages[0].data!!.map { it.id })
        assertFalse(pages[0].noMoreData)

        // false asks for the next page. Only b3 to b1 remain, fewer than 20, so noMoreData is set.
        model.getSearchList(false, "蓝色天空")
        idleUntil { pages.size == 2 }
        assertEquals((3 downTo 1).map { "b$it" }, pages[1].data!!.map { it.id })
        assertTrue(pages[1].noMoreData)
    }

    @Test
    fun searchingBeforeTheZoneIsOpenShowsTheResultsPanel() {
        // Even without an opened zone, submitting a query still switches to the results panel.
        zoneNotOpened()
        val b = Robolectric.buildActivity(SearchHomeActivity::class.java).setup().get().mBinding
        b.etSearch.setText("猫")
        b.ivSearch.performClick()
        assertEquals(View.GONE, b.llSearch.visibility)
        assertEquals(View.VISIBLE, b.clRoot.visibility)
    }

    @Test
    fun theNextPageFollowsTheSubmittedSearchNotAnUnsubmittedEdit() {
        openZone()
        upsert(*(1..22).flatMap { listOf(wallpaper("b$it", "蓝色$it", collections = it), wallpaper("r$it", "红色$it", collections = it)) }.toTypedArray())
        val b = Robolectric.buildActivity(SearchHomeActivity::class.java).setup().get().mBinding
        val grid = b.refreshListView.rvList
        b.etSearch.setText("蓝色")
        b.ivSearch.performClick()
        idleUntil { items<Wallpaper>(grid).size == 20 }
        // The box now reads 红色 but is not submitted. Scrolling to row 19 loads page two for 蓝色, so
        // the grid holds b22 down to b1 and no r rows.
        b.etSearch.setText("红色")
        grid.scrollToPosition(19)
        idleUntil { items<Wallpaper>(grid).size > 20 }
        assertEquals((22 downTo 1).map { "b$it" }, items<Wallpaper>(grid).map { it.id })
    }
}
