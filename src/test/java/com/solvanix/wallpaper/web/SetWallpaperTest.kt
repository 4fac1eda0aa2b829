/*
 * Sets wallpapers from the detail pager and from WallpaperDetailsFragment's older screen. It
 * checks what Robolectric's WallpaperManager shadow received, the balance stored for the signed-up
 * user, and the counters on the Wallpaper row. From the starting 100, home costs 15 (85), lock 10
 * (90), then both 20 (70). The user's own wallpaper, the ad-UI-off config and every failure leave
 * the stored balance as it was.
 */
package com.solvanix.wallpaper.web

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Setting a wallpaper from the detail pager: its picture from the image host, through WallpaperManager, for W-coins. */
@RunWith(RobolectricTestRunner::class)
class SetWallpaperTest {

    @After
    fun close() = closeOpened()

    /**
     * A getter, so each use reads the shadow of the current WallpaperManager for app.
     */
    private val screens get() = shadowOf(WallpaperManager.getInstance(app))

    /**
     * The success toast count runs on for the whole test, so times is a running total, not a
     * delta.
     */
    private fun awaitSet(times: Int) = idleUntil { toasts().count { it == "壁纸设置成功😊" } == times }

    @Test
    fun homeScreenGetsThePictureAndTheSettingCostsFifteen() {
        val pictures = webHosts()
        val me = signUp()
        details(wallpaper()).act("设置桌面壁纸")

        awaitSet(1)
        // The picture must come from the image host, not a local copy.
        assertTrue("https://media-store.example/store/wallpaper/5f1a00000000000000000001.png" in pictures.loaded)
        val home = screens.getBitmap(FLAG_SYSTEM)!!
        // 540 x 960 is the served picture's own size, so it reaches the home screen unscaled. The
        // lock screen gets nothing.
        assertEquals(540 to 960, home.width to home.height)
        assertNull(screens.getBitmap(FLAG_LOCK))
        assertEquals(85, storedBalance(me))
        // Setting a wallpaper also adds to its count and stores a Collection row marking it
        // collected.
        idleUntil { rows<Wallpaper>("id", "w1").single().wallpaperCount == 1 }
        idleUntil { rows<Collection>("wallpaperId", "w1").singleOrNull()?.isCollection == true }
    }

    @Test
    fun lockAndBothCostTenAndTwentyOwnWallpapersAndNoAdUiAreFreeAndTooFewCoinsAskForAnAd() {
        webHosts()
        val me = signUp()
        // The second page is the signed-up user's own wallpaper, used below to show that setting
        // it is free.
        val screen = details(wallpaper(), wallpaper("mine", me.id))

        screen.act("设置锁屏壁纸")
        awaitSet(1)
        assertNotNull(screens.getBitmap(FLAG_LOCK))
        assertNull(screens.getBitmap(FLAG_SYSTEM))
        assertEquals(90, storedBalance(me))

        screen.act("同时设置桌面和锁屏")
        awaitSet(2)
        assertNotNull(screens.getBitmap(FLAG_SYSTEM))
        // Setting both screens costs 20: 90 - 20 = 70.
        assertEquals(70, storedBalance(me))

        screen.mBinding.vpList.currentItem = 1
        screen.act("设置桌面壁纸", 1)
        awaitSet(3)
        // Page 1 is the user's own wallpaper, so the balance stays 70.
        assertEquals(70, storedBalance(me))

        // the screen checks the cached balance before it fetches anything
        cacheBalance(12)
        screen.mBinding.vpList.currentItem = 0
        screen.act("设置桌面壁纸")
        // The cached 12 is below the 15 price, so a dialog asks instead of charging.
        idleUntil { "设置桌面壁纸需要15个W币" in dialogTexts() }
        assertTrue("您当前有12个W币，W币不足，是否观看视频赚取W币？" in dialogTexts())
        clickInDialog("取消")
        // Cancelling neither sets nor charges: the count stays 3 and the balance 70.
        assertEquals(3, toasts().count { it == "壁纸设置成功😊" })
        assertEquals(70, storedBalance(me))

        adUiOff()
        screen.act("设置桌面壁纸")
        awaitSet(4)
        // With the ad UI off, setting the home screen charges nothing.
        assertEquals(70, storedBalance(me))
    }

    @Test
    fun aPictureThatCannotLoadOrACoinChargeTheServerRefusesClosesTheLoadingAndSaysSettingFailed() {
        webHosts()
        val me = signUp()
        val screen = details(wallpaper(), wallpaper("gone").apply { imageStr = "/store/wallpaper/missing.png" })
        screen.mBinding.vpList.currentItem = 1
        screen.act("设置桌面壁纸", 1)
        awaitToast("壁纸设置失败😭")
        // A failed load must also dismiss the loading dialog.
        assertFalse("设置中..." in dialogTexts())
        // Nothing is charged when the picture fails to load.
        assertEquals(100, storedBalance(me))

        // coins spent on another device: the cached balance still passes the screen's check
        upsert(rows<UserInfo>("id", me.id).single().apply { balance = 5 })
        screen.mBinding.vpList.currentItem = 0
        screen.act("设置桌面壁纸")
        // The stored 5 makes the charge fail, so a second failure toast appears and the home
        // screen stays empty.
        idleUntil { toasts().count { it == "壁纸设置失败😭" } == 2 }
        assertFalse("设置中..." in dialogTexts())
        assertNull(screens.getBitmap(FLAG_SYSTEM))
        assertEquals(5, storedBalance(me))
    }

    @Test
    fun olderDetailScreenAddsToTheStoredCountsAndSaysWhenThePictureOrTheChargeFails() {
        webHosts()
        val me = signUp()
        val page = legacyDetails(wallpaper())
        // others set and collected it after the page had read it
        upsert(rows<Wallpaper>("id", "w1").single().apply { wallpaperCount = 5; collectionNum = 2 })
        page.act("设置桌面壁纸")
        awaitSet(1)
        // The page read 0 and 0 earlier. Expecting 6 and 3 shows it adds to the stored values, not
        // to its own copy.
        idleUntil { rows<Wallpaper>("id", "w1").single().let { it.wallpaperCount == 6 && it.collectionNum == 3 } }
        assertEquals(85, storedBalance(me))

        // A second older screen whose picture path the image host does not serve.
        legacyDetails(wallpaper("gone").apply { imageStr = "/store/wallpaper/missing.png" }).act("设置桌面壁纸")
        awaitToast("壁纸设置失败😭")
        assertFalse("设置中..." in dialogTexts())

        upsert(rows<UserInfo>("id", me.id).single().apply { balance = 5 })
        page.act("设置锁屏壁纸")
        idleUntil { toasts().count { it == "壁纸设置失败😭" } == 2 }
        assertFalse("设置中..." in dialogTexts())
        // The charge fails against the stored 5, so nothing reaches the lock screen.
        assertNull(screens.getBitmap(FLAG_LOCK))
    }
}
