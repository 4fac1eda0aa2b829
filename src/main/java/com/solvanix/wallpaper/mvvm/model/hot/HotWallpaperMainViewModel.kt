/*
 * Declares an empty view model that adds nothing to its base class.
 */
package com.solvanix.wallpaper.mvvm.model.hot

import android.app.Application

import com.solvanix.mvvm.base.BaseViewModel

class HotWallpaperMainViewModel(application: Application): BaseViewModel(application) {
}
