/*
 * Exercises the automatic wallpaper feature. The settings screen chooses between a daily
 * recommendation and a timed rotation of picked favourites, and charges W coins for saving. The
 * picker is capped at twelve pictures, and the live wallpaper service's engine reads the saved
 * mode, list and interval. These settings live in WallpaperMMKVUtils, which both the screens and
 * the engine read, so tests write them before opening a screen or starting the engine. Engine
 * tests call the framework callbacks by hand and advance the main looper's clock to reach timed
 * steps. After each test, closeOpened runs.
 */
package com.solvanix.wallpaper.mine

import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.stubserver.StubServer
import com.solvanix.view.KeyValueView
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.Flag
import com.solvanix.wallpaper.mvvm.entity.LiveWallpaperTime
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.adapter.SelectWallpaperAdapter
import com.solvanix.wallpaper.mvvm.ui.mine.SelectAutoWallpaperActivity
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.service.AutoWallpaperService
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.web.webHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoWallpaperTest {

    @After
    fun tearDown() = closeOpened()

    /**
     * The title bar is the action bar's custom view. Its right view serves as the confirm or save
     * button in these tests.
     */
    private fun AppCompatActivity.title() = supportActionBar!!.customView as ITitleView

    /**
     * Wraps a rotation interval, given in milliseconds, for saving.
     */
    private fun interval(ms: Long) = LiveWallpaperTime().apply { time = ms }

    @Test
    fun pickWallpapersThenSaveTimedRotation() {
        val user = signUp()
        upsert(*Array(3) { favourite("w$it", user.id, it) })
        // The auto switch starts off with its panel hidden, and turning it on shows the panel.
        val setting = open(WallpaperSettingActivity::class.java)
        val auto = setting.findViewById<Switch>(R.id.sb_switch_auto)
        val autoPanel = setting.findViewById<View>(R.id.ll_setting_auto_wallpaper)
        assertFalse(auto.isChecked)
        assertEquals(View.GONE, autoPanel.visibility)
        auto.performClick()
        assertEquals(View.VISIBLE, autoPanel.visibility)

        setting.findViewById<View>(R.id.view_setting_live_wallpaper_image).performClick()
        // The image row opens the picker. Picking two items shows 确定(2), and confirming closes the
        // picker and reports 2张 on the settings screen.
        val select = open(SelectAutoWallpaperActivity::class.java, shadowOf(setting).nextStartedActivity)
        val grid = select.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { (grid.adapter as SelectWallpaperAdapter).data.size == 3 }
        grid.tapItem(0)
        grid.tapItem(2)
        assertEquals("确定(2)", select.title().rightText)
        select.title().rightView.performClick()
        assertTrue(select.isFinishing)
        assertEquals("2张", setting.findViewById<KeyValueView>(R.id.view_setting_live_wallpaper_image).textValue)

        // Choosing the second interval and saving stores mode 2, the list w2 then w0, and 5
        // minutes. It charges 5 coins a picture: 100 − 2 × 5 = 90.
        setting.findViewById<RecyclerView>(R.id.rv_list).tapItem(1)
        setting.title().rightView.performClick()
        idleUntil { WallpaperMMKVUtils.getAutoWallpaperType() == 2 }
        assertEquals(listOf("w2", "w0"), WallpaperMMKVUtils.getAutoWallpaperList().map { it.id })
        assertEquals(5 * 60 * 1000L, WallpaperMMKVUtils.getAutoWallpaperTime().time)
        assertEquals(90, rowsOf<UserInfo>().single().balance)
        assertEquals("点击\"应用\"完成自动壁纸设置😊", latestToast())
        // Saving then asks the system to set AutoWallpaperService as the live wallpaper and closes
        // the settings screen.
        val picker = shadowOf(setting).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, AutoWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertTrue(setting.isFinishing)
    }

    /** Starts the live wallpaper as the system does; with [draw] its surface is laid out, so it may draw. */
    private fun startEngine(draw: Boolean = false): AutoWallpaperService.WallpaperEngine {
        // The engine is created as the system would create it, then cast to the app's engine type
        // so its fields can be read.
        val service = Robolectric.setupService(AutoWallpaperService::class.java)
        val engine = service.onCreateEngine() as AutoWallpaperService.WallpaperEngine
        // Sets the framework's private mDrawingAllowed flag by reflection. With false, the surface
        // is not treated as laid out, so the engine cannot draw.
        WallpaperService.Engine::class.java.getDeclaredField("mDrawingAllowed")
            .apply { isAccessible = true }.setBoolean(engine, draw)
        // The callbacks run in the system's order, create and then surface created, and the 200 ms
        // idle runs whatever they post.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return engine
    }

    /** Whether the surface can be locked, that is the engine has posted what it drew. */
    private fun unlocked(engine: AutoWallpaperService.WallpaperEngine) =
        engine.surfaceHolder.lockCanvas()?.also { engine.surfaceHolder.unlockCanvasAndPost(it) } != null

    @Test
    fun engineDrawsTheStoredListAndAnEmptyListLeavesTheSurfaceUnlocked() {
        StubServer.start()
        // Two pictures a minute in rotation mode; the engine takes both the list and the interval
        // when it starts.
        WallpaperMMKVUtils.setWallpaperTime(interval(60_000L))
        WallpaperMMKVUtils.setAutoWallpaperList(listOf("1", "2").map {
            wallpaper(it).apply { imageStr = "/store/wallpaper/5f1a0000000000000000000$it.png" }
        })
        WallpaperMMKVUtils.setAutoWallpaperType(2)
        val engine = startEngine(draw = true)
        assertEquals(listOf("1", "2"), engine.wallpapers.map { it.id })
        assertEquals(60_000L, engine.time)
        // After the first picture is drawn and posted, the surface can be locked again, and the
        // index has moved on to 1.
        idleUntil { unlocked(engine) }
        assertEquals(1, engine.mWallpaperIndex)

        // An empty list and a 5-minute interval take effect through updateAutoWallpaper. 11
        // minutes covers two intervals, and with nothing to draw the surface must stay unlocked.
        WallpaperMMKVUtils.setAutoWallpaperList(emptyList())
        WallpaperMMKVUtils.setWallpaperTime(interval(300_000L))
        AutoWallpaperService.updateAutoWallpaper(app)
        idleUntil { engine.time == 300_000L }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertTrue(engine.wallpapers.isEmpty())
        assertTrue("the surface was left locked", unlocked(engine))
    }

    /** Starts the timed rotation of one picture at [imageStr] on the stand-in image host. */
    private fun rotate(imageStr: String): AutoWallpaperService.WallpaperEngine {
        StubServer.start()
        WallpaperMMKVUtils.setWallpaperTime(interval(60_000L))
        WallpaperMMKVUtils.setAutoWallpaperList(listOf(wallpaper("1").apply { this.imageStr = imageStr }))
        WallpaperMMKVUtils.setAutoWallpaperType(2)
        return startEngine(draw = true)
    }

    @Test
    fun engineCropsALandscapePictureToThePortraitScreen() {
        // The URL asks for a 1600 x 900 fill. At the screen's height of 542 that scales to 542 ×
        // 1600 / 900 ≈ 963 wide. The centred 320-wide slice then starts at (963 − 320) / 2 = 321,
        // the numbers the canvas must record.
        val engine = rotate("/store/wallpaper/5f1a00000000000000000001.png?x-oss-process=image/resize,m_fill,w_1600,h_900")
        var canvas: android.graphics.Canvas? = null
        idleUntil { canvas = engine.surfaceHolder.lockCanvas(); canvas != null }
        // The 320 x 542 screen (470 plus the bars) takes the middle of the picture scaled to its height.
        assertTrue(Shadow.extract<ShadowLegacyCanvas>(canvas).description
            .contains("Bitmap scaled to 963 x 542 with filter true at (321,0) with width 320 and height 542"))
    }

    @Test
    fun engineLetsTheSurfaceGoWhenAPictureFailsOrTheSurfaceIsDestroyedFirst() {
        // Even when the picture cannot be fetched, the engine must release the surface.
        val failed = rotate("/store/wallpaper/missing.png")
        idleUntil { unlocked(failed) }
        failed.onSurfaceDestroyed(failed.surfaceHolder)

        val pictures = webHosts()
        // Here the surface is destroyed and released before the picture arrives. Waiting for the
        // host to serve it lets that late load finish against the gone surface.
        val engine = rotate("/store/wallpaper/5f1a00000000000000000002.png")
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        engine.surfaceHolder.surface.release()
        idleUntil { pictures.loaded.isNotEmpty() }
    }

    @Test
    fun dailyTickAppliesTodaysRecommendationAndCountsItOnce() {
        openZone()
        // Three of the four rows carry today's flag, and the engine is expected to apply only
        // "today".
        val today = Flag.TO_DAY_RECOMMEND.value
        upsert(wallpaper("old", flag = today, n = 1), wallpaper("today", flag = today, n = 2),
            wallpaper("pending", "pending", today, 3), wallpaper("hot", flag = Flag.RECOMMEND.value, n = 4))
        // The shadow ActivityManager reports AutoWallpaperService as running.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AutoWallpaperService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // Mode 1 is the daily recommendation, and in that mode the engine's interval is 30
        // minutes.
        WallpaperMMKVUtils.setAutoWallpaperType(1)

        val engine = startEngine()
        assertEquals(30 * 60_000L, engine.time)
        // The pick is applied, saved as the day's wallpaper, and its wallpaperCount raised to 1.
        idleUntil { engine.wallpaperInfo?.id == "today" }
        assertEquals("today", WallpaperMMKVUtils.getAutoWallpaperDay()!!.id)
        idleUntil { rowsOf<Wallpaper>().first { it.id == "today" }.wallpaperCount == 1 }

        // Half an hour later the same pick comes back: applied again, not counted again.
        val updates = { shadowOf(app).broadcastIntents.count { it.action == AutoWallpaperService.WALLPAPER_BROADCAST_ACTION } }
        // updates counts broadcasts of the service's update action. A rise after 30 minutes shows
        // the pick was applied again.
        val before = updates()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        idleUntil { updates() > before }
        // Eleven more polls give a second count write the chance to happen before the check that
        // it did not.
        var steps = 0
        idleUntil { ++steps > 10 }
        assertEquals(1, rowsOf<Wallpaper>().first { it.id == "today" }.wallpaperCount)
    }

    @Test
    fun dailySaveChargesFortyAndStoresTodaysRecommendation() {
        // No today-flagged row is stored yet. Saving the daily mode therefore fails with a toast:
        // no dialog, no charge, and the screen stays open.
        StubServer.start()
        signUp()
        WallpaperMMKVUtils.setAutoWallpaperType(1)
        val setting = open(WallpaperSettingActivity::class.java)
        setting.title().rightView.performClick()
        idleUntil { latestToast() == "Sorry，获取壁纸失败了😭" }
        assertTrue(dialogTexts().isEmpty())
        assertFalse(setting.isFinishing)
        assertEquals(100, rowsOf<UserInfo>().single().balance)

        // With such a row, saving closes the screen, stores the pick and mode 1, and charges 40:
        // 100 − 40 = 60.
        upsert(wallpaper("today", flag = Flag.TO_DAY_RECOMMEND.value, n = 1)
            .apply { imageStr = "/store/wallpaper/5f1a00000000000000000001.png" })
        setting.title().rightView.performClick()
        idleUntil { setting.isFinishing }
        assertEquals("today", WallpaperMMKVUtils.getAutoWallpaperDay()!!.id)
        assertEquals(1, WallpaperMMKVUtils.getAutoWallpaperType())
        assertEquals(60, rowsOf<UserInfo>().single().balance)
        assertEquals("点击\"应用\"每日自动壁纸设置😊", latestToast())
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(setting).nextStartedActivity.action)
    }

    @Test
    fun storedModeAndIntervalAreShownAndSwitchingOffCloses() {
        // A saved 1-hour interval in daily mode. Both switches start on, and the rotation panel
        // stays hidden until daily is turned off.
        WallpaperMMKVUtils.setWallpaperTime(interval(3_600_000L))
        WallpaperMMKVUtils.setAutoWallpaperType(1)
        val setting = open(WallpaperSettingActivity::class.java)
        val day = setting.findViewById<Switch>(R.id.sb_switch_day)
        val autoPanel = setting.findViewById<View>(R.id.ll_setting_auto_wallpaper)
        assertTrue(setting.findViewById<Switch>(R.id.sb_switch_auto).isChecked)
        assertTrue(day.isChecked)
        assertEquals(View.GONE, autoPanel.visibility)
        day.performClick()
        assertEquals(View.VISIBLE, autoPanel.visibility)
        // The rows are laid out so the marked interval can be found by the drawable its select
        // icon came from. Exactly one row, 1小时, is marked.
        val rows = setting.findViewById<RecyclerView>(R.id.rv_list).apply { layOut() }
        val marked = (0 until rows.childCount).map { rows.getChildAt(it) }.filter {
            shadowOf(it.findViewById<ImageView>(R.id.iv_select_image).drawable).createdFromResId == R.drawable.picture_icon_sel
        }
        assertEquals(listOf("1小时"), marked.map { it.findViewById<TextView>(R.id.tv_time).text.toString() })

        // Turning auto off hides the daily option, and saving then stores mode 0 and closes the
        // screen.
        setting.findViewById<Switch>(R.id.sb_switch_auto).performClick()
        assertEquals(View.GONE, setting.findViewById<View>(R.id.ll_setting_day).visibility)
        setting.title().rightView.performClick()
        assertEquals(0, WallpaperMMKVUtils.getAutoWallpaperType())
        assertEquals("自动壁纸关闭成功😭", latestToast())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun savingNeedsFivePerPictureOrFortyForTheDailyMode() {
        val user = signUp()
        // Only the saved local copy drops to 20. The stored row keeps 100, and it still reads 100
        // at the end, so nothing was charged.
        WallpaperMMKVUtils.saveUserInfo(user.apply { balance = 20 })
        WallpaperMMKVUtils.setAutoWallpaperList(List(6) { wallpaper("w$it") })
        WallpaperMMKVUtils.setAutoWallpaperType(2)
        val setting = open(WallpaperSettingActivity::class.java)
        // Six pictures at 5 coins each need 30, more than 20, so a dialog explains the shortfall
        // instead of saving.
        setting.title().rightView.performClick()
        idleUntil { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().any { it.startsWith("设置自动壁纸每张需要5个W币，6张一共需要30个W币，您当前有20个W币") })

        // The daily mode needs 40, which is also more than 20, so the saved mode stays 2.
        setting.findViewById<Switch>(R.id.sb_switch_day).performClick()
        setting.title().rightView.performClick()
        idleUntil { "每日壁纸需要40个W币" in dialogTexts() }
        assertEquals(2, WallpaperMMKVUtils.getAutoWallpaperType())
        assertEquals(100, rowsOf<UserInfo>().single().balance)
    }

    @Test
    fun selectionStopsAtTwelve() {
        val user = signUp()
        upsert(*Array(13) { favourite("w$it", user.id, it) })
        val select = open(SelectAutoWallpaperActivity::class.java)
        val grid = select.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { (grid.adapter as SelectWallpaperAdapter).data.size == 13 }
        // The thirteenth tap is refused with a toast and the count stays at 12. Freeing one place
        // lets the thirteenth picture in.
        repeat(13) { grid.tapItem(it) }
        assertEquals("最多选择12张壁纸", latestToast())
        assertEquals("确定(12)", select.title().rightText)
        grid.tapItem(0)
        assertEquals("确定(11)", select.title().rightText)
        grid.tapItem(12)
        assertEquals("确定(12)", select.title().rightText)
    }

    @Test
    fun selectScreenWithoutAStoredUserOpensWithNothingToConfirm() {
        // Without a signed-in user the picker still opens, but it hides its confirm button.
        val select = open(SelectAutoWallpaperActivity::class.java)
        assertFalse(select.isFinishing)
        assertEquals(View.GONE, select.title().rightView.visibility)
    }
}
