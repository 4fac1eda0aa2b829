/*
 * Generic response wrapper: code defaults to -1, msg to empty; res and data share type T.
 */
package com.solvanix.mvvm.net

data class BaseResult<out T>(
    val code: Int = -1,
    val res: T,
    val data: T,
    val msg: String = ""
)
