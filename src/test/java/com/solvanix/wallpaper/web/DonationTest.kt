package com.solvanix.wallpaper.web

import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solvanix.teleprompter.ui.mine.BuyVipFragment
import com.solvanix.teleprompter.ui.mine.BuyVipUserListFragment
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo
import com.solvanix.wallpaper.mvvm.ui.vip.ActBuyVIPHome
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The donation ("VIP") page: the Alipay QR from cdn.example, a donation stored, the user's donations listed. */
@RunWith(RobolectricTestRunner::class)
class DonationTest {

    @After
    fun close() = closeOpened()

    @Test
    fun donatePageShowsTheQrFromTheCdnSavesItAndStoresTheDonorsAlipayName() {
        val pictures = webHosts()
        val gallery = gallery()
        val me = signUp()
        val screen = open(ActBuyVIPHome::class.java)
        assertEquals("100 积分", screen.findViewById<TextView>(R.id.tv_t_money).text.toString())
        val donate = screen.supportFragmentManager.fragments.first { it is BuyVipFragment }.requireView()
        idleUntil { "https://cdn.example/file/iv_alipay.png" in pictures.loaded }

        val submit = donate.findViewById<View>(R.id.tv_submit)
        assertFalse(submit.isEnabled)
        donate.findViewById<EditText>(R.id.et_ali_pay).setText(" 张三丰 ")
        assertTrue(submit.isEnabled)
        submit.performClick()
        awaitToast("提交成功,感谢您的支持，我们会很快处理您的")
        val stored = rows<BuyVipInfo>("userId", me.id).single()
        assertEquals(listOf("张三丰", me.username, 0f, 0), listOf(stored.aliPayName, stored.displayName, stored.money, stored.status))
        assertEquals("", donate.findViewById<EditText>(R.id.et_ali_pay).text.toString())

        donate.findViewById<View>(R.id.iv_ali_pay).performClick()
        awaitToast("保存成功")
        val (saved, file) = gallery.pictures.single()
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".PNG"))
        assertTrue(file.length() > 0)
    }

    private fun donation(id: String, userId: String, name: String, money: Float, status: Int) = BuyVipInfo().apply {
        this.id = id; this.userId = userId; userName = name; this.money = money; this.status = status; createdAt = Date(1_600_000_000_000L)
    }

    @Test
    fun myDonationsListOnlyTheUsersOwnWithMaskedNamesAndTheirState() {
        val me = signUp()
        upsert(donation("d1", me.id, "张三丰的粉丝", 30f, 1), donation("d2", me.id, "李四", 0f, 0), donation("d3", "other", "王五", 5f, 1))
        val screen = open(ActBuyVIPHome::class.java)
        val list = { screen.supportFragmentManager.fragments.firstOrNull { it is BuyVipUserListFragment }?.view?.findViewById<View>(R.id.rv_list) }
        idleUntil { list()?.let { items<BuyVipInfo>(it).size == 2 } == true }
        val shown = (0..1).map { row(list()!!, it) }.map { r -> listOf(R.id.tv_user, R.id.tv_message).map { r.findViewById<TextView>(it).text.toString() } }
        assertEquals(setOf(listOf("张****丝", "支付:30.0"), listOf("李四", "支付:处理中")), shown.toSet())
    }
}
