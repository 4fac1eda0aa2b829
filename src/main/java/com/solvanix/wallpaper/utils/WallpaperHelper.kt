/*
 * Applies a bitmap as the wallpaper for the home screen, the lock screen or both, chosen by the
 * Apply value, and returns whether a target was set. It first gets the WallpaperManager and
 * returns false if that fails. It then suggests a size that covers the whole screen plus the
 * system bars before writing.
 */
package com.solvanix.wallpaper.utils

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.utils.ScreenUtils
import com.solvanix.wallpaper.mvvm.entity.Apply

object WallpaperHelper {

    fun setWallpaper(bitmap: Bitmap, mApply: Apply): Boolean {
        var wpm: WallpaperManager?
        try {
            wpm = WallpaperManager.getInstance(BaseApplication.baseApplication)
        } catch (e: Exception) {
            wpm = null
            e.printStackTrace()
        }
        if (wpm == null) {
            return false
        }

        // The height adds the navigation and status bar heights to the screen height, e.g. 2000 +
        // 120 + 80 = 2200 px, so the suggested height also covers the bars.
        val desiredHeight =
            ScreenUtils.getScreenHeight(BaseApplication.baseApplication) + ScreenUtils.getNavigationBarHeight(
                BaseApplication.baseApplication
            ) + ScreenUtils.getStatusBarHeight(BaseApplication.baseApplication)

        val desiredWidth =
            ScreenUtils.getScreenWidth(BaseApplication.baseApplication)


        wpm.suggestDesiredDimensions(desiredWidth, desiredHeight)
        // Separate targets need the API 24 flags. Below 24 only HOMESCREEN can be set, through the
        // one-argument setBitmap, so the combined and lock-only cases return false there.
        // Exceptions from setBitmap are not caught and reach the caller.
        if (mApply === Apply.HOMESCREEN_LOCKSCREEN && Build.VERSION.SDK_INT >= 24) {
            wpm.setBitmap(
                bitmap,
                null,
                true,
                WallpaperManager.FLAG_SYSTEM
            )
            wpm.setBitmap(
                bitmap,
                null,
                true,
                WallpaperManager.FLAG_LOCK
            )
            return true
        }
        if (mApply === Apply.HOMESCREEN) {
            if (Build.VERSION.SDK_INT >= 24) {
                wpm.setBitmap(
                    bitmap,
                    null,
                    true,
                    WallpaperManager.FLAG_SYSTEM
                )
                return true
            }
            wpm.setBitmap(bitmap)
            return true
        }
        if (mApply === Apply.LOCKSCREEN && Build.VERSION.SDK_INT >= 24) {
            wpm.setBitmap(
                bitmap,
                null,
                true,
                WallpaperManager.FLAG_LOCK
            )
            return true
        }
        return false
    }
}
