/*
 * Two constants, each carrying a fixed integer code in type.
 */
package com.solvanix.wallpaper.mvvm.entity.net

enum class ExtraType(val type: Int) {
    MESSAGE_LIST(1000),
    DAY_RECOMMEND(1001);
}
