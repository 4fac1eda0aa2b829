/*
 * Checks how the app's screens use the shared library under Robolectric: a fragment that gets its
 * ViewModel type through a generic base, a toast posted from a worker thread, the activity stack
 * after all its activities finish, date and duration formatting, and the centred icon-and-text
 * view. Each test builds its own host activity or view. The time-zone test puts the JVM default
 * zone back in a finally block, so tests that run after it see the original zone.
 */
package com.solvanix.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.solvanix.mvvm.base.BaseFragment
import com.solvanix.utils.ActivityManager
import com.solvanix.utils.TimeUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.view.DrawableCenterTextView
import com.solvanix.wallpaper.browse.toastText
import com.solvanix.wallpaper.databinding.FragmentHomeBinding
import com.solvanix.wallpaper.mvvm.model.TabletViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.concurrent.thread

/** The shared library code (com.solvanix base screens, utils and views) as the app's screens use it. */
@RunWith(RobolectricTestRunner::class)
class SharedLibraryTest {

    /** A page base that fixes the ViewModel and leaves the binding open. */
    abstract class TabletBase<DB : ViewDataBinding> : BaseFragment<TabletViewModel, DB>()

    /**
     * TabletPage names its ViewModel only through TabletBase's fixed type argument, so
     * BaseFragment has to find TabletViewModel one generic level above the page class. The page's
     * lifecycle hooks are empty, so only the base class's own setup runs.
     */
    class TabletPage : TabletBase<FragmentHomeBinding>() {
        override fun getContentLayout() = R.layout.fragment_home
        override fun initTitle(savedInstanceState: Bundle?) {}
        override fun initView(savedInstanceState: Bundle?) {}
        override fun initData(savedInstanceState: Bundle?) {}
    }

    @Test
    fun aPageBehindAGenericBaseGetsTheViewModelThatBaseNames() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TabletPage()
        // commitNow attaches the fragment before it returns, so mViewModel is already set up when
        // the next line checks its class.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(TabletViewModel::class.java, page.mViewModel.javaClass)
    }

    @Test
    fun aToastFromAWorkerThreadShowsOnTheMainThreadAndTheWorkerEnds() {
        // The worker is a daemon, so a call that never returns cannot keep the JVM alive. The join
        // waits at most 5 s, and the isAlive check then shows that showShortToast returned without
        // waiting for the main thread.
        val worker = thread(isDaemon = true) { ToastUtils.showShortToast(RuntimeEnvironment.getApplication(), "已保存") }
        worker.join(5000)
        assertFalse(worker.isAlive)
        // Robolectric's main looper is paused, so the toast the worker posted appears only after
        // idle() runs the queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", toastText())
    }

    @Test
    fun noCurrentActivityOnceAllAreFinished() {
        ActivityManager.addActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Only one activity is added; once finishAllActivity runs, currentActivity must return
        // null rather than the finished activity.
        ActivityManager.finishAllActivity()
        assertNull(ActivityManager.currentActivity())
    }

    /**
     * LocalDate.minusMonths clamps to the last valid day: on 31 March the expected value is the
     * last day of February, written as yyyyMMdd.
     */
    @Test
    fun pastMonthIsTheMonthBeforeToday() =
        assertEquals(LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMMdd")), TimeUtils.getPastMonth(1))

    @Test
    fun durationsReadTheSameInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30. If 61 s were formatted as an instant in the default zone, the
        // half hour would shift the minutes, and "01:01" would read "31:01".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("01:01", TimeUtils.timeParse(61_000))
        } finally {
            // The default time zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun drawableCenterTextViewCentresTextAndIconAndKeepsItsPadding() {
        // A 40×40 icon with a 10 px gap; both numbers reappear in the width sum below.
        val icon = ShapeDrawable().apply { intrinsicWidth = 40; intrinsicHeight = 40 }
        val view = DrawableCenterTextView(RuntimeEnvironment.getApplication()).apply {
            text = "设置壁纸"
            compoundDrawablePadding = 10
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        // Each of the three passes runs measure, layout and draw. Equal padding pairs show that
        // whatever padding the view sets while drawing does not grow from one pass to the next.
        val paddings = (1..3).map {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 600, 100)
            view.draw(Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)))
            view.paddingLeft to view.paddingRight
        }
        assertEquals(List(3) { paddings[0] }, paddings)
        // The two paddings, the text's line width, the 40 px icon and the 10 px gap should fill
        // the 600 px view. For example, 120 px of text leaves 430 px of padding to share between
        // the sides, within the 2 px tolerance.
        val used = paddings[0].first + paddings[0].second + view.layout.getLineWidth(0) + 40 + 10
        assertEquals(600f, used, 2f)
    }
}
