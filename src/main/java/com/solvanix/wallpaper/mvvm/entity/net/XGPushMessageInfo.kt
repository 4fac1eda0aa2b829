/*
 * Carries the fields of one push request; environment defaults to "product" and token_list to
 * null.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class XGPushMessageInfo(
    var audience_type: String,
    var token_list: List<String>? = null,
    var message_type: String,
    var environment: String? = "product",
    var upload_id: Int?,
    var message: XGPushMessage
)
