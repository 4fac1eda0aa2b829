/*
 * Holds push channel settings in which every field starts with a fixed default, so a new instance
 * is already complete; each field is var and can be overwritten.
 */
package com.solvanix.wallpaper.mvvm.entity.net

class XiaomiChannelMessage {
    var distribution: String = "secondary_push"
    var channel_id: String = "push"
    var distribution_fcm: String = "secondary_pns_push"
    var large_icon: String = "jgmedia-2-14b23451-0001-41ce-89d9-987b465122da"
    var small_icon_uri: String = "jgmedia-3-14b23451-0001-41ce-89d9-987b465122da"
    var style: Int = 1
    var skip_quota: Boolean = true
}
