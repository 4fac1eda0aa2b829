/*
 * Shares and downloads from the detail pager and the older detail screen. It checks the picture
 * fetch, the cached shareImage.png, the gallery entry saved through the Gallery provider, and the
 * stored balance. From 100, share and download each cost 10. With the ad UI off, download still
 * charges but sharing through the system chooser does not. gallery() is registered before any
 * download, because the download writes through MediaStore.
 */
package com.solvanix.wallpaper.web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Sharing and downloading a wallpaper from the detail pager: its picture from the image host, for W-coins. */
@RunWith(RobolectricTestRunner::class)
class ShareDownloadTest {

    /**
     * The model Glide must load for the picture that wallpaper() points at.
     */
    private val picture = "https://media-store.example/store/wallpaper/5f1a00000000000000000001.png"

    @After
    fun close() = closeOpened()

    @Test
    fun shareGetsThePictureChargesTenAndOffersQqWhoseClientIsNotInstalled() {
        val pictures = webHosts()
        val me = signUp()
        details(wallpaper()).act("分享壁纸")

        // No QQ client is installed, so choosing QQ ends in the install toast after the picture is
        // fetched and charged for.
        clickInDialog("QQ")
        awaitToast("软件未安装，请先安装QQ")
        assertTrue(picture in pictures.loaded)
        // The shared picture is written to the cache before the target app is checked.
        assertTrue(File(app.cacheDir, "shareImage.png").length() > 0)
        assertEquals(90, storedBalance(me))
    }

    @Test
    fun downloadSavesThePictureToTheGalleryAndChargesTen() {
        val pictures = webHosts()
        val me = signUp()
        // Registered under MediaStore's authority, so the app's save lands in this provider.
        val gallery = gallery()
        details(wallpaper()).act("下载壁纸")

        awaitToast("壁纸保存成功😊")
        assertTrue(picture in pictures.loaded)
        // single() also proves exactly one picture was saved.
        val (saved, file) = gallery.pictures.single()
        assertEquals("image/*", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("DCIM/com.solvanix.wallpaper", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".JPG"))
        // Gallery.update merges later values into the saved ones, so IS_PENDING 0 comes from the
        // app's follow-up update after writing.
        assertEquals(0, saved.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        assertTrue(file.length() > 0)
        assertEquals(90, storedBalance(me))
        // A download adds one to the wallpaper's stored download count.
        idleUntil { rows<Wallpaper>("id", "w1").single().downloadCount == 1 }
    }

    @Test
    fun downloadAsksForTwentyChargesTenEvenWithoutTheAdUiWhereSharingIsFreeThroughTheSystemSheet() {
        webHosts()
        gallery()
        val me = signUp()
        val screen = details(wallpaper())
        // A cached 15 is below the 20 that download costs, so the dialog asks and nothing is
        // charged.
        cacheBalance(15)
        screen.act("下载壁纸")
        idleUntil { "下载壁纸需要20个W币" in dialogTexts() }
        clickInDialog("取消")
        assertEquals(100, storedBalance(me))

        adUiOff()
        screen.act("下载壁纸")
        awaitToast("壁纸保存成功😊")
        // Even with the ad UI off, the download charges 10: 100 - 10 = 90.
        assertEquals(90, storedBalance(me))

        // an installed app that takes shared pictures
        val photos = ComponentName("com.example.photos", "com.example.photos.ShareActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(photos)
        shadowOf(app.packageManager).addIntentFilterForActivity(photos,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        screen.act("分享壁纸")
        var chooser: Intent? = null
        idleUntil {
            // Drains started activities until the chooser appears, skipping any started before it.
            chooser = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        assertEquals(Uri.parse("content://com.solvanix.wallpaper.FileProvider/cache/shareImage.png"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(File(app.cacheDir, "shareImage.png").length() > 0)
        // The balance is still 90 after sharing, so sharing was free here.
        assertEquals(90, storedBalance(me))
    }

    @Test
    fun aCoinChargeTheServerRefusesClosesTheSavingAndSaysSoOnBothDetailScreens() {
        webHosts()
        gallery()
        val me = signUp()
        val screen = details(wallpaper())
        val page = legacyDetails(wallpaper())
        // Only the stored balance drops. The cached one still says 100, so each screen's own check
        // passes and the server refuses the charge.
        upsert(rows<UserInfo>("id", me.id).single().apply { balance = 5 })
        // The same steps run on both screens. i + 1 is the running count of each failure toast.
        listOf<(String) -> Unit>({ screen.act(it) }, { page.act(it) }).forEachIndexed { i, act ->
            // coins spent on another device: the cached balance still passes the screens' checks
            cacheBalance(100)
            act("下载壁纸")
            idleUntil { toasts().count { it == "保存失败了😭" } == i + 1 }
            assertFalse("正在保存中..." in dialogTexts())
            // Reset again so the share starts its own check from 100 too.
            cacheBalance(100)
            act("分享壁纸")
            idleUntil { toasts().count { it == "分享失败了😭" } == i + 1 }
        }
        // Both refused charges leave the stored 5 untouched.
        assertEquals(5, storedBalance(me))
    }

    @Test
    fun aSignInThatEndedAfterTheMenuCheckOpensSignInFromBothDetailScreens() {
        webHosts()
        gallery()
        signUp()
        val screen = details(wallpaper())
        val page = legacyDetails(wallpaper())
        // Signed out after both screens opened, so the screens' earlier checks saw a signed-in
        // user.
        AGConnectAuth.getInstance().signOut()
        // Calling the view model directly skips the menu and reaches the sign-in check.
        screen.mViewModel.downloadWallpaper(screen, wallpaper())
        // Sign-in must open as a new task.
        assertTrue(nextStarted(LoginActivity::class.java).flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        awaitToast("登录失效，请重新登录")
        // The older screen's call takes the hosting activity, not a wallpaper.
        page.mViewModel.downloadWallpaper(page.requireActivity())
        assertTrue(nextStarted(LoginActivity::class.java).flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
