/*
 * Three review states encoded as integers, with rejection stored as a negative.
 */
package com.solvanix.wallpaper.mvvm.entity

enum class CommentStatus(val value: Int) {
    PENDING(0),
    PASS(1),
    NOTPASS(-1)
}
