/*
 * Switches the auto-wallpaper mode, stored as a type value: 0 is off, 1 is daily, 2 is a timed
 * list. The work is handed to AutoWallpaperService. Settings are written before the service is
 * touched, so it reads the new values. If this app's live wallpaper is already running, the
 * service is told to update. Otherwise it is asked to start a new wallpaper, and a toast asks the
 * user to tap apply.
 */
package com.solvanix.wallpaper.helper

import android.app.WallpaperManager
import android.content.Context
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.mvvm.entity.LiveWallpaperTime
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.service.AutoWallpaperService
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

object AutoWallpaperManager {

    fun closeWallpaper(context: Context) {
        WallpaperMMKVUtils.setAutoWallpaperType(0)
        AutoWallpaperService.closeWallpaper(context)
    }

    fun setDayAutoWallpaper(wallpaper: Wallpaper, context: Context, isShowToast: Boolean=false) {
        WallpaperMMKVUtils.setAutoWallpaperDay(wallpaper)
        WallpaperMMKVUtils.setAutoWallpaperType(1)
        val wallpaperManager = WallpaperManager.getInstance(context)
        // A non-null wallpaperInfo means some live wallpaper is set. The second check confirms
        // that it belongs to this package.
        if (wallpaperManager.wallpaperInfo != null && AutoWallpaperService.isLiveWallpaperRunning(
                context,
                context.packageName
            )
        ) {
            AutoWallpaperService.updateDayWallpaper(context)
            if (isShowToast)
                // Only the success toast depends on isShowToast. The apply prompt in the other
                // branch is always shown.
                ToastUtils.showShortToast(context, "每日自动壁纸设置成功了😊")
        } else {
            ToastUtils.showShortToast(context, "点击\"应用\"每日自动壁纸设置😊")
            AutoWallpaperService.startNewWallpaper(context)
        }
    }

    fun setAutoWallpaper(
        context: Context,
        time: LiveWallpaperTime,
        selectList: List<Wallpaper>
    ) {
        //1、设置时间
        WallpaperMMKVUtils.setWallpaperTime(time)
        //2、设置列表
        WallpaperMMKVUtils.setAutoWallpaperList(selectList)
        // Type 2 makes the service rotate through the saved list on the saved time setting.
        WallpaperMMKVUtils.setAutoWallpaperType(2)
        val wallpaperManager = WallpaperManager.getInstance(context)
        if (wallpaperManager.wallpaperInfo != null && AutoWallpaperService.isLiveWallpaperRunning(
                context,
                context.packageName
            )
        ) {
            AutoWallpaperService.updateAutoWallpaper(context)
            ToastUtils.showShortToast(context, "自动壁纸设置成功了😊")
        } else {
            ToastUtils.showShortToast(context, "点击\"应用\"完成自动壁纸设置😊")
            AutoWallpaperService.startNewWallpaper(context)
        }
    }
}
