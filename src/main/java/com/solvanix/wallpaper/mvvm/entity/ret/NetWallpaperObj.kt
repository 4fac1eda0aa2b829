/*
 * Wraps a vertical wallpaper list that stays null when nothing sets it.
 */
package com.solvanix.wallpaper.mvvm.entity.ret

import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper

class NetWallpaperObj {
    var vertical: List<NetWallpaper>? = null
}
