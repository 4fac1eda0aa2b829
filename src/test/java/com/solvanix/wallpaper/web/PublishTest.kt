/*
 * Walks PublishWallpaperActivity through each toast its publish button gives, in the order checked
 * here: no picture, no category, no tag, then success. Pictures come from pictureFile through
 * confirmPicked, and the category comes through SelectCategoryHomeActivity. The stored Wallpaper
 * rows and object-store bytes are then compared with the picked files. closeOpened destroys the
 * opened screens after the test.
 */
package com.solvanix.wallpaper.web

import android.Manifest
import android.view.View
import android.widget.EditText
import com.solvanix.stubserver.StubServer
import com.solvanix.view.KeyValueView
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.PublishImageEntity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.PublishWallpaperActivity
import com.solvanix.wallpaper.mvvm.ui.mine.SelectCategoryFragment
import com.solvanix.wallpaper.mvvm.ui.mine.SelectCategoryHomeActivity
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 发布壁纸: pictures picked, a category chosen, each uploaded to OSS (the stand-in) and stored awaiting audit. */
@RunWith(RobolectricTestRunner::class)
class PublishTest {

    @After
    fun close() = closeOpened()

    @Test
    fun pickedPicturesAreUploadedAndStoredAwaitingAudit() {
        webHosts()
        val me = signUp()
        // A parent 风景 and its child 海边. The child's id c1 is what the stored rows must carry, and
        // the names join as 风景-海边 on the form.
        upsert(Category().apply { objectId = "p1"; name = "风景"; parentId = "-1" },
            Category().apply { objectId = "c1"; name = "海边"; parentId = "p1" })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open(PublishWallpaperActivity::class.java)
        // The publish button is the right view of the custom title bar, not a view in the layout.
        val publish = (screen.supportActionBar!!.customView as ITitleView).rightView
        // Clicks publish, then waits for the given toast, so each call checks one validation step.
        fun publishFor(toast: String) { publish.performClick(); awaitToast(toast) }
        publishFor("请选择图片")

        // sizes the picker lets through (150 KB - 8 MB); the app then drops pictures under 1080 x 1920
        val sea = pictureFile("sea.png", 1080, 1920, noise = 70_000)
        // The noise pixels are what push these PNGs past 150 * 1024 = 153600 bytes, and the line
        // after that checks it.
        val hill = pictureFile("hill.png", 1200, 2000, noise = 80_000)
        val small = pictureFile("small.png", 1200, 900, noise = 70_000)
        assertTrue(listOf(sea, hill, small).all { it.size > 150 * 1024 })
        val grid = screen.findViewById<View>(R.id.rv_image)
        // Before anything is picked, row 0 of the image grid holds the add button that opens the
        // picker.
        openPicker(row(grid, 0).findViewById(R.id.iv_add_image))
        confirmPicked(sea, hill, small)
        // small (1200 x 900) is the one dropped, as the label's count of 1 shows. sea, at exactly
        // 1080 x 1920, is kept.
        assertEquals(listOf(0, 0, 1), items<PublishImageEntity>(grid).map { it.type })
        assertEquals("请选择宽大于1080并且高度大于1920的图片(已过滤1张)", screen.findViewById<android.widget.TextView>(R.id.tv_image_wh).text.toString())
        publishFor("请选择分类")

        screen.findViewById<View>(R.id.view_add_category).performClick()
        val select = open(SelectCategoryHomeActivity::class.java, nextStarted(SelectCategoryHomeActivity::class.java))
        // A lambda so the fragment and its list are looked up again on every poll.
        val children = { select.supportFragmentManager.fragments.firstOrNull { it is SelectCategoryFragment }?.view?.findViewById<View>(R.id.rv_list) }
        idleUntil { children()?.let { items<Category>(it).isNotEmpty() } == true }
        row(children()!!, 0).performClick()
        // The form shows parent and child names joined by a dash. The select screen finishes
        // itself after one tap.
        idleUntil { screen.findViewById<KeyValueView>(R.id.view_add_category).textValue == "风景-海边" }
        assertTrue(select.isFinishing)
        publishFor("请输入标签")

        screen.findViewById<View>(R.id.rb_two).performClick()
        screen.findViewById<EditText>(R.id.et_name).setText("海浪")
        publishFor("发布成功请等待审核")
        assertTrue(screen.isFinishing)

        // Sorting both sides by size pairs each stored row with its picked file, whatever order
        // the uploads finished in.
        val stored = rows<Wallpaper>("userId", me.id).sortedBy { it.size }
        assertEquals(2, stored.size)
        for ((row, picked) in stored.zip(listOf(sea, hill).sortedBy { it.size })) {
            // Each row is pending audit, under the child category c1, named by the tag, with the
            // picked file's own width and height.
            assertEquals(listOf(AuditStatus.PENDING.value, "c1", "海浪", 3, 0, picked.width, picked.height),
                listOf(row.auditStatus, row.categoryId, row.name, row.copyrightType, row.wallpaperType, row.width, row.height))
            assertTrue(row.imageStr, row.imageStr.startsWith("/wallpaper/image/") && row.imageStr.contains("/${me.id}_"))
            // substring(1) drops the leading slash to form the object key. The uploaded bytes must
            // match the picked file.
            assertTrue(File(picked.realPath).readBytes().contentEquals(StubServer.getObject(StubServer.BUCKET, row.imageStr.substring(1))))
        }
    }
}
