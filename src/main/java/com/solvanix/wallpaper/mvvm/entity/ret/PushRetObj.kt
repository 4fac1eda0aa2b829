/*
 * Holds two nullable result strings, msg_id and sendno, both null until set.
 */
package com.solvanix.wallpaper.mvvm.entity.ret

class PushRetObj {
    var msg_id: String? = null

    var sendno: String? = null
}
