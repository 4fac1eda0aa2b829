/*
 * Mutable bag of channel message settings; every field has a preset default, so callers change
 * only the fields they need.
 */
package com.solvanix.wallpaper.mvvm.entity.net

class HuaWeiChannelMessage {
    var default_sound = false
    var distribution = "secondary_push"
    var distribution_fcm = "secondary_pns_push"
    var sound = "/raw/shake"
    var importance = "NORMAL"
    var receipt_id = "111111"
    var target_user_type = 1
    var large_icon = "jgmedia-2-14b23451-0001-41ce-89d9-987b465122da"
    var small_icon_uri = "jgmedia-3-14b23451-0001-41ce-89d9-987b465122da"
    var style = 2
    var only_use_vendor_style = true
}
