/*
 * Callbacks from a wallpaper item view to its host: close, user, collection at a position
 * returning a Boolean, danmuku, show or hide views, and set wallpaper.
 */
package com.solvanix.wallpaper.mvvm.base

import com.solvanix.wallpaper.mvvm.entity.WallpaperDetailInfo

interface IWallpaperItemActions {
    fun close()

    fun userAction(wallpaperDetailInfo: WallpaperDetailInfo)

    fun collectionAction(position: Int, wallpaperDetailInfo: WallpaperDetailInfo): Boolean

    fun sendDanmuku(wallpaperDetailInfo: WallpaperDetailInfo)

    fun showViewClick(isShow: Boolean)

    fun settingWallpaperAction(wallpaperDetailInfo: WallpaperDetailInfo)
}
