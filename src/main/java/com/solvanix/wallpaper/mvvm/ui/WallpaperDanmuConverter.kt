/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.solvanix.wallpaper.mvvm.ui

class WallpaperDanmuConverter {

    companion object
}
