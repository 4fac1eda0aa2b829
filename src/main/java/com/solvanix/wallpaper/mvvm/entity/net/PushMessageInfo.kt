/*
 * Top-level push request: platform defaults to all, audience accepts any type, and the message and
 * options may be null.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class PushMessageInfo(
    var platform: String = "all",
    // 推送目标
    var audience: Any,
    // 通知内容
    var notification: NotificationMessage
) {
    // 消息对象
    var message: PushMessage? = null

    // 可选参数
    var options: Options? = null
}
