/*
 * Robolectric tests of the user settings kept by WallpaperMMKVUtils. The first test checks the
 * values read before anything is stored. The second test checks that signing out hides the profile
 * and the followed categories. It also checks that a second account starts empty, and that logging
 * the first phone number back in through LoginViewModel restores that user's id and categories.
 */
package com.solvanix.wallpaper.mine

import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.model.LoginViewModel
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun firstLaunchDefaults() {
        assertEquals(false, WallpaperMMKVUtils.isShowAgreement())
        assertEquals(false, WallpaperMMKVUtils.isShowStrategy())
        assertFalse(WallpaperMMKVUtils.isAdPush())
        assertEquals(0, WallpaperMMKVUtils.getAutoWallpaperType())
        val interval = WallpaperMMKVUtils.getAutoWallpaperTime()
        // The default interval is 15 × 60 × 1000 = 900000 ms, labelled 15分钟.
        assertEquals(15 * 60 * 1000L, interval.time)
        assertEquals("15分钟", interval.name)
        assertTrue(WallpaperMMKVUtils.getAutoWallpaperList().isEmpty())
        assertNull(WallpaperMMKVUtils.getAutoWallpaperDay())
        assertFalse(WallpaperMMKVUtils.isLogin())
        assertTrue(WallpaperMMKVUtils.getUserAttentionCategory().isEmpty())
    }

    @Test
    fun profileAndFollowedCategoriesAreKeptPerUser() {
        val first = signUp("13800138000")
        WallpaperMMKVUtils.setUserAttentionCategoryList(listOf(Category().apply { objectId = "c1" }))
        // After sign-out the store reports no login and no user, and it returns an empty category
        // list even though c1 was saved for the first user.
        AGConnectAuth.getInstance().signOut()
        assertFalse(WallpaperMMKVUtils.isLogin())
        assertNull(WallpaperMMKVUtils.getUserInfo())
        assertTrue(WallpaperMMKVUtils.getUserAttentionCategory().isEmpty())

        // The second account sees only its own profile and none of the first account's categories.
        val second = signUp("13900139000")
        assertEquals(second.id, WallpaperMMKVUtils.getUserInfo()!!.id)
        assertTrue(WallpaperMMKVUtils.getUserAttentionCategory().isEmpty())
        AGConnectAuth.getInstance().signOut()

        val login = LoginViewModel(BaseApplication.baseApplication)
        // Logging the first number in again waits for loginUser and then finds c1 again, so
        // followed categories stay attached to their user.
        login.signOrLoginByMobilePhone("13800138000", "abc12345")
        idleUntil { login.loginUser.value != null }
        assertEquals(first.id, WallpaperMMKVUtils.getUserInfo()!!.id)
        assertEquals(listOf("c1"), WallpaperMMKVUtils.getUserAttentionCategory().map { it.objectId })
    }
}
