/*
 * Immutable category record of eleven required, non-null fields, so each value must be given at
 * construction and equality compares all of them.
 */
package com.solvanix.wallpaper.mvvm.entity.net

data class NetCategory(val atime: Int,
                       val count: Int,
                       val cover: String,
                       val cover_temp: String,
                       val ename: String,
                       val icover: String,
                       val id: String,
                       val name: String,
                       val rank: Int,
                       val rname: String,
                       val type: Int) {

}
