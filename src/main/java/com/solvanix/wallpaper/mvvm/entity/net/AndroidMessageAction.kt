package com.solvanix.wallpaper.mvvm.entity.net

/**
 * action_type defaults to 1; intent has no default and may be null.
 */
data class AndroidMessageAction(
    var action_type: Int = 1,

    /**
     *     intent url scheme 完整地址,包括 scheme 与 intent参数
     */
    var intent: String?

) {
}
