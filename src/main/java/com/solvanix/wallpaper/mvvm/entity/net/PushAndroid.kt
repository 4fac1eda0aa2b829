/*
 * Android notification payload with alert, title, style id and nested extras.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class PushAndroid(
    var alert: String,
    var title: String,
    // 样式id
    var builder_id: Int,
    var extras: PushMessageExtras
)
