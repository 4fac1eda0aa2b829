/*
 * Checks MineUserInfoActivity against the user it signs up. One test picks an avatar through the
 * picture picker, then follows it to the object store and back through Glide. The other edits
 * nickname and signature through the row dialogs and reads the stored UserInfo back. closeOpened
 * destroys the opened screen after each test.
 */
package com.solvanix.wallpaper.web

import android.Manifest
import android.view.View
import android.widget.EditText
import com.solvanix.stubserver.StubServer
import com.solvanix.view.KeyValueView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.ui.mine.MineUserInfoActivity
import com.solvanix.wallpaper.signUp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 个人信息: the avatar uploaded to OSS (the stand-in) and shown again from the image host; nickname and signature. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun close() = closeOpened()

    @Test
    fun pickedAvatarIsUploadedStoredAndShownAgainFromTheImageHost() {
        val pictures = webHosts()
        val me = signUp()
        // Permissions are granted before the screen opens. The test then expects the head click to
        // lead straight to a dialog offering 相册.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val screen = open(MineUserInfoActivity::class.java)
        screen.findViewById<View>(R.id.iv_user_head).performClick()

        // Marking the picture as cut, with cutPath pointing at its own file, makes that file the
        // one expected in the upload.
        val cropped = pictureFile("face.png", 200, 200).apply { isCut = true; cutPath = path }
        idleUntil { "相册" in dialogTexts() }
        // shownDialogs lists the latest first, so first() is the dialog the head click opened.
        openPicker(shownDialogs().first().withText("相册")!!)
        confirmPicked(cropped)

        awaitToast("更新成功")
        val avatar = rows<UserInfo>("id", me.id).single().avatar
        // The key holds year and month and the user id, e.g.
        // /wallpaper/avatar/2024-05/<id>_face.png for a user with that id.
        assertTrue(avatar, Regex("/wallpaper/avatar/\\d{4}-\\d{2}/${me.id}_face.png").matches(avatar))
        // substring(1) drops the leading slash to get the object key. The stored bytes must equal
        // the cropped file byte for byte.
        assertArrayEquals(File(cropped.cutPath).readBytes(), StubServer.getObject(StubServer.BUCKET, avatar.substring(1)))
        // The avatar must be shown again, loaded by Glide from the image host with the stored path
        // appended.
        idleUntil { "https://images.cdn.example$avatar" in pictures.loaded }
    }

    /** Taps the row [id], types [text] into the dialog it opens and confirms it. */
    private fun edit(screen: MineUserInfoActivity, id: Int, text: String): KeyValueView {
        val row = screen.findViewById<KeyValueView>(id)
        row.performClick()
        idleUntil { shownDialogs().isNotEmpty() }
        // Depth-first search of the dialog's view tree for the first EditText, whatever layout
        // wraps it.
        fun field(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(shownDialogs().first())!!.setText(text)
        clickInDialog("确定")
        // The row is returned so callers can wait for its shown textValue.
        return row
    }

    @Test
    fun nicknameAndSignatureAreStoredAndShown() {
        val me = signUp()
        val screen = open(MineUserInfoActivity::class.java)

        val nickname = edit(screen, R.id.view_mine_nick_name, "小画家")
        // The stored row and the shown value update asynchronously, so each is polled separately.
        idleUntil { rows<UserInfo>("id", me.id).single().nickName == "小画家" }
        idleUntil { nickname.textValue == "小画家" }
        assertTrue("更新成功" in toasts())

        val signature = edit(screen, R.id.view_mine_introduce, "每天一张好壁纸")
        idleUntil { rows<UserInfo>("id", me.id).single().introduce == "每天一张好壁纸" }
        idleUntil { signature.textValue == "每天一张好壁纸" }
        // Editing the signature must not overwrite the nickname stored before it.
        assertEquals("小画家", rows<UserInfo>("id", me.id).single().nickName)
    }
}
