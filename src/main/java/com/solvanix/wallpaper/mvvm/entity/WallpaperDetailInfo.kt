/*
 * Bundles a wallpaper, user info and collection record; each field starts null and is assigned
 * separately.
 */
package com.solvanix.wallpaper.mvvm.entity

import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class WallpaperDetailInfo {
    var wallpaper: Wallpaper? = null
    var userInfo: UserInfo? = null
    var collection: Collection? = null
}
