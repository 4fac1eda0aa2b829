/*
 * Android settings for XG pushes: badge_type defaults to -2 and an action is required.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class XGPUshAndroidMessage(
    // 默认 -2
    var badge_type: Int = -2,
    var action: AndroidMessageAction
)
