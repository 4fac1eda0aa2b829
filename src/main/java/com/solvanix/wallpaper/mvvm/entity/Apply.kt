/*
 * Seven plain constants naming apply targets, with no extra value beyond ordinal.
 */
package com.solvanix.wallpaper.mvvm.entity

enum class Apply {
    LOCKSCREEN,HOMESCREEN,HOMESCREEN_LOCKSCREEN,SHARE,AUTO_WALLPAPER,DAY_WALLPAPER,DOWNLOAD
}
