/*
 * Empty view model that adds no state or behavior to its base class.
 */
package com.solvanix.teleprompter.mvvm.model

import android.app.Application

import com.solvanix.mvvm.base.BaseViewModel

class BuyVIPHomeViewModel(application: Application) : BaseViewModel(application) {

}
