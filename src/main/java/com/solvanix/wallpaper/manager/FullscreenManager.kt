package com.solvanix.wallpaper.manager

import com.solvanix.wallpaper.manager.pocket.PocketFullscreenManager

object FullscreenManager {

    /**
     * Releases the full-screen video ad, if one was loaded.
     */
    fun destroy() {
        PocketFullscreenManager.destroy()
    }
}
