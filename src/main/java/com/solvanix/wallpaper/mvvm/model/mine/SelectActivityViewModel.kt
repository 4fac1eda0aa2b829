/*
 * An empty view model that adds no state or behaviour to BaseViewModel.
 */
package com.solvanix.wallpaper.mvvm.model.mine

import android.app.Application

import com.solvanix.mvvm.base.BaseViewModel

class SelectActivityViewModel(application: Application) : BaseViewModel(application) {
}
