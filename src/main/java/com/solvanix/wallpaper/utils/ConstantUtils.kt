package com.solvanix.wallpaper.utils

import com.solvanix.wallpaper.R

/**
 * Shared values: the image placeholder and the comments the app posts for the user after an
 * action on a wallpaper.
 */
object ConstantUtils {

    /**
     * Placeholder shown while a wallpaper image loads.
     */
    val placeholderBg: Int = R.color.gray_cc

    private val wComments = arrayOf(
        "好看，已设置😊",
        "太美了，爱了爱了❤",
        "这张壁纸绝了👍",
        "喜欢这种风格，已收下",
        "高清无水印，赞一个",
        "壁纸很棒，感谢分享🌹"
    )

    private val shareComments = arrayOf(
        "太好看了，已分享给朋友😊",
        "分享出去啦，朋友都说好看👍",
        "好东西要分享🌹"
    )

    private val collectionComments = arrayOf(
        "已收藏，慢慢欣赏😊",
        "收藏了，太喜欢了❤",
        "先收藏，再设置👍"
    )

    /**
     * A comment picked at random, read as a property by the view models; the same as getWComment().
     */
    val wComment: String
        @JvmName("randomWComment") get() = wComments.random()

    /**
     * The comment posted after collecting a wallpaper, picked at random.
     */
    val collectionComment: String
        get() = collectionComments.random()

    fun getWComment(): String = wComments.random()

    fun getShareComment(): String = shareComments.random()

    /**
     * Same rule as UserInfo.getUserAvatar: paths starting with "http" pass through, anything else
     * gets the image host prepended.
     */
    fun getUserAvatarUrl(path: String): String {
        return if (path.startsWith("http")) path else "https://images.cdn.example$path"
    }
}
