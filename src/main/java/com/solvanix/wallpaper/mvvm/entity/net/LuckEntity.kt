/*
 * Serializable holder of two DataEntity lists with private setters, so outside code can only read
 * them.
 */
package com.solvanix.wallpaper.mvvm.entity.net

import java.io.Serializable

class LuckEntity: Serializable {
    var cont:List<DataEntity>?=null
        private set
    var ul:List<DataEntity>?=null
        private set
}
