/*
 * Wraps a category list that stays null when nothing sets it.
 */
package com.solvanix.wallpaper.mvvm.entity.ret

import com.solvanix.wallpaper.mvvm.entity.net.NetCategory

class NetCategoryObj {
    var category: List<NetCategory>? = null
}
