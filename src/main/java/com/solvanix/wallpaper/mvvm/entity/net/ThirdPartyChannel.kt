/*
 * Per-vendor channel parameters; both objects are created up front and are never null.
 */
package com.solvanix.wallpaper.mvvm.entity.net

class ThirdPartyChannel {
    // 华为通道参数
    var huawei= HuaWeiChannelMessage()
    // 小米通道参数
    var xiaomi = XiaomiChannelMessage()
}
