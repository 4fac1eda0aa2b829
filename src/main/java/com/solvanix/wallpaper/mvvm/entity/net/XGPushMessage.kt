/*
 * Push message with a title and content; the Android customization may be null.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class XGPushMessage(
    var title: String,
    var content: String,
    // Android 平台定制
    var android: XGPUshAndroidMessage?,
)
