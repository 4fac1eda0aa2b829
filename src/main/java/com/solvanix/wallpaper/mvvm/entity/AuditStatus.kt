/*
 * Three audit states, each mapped to a lowercase string in value.
 */
package com.solvanix.wallpaper.mvvm.entity

enum class AuditStatus(val value:String) {
    PENDING("pending"),
    PASS("pass"),
    NOTPASS("notpass")
}
