package com.solvanix.wallpaper.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.CommonTabLayout
import com.huawei.agconnect.cloud.database.CloudDBZoneObject
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.base.WViewPager2FragmentAdapter
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.openZone
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solvanix.wallpaper.stored
import com.solvanix.wallpaper.items

private val controllers = mutableListOf<ActivityController<*>>()

/** Starts the activity as the system does; [closeAll] ends it again, so it stops hearing EventBus codes. */
fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

fun closeAll() {
    controllers.forEach { runCatching { it.pause().stop().destroy() } }
    controllers.clear()
    ShadowDialog.reset()
}

/** Runs the main looper for about [ms] of its time while background work goes on. */
fun settle(ms: Long = 2000) = repeat((ms / 100).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(10)
}

/** The texts of the app's toasts shown so far (they carry their own view, R.id.tv_message). */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    .mapNotNull { it.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }

fun View.texts(): List<String> =
    if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

/** The showing dialog that has a text holding [text], or null. */
fun dialogWith(text: String): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .map { it.window!!.decorView }.firstOrNull { d -> d.texts().any { text in it } }

fun awaitDialog(text: String): View {
    idleUntil { dialogWith(text) != null }
    return dialogWith(text)!!
}

/** Clicks the view labelled [label] inside this one. */
fun View.clickText(label: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(this)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the bottom tab at [index] of MainActivity. */
fun tapTab(main: Activity, index: Int) {
    ((main.findViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun fragment(main: AppCompatActivity, tag: String): Fragment? = main.supportFragmentManager.findFragmentByTag(tag)

/** The titles of the home tab bar (NewMainFragment in MainActivity). */
fun homeTabs(main: AppCompatActivity): ViewGroup =
    fragment(main, "home")!!.requireView().findViewById<ViewGroup>(R.id.view_tab_layout).getChildAt(0) as ViewGroup

/** Taps the home tab at [index] and returns the page the pager then shows. */
fun homePage(main: AppCompatActivity, index: Int): Fragment {
    val pager = fragment(main, "home")!!.requireView().findViewById<ViewPager2>(R.id.view_pager)
    homeTabs(main).getChildAt(index).performClick()
    settle(1000)
    val page = (pager.adapter as WViewPager2FragmentAdapter).fragmentList[index]
    assertTrue("tab $index does not show its own page", page.isResumed)
    return page
}

/** The next started activity of class [cls], skipping others started before it. */


fun ids(list: View) = items<Wallpaper>(list).map { it.id }

/** Taps the row at [position] once it is laid out. */
fun tapRow(list: View, position: Int) {
    val rv = list as RecyclerView
    idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
    rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}


fun <T : CloudDBZoneObject> rowsOf(type: Class<T>, field: String, value: String) =
    stored(CloudDBZoneQuery.where(type).equalTo(field, value))

/** The user's balance as stored in the zone. */
fun balanceOf(user: UserInfo): Int = rowsOf(UserInfo::class.java, "id", user.id).single().balance
