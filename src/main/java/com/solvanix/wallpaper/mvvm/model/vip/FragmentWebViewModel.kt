/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.solvanix.wallpaper.mvvm.model.vip

import android.app.Application
import com.solvanix.mvvm.base.BaseViewModel

class FragmentWebViewModel(
    application: Application,
) : BaseViewModel(application) {

}
