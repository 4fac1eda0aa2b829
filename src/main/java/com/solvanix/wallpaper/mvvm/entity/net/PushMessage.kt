/*
 * Message object with content and title; content_type defaults to text.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class PushMessage(
    var msg_content: String,
    var content_type: String = "text",
    var title: String,

    )
