package com.solvanix.wallpaper.mvvm.entity

/**
 * An interval choice of the auto wallpaper: time in milliseconds and its label. Stored with
 * fastjson, so it keeps a no-argument constructor and mutable properties.
 */
class LiveWallpaperTime {
    var time: Long = 0L
    var name: String? = null
}
