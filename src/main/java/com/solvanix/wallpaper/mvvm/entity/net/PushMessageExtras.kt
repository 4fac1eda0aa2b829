/*
 * Push extras: the type defaults to MESSAGE_LIST and the wallpaper id is optional.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class PushMessageExtras(
    var extraType: Int = ExtraType.MESSAGE_LIST.type
) {
    var wallpaperId: String? = null
}
