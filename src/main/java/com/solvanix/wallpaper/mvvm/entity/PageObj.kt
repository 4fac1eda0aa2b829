/*
 * Generic mutable holder for one page of results, where data may be null.
 */
package com.solvanix.wallpaper.mvvm.entity

data class PageObj<T>(
        var page: Int,
        var isRefresh: Boolean,
        var data: T?,
        var noMoreData: Boolean
) {

}
