/*
 * Robolectric tests of the category picker and the home tabs it feeds. In the first test,
 * MainActivity starts the picker at once when nothing is followed. The test then reopens the
 * picker from the home tab bar's more button, checks which categories are listed, confirms with
 * nothing chosen and then with 风景 chosen, and checks both the saved list and the new home tab with
 * its page. The second test opens the picker with saved ids the list no longer holds and unfollows
 * c1 with a tap.
 */
package com.solvanix.wallpaper.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.MainActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.ui.AttentionCategoryActivity
import com.solvanix.wallpaper.mvvm.ui.home.AttentionCategoryFragment
import com.solvanix.wallpaper.mvvm.ui.home.TabletFragment
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.solvanix.wallpaper.items
import com.solvanix.wallpaper.nextStarted

@RunWith(RobolectricTestRunner::class)
class AttentionCategoryTest {

    @After
    fun tearDown() = closeAll()

    @Test
    fun followedCategoriesAreSavedAndBecomeHomeTabs() {
        WallpaperMMKVUtils.setShowStrategy(true)
        fun category(id: String, name: String, weight: Int, type: Short? = null, parent: String = "-1") =
            Category().apply { objectId = id; this.name = name; this.weight = weight; this.type = type; parentId = parent }
        // Only top-level categories without a type are listed. c3 has type 1 and k1 is a child of
        // c1, so the picker shows only 风景 and 动漫.
        upsert(category("c1", "风景", 2), category("c2", "动漫", 1), category("c3", "网络", 3, type = 1),
            category("k1", "山川", 0, parent = "c1"))
        val main = launch(MainActivity::class.java)
        // nothing followed yet: the main screen asks for categories first; the user browses on and
        // opens the picker from the home tab bar later
        nextStarted(AttentionCategoryActivity::class.java)
        // With nothing followed, home page 3 is still the tablet page.
        assertTrue(homePage(main, 3) is TabletFragment)
        fragment(main, "home")!!.requireView().findViewById<View>(R.id.iv_more).performClick()
        val pick = launch(AttentionCategoryActivity::class.java, nextStarted(AttentionCategoryActivity::class.java))
        val list = pick.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { items<Category>(list).isNotEmpty() }
        val names = items<Category>(list).map { it.name }
        assertEquals(setOf("风景", "动漫"), names.toSet())
        val follow = (pick.supportActionBar!!.customView as ITitleView).rightView
        // Confirming with nothing chosen shows a prompt and keeps the picker open.
        follow.performClick()
        assertEquals("请选择您感兴趣的壁纸分类", toasts().last())
        assertFalse(pick.isFinishing)

        tapRow(list, names.indexOf("风景"))
        follow.performClick()
        assertTrue(pick.isFinishing)
        assertEquals(listOf("c1"), WallpaperMMKVUtils.getUserAttentionCategory().map { it.objectId })

        // Following 风景 inserts its tab at index 3, after 热门 and before 平板壁纸, which makes six tabs.
        idleUntil { homeTabs(main).texts().size == 6 }
        assertEquals(listOf("推荐", "最新", "热门", "风景", "平板壁纸", "全部"), homeTabs(main).texts())
        val page = homePage(main, 3)
        assertTrue(page is AttentionCategoryFragment)
        // The new page gets the followed category's id through its arguments.
        assertEquals("c1", page.requireArguments().getString("categoryId"))
    }

    @Test
    fun aFollowedCategoryListedPastTheListsLengthIsUnfollowedByATap() {
        upsert(Category().apply { objectId = "c1"; name = "风景"; weight = 2; parentId = "-1" },
            Category().apply { objectId = "c2"; name = "动漫"; weight = 1; parentId = "-1" })
        // followed before: two categories the list no longer has, then 风景
        WallpaperMMKVUtils.setUserAttentionCategoryList(listOf("old1", "old2", "c1").map { id -> Category().apply { objectId = id } })
        val pick = launch(AttentionCategoryActivity::class.java)
        val list = pick.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { items<Category>(list).size == 2 }
        // The saved list holds three ids but the adapter only two rows, so c1 sits at saved
        // position 2 while both rows carry different indexes. Tapping c1 and confirming must still
        // remove only c1, leaving old1 and old2.
        tapRow(list, items<Category>(list).indexOfFirst { it.objectId == "c1" })
        (pick.supportActionBar!!.customView as ITitleView).rightView.performClick()
        assertEquals(listOf("old1", "old2"), WallpaperMMKVUtils.getUserAttentionCategory().map { it.objectId })
    }
}
