/*
 * Robolectric test of the W-coin charges made by UserBalanceManager.updateUserBalance. change
 * calls it, waits for the callback and returns the code and success flag it answered. logs reads
 * the user's BalanceLog rows from the zone, sorted by id. Both the zone balance (balanceOf) and
 * the cached user are checked after each charge.
 */
package com.solvanix.wallpaper.shell

import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.BalanceLog
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The W-coin charges of UserBalanceManager.updateUserBalance and their checks. */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {

    private fun change(amount: Int, remark: String): Pair<Int, Boolean> {
        var answer: Pair<Int, Boolean>? = null
        UserBalanceManager.updateUserBalance(amount, remark) { code, ok -> answer = code to ok }
        idleUntil { answer != null }
        return answer!!
    }

    private fun logs(userId: String) = rowsOf(BalanceLog::class.java, "userId", userId).sortedBy { it.id }

    @Test
    fun chargesNeedASignedInUserAndEnoughCoinsAndAreLogged() {
        openZone()
        // With the zone open but nobody signed in, a charge answers 211 and false.
        assertEquals(211 to false, change(-10, "download w1"))

        val me = signUp()
        // Success answers 10000. 100 − 30 leaves 70 in the zone and in the cache, and the log row
        // records amount −30, balance 70 and type 2 for a spend.
        assertEquals(10000 to true, change(-30, "设置壁纸 w1 type=1"))
        assertEquals(70, balanceOf(me))
        assertEquals(70, WallpaperMMKVUtils.getUserInfo()!!.balance)
        idleUntil { logs(me.id).size == 1 }
        with(logs(me.id)[0]) {
            assertEquals(listOf(-30, 70, 2), listOf(amount, balance, balanceType.toInt()))
            assertEquals("设置壁纸 w1 type=1", remark)
        }

        // the stored balance decides, not a stale cached one, and it never goes below zero
        WallpaperMMKVUtils.saveUserInfo(WallpaperMMKVUtils.getUserInfo()!!.apply { balance = 1000 })
        // The cache now claims 1000, but the stored 70 is the one compared. 70 − 80 would drop
        // below zero, so the charge answers 10001 and both balances stay at 70.
        assertEquals(10001 to false, change(-80, "download w2"))
        assertEquals(70, balanceOf(me))
        assertEquals(70, WallpaperMMKVUtils.getUserInfo()!!.balance)

        // A positive amount shows the reward toast and is logged with type 1. 70 + 15 − 85 then
        // spends exactly down to 0, which is allowed, and the log ends up with three rows.
        assertEquals(10000 to true, change(15, "reward"))
        assertEquals("成功获得15 个W币奖励\uD83C\uDF39", toasts().last())
        assertEquals(10000 to true, change(-85, "download w3"))
        assertEquals(0, balanceOf(me))
        idleUntil { logs(me.id).size == 3 }
        assertEquals(listOf(-30 to 2, 15 to 1, -85 to 2), logs(me.id).map { it.amount to it.balanceType.toInt() })
    }
}
