/*
 * Pairs a picked LocalMedia with two integer tags; ADD_TYPE names one type value.
 */
package com.solvanix.wallpaper.mvvm.entity

import com.luck.picture.lib.entity.LocalMedia

data class PublishImageEntity(val mLocalMedia: LocalMedia,val wallpaperType:Int,val type:Int) {
    companion object{
        const val ADD_TYPE=1
    }
}
