/*
 * Declares a class with no members, constructor parameters or declared supertype.
 */
package com.solvanix.wallpaper.view

class ListLoadMoreView
