package com.solvanix.wallpaper.mvvm.entity

import com.orient.tea.barragephoto.model.DataSource

/**
 * One danmu (comment) shown over a wallpaper. Every item has the same view type and is shown as
 * soon as it is queued.
 */
class DanmuEntity : DataSource {
    var id: String? = null
    var wallpaperId: String? = null
    var content: String? = null
    var userAvatar: String? = null
    var userId: String? = null
    var userName: String? = null

    override fun getType(): Int = 0

    override fun getShowTime(): Long = 0L
}
