/*
 * Serializable wallpaper record from the network; every field is nullable, with atime and favs
 * starting at zero.
 */
package com.solvanix.wallpaper.mvvm.entity.net

import java.io.Serializable

class NetWallpaper : Serializable{
    var id: String?= null
    var img: String?=null
    var atime: Int? = 0
    var favs: Int? = 0 // 喜欢的人数
    var tag: ArrayList<String>? = null // 标签列表
    var thumb: String?=null
    var desc: String? = null
    var preview : String? = null

}
