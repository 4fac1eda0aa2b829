/*
 * Notification content: the alert text defaults to empty, and the Android settings may be null.
 */
package com.solvanix.wallpaper.mvvm.entity.net

class NotificationMessage {
    var alert: String = ""
    var android: PushAndroid?=null
}
