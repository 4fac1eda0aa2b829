/*
 * Optional settings that always carry the third-party channel parameters.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class Options(
    // 第三方厂商推送设置
    var third_party_channel: ThirdPartyChannel
)
