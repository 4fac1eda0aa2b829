package com.solvanix.mvvm.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One-shot LiveData for view events (loading dialog, toast, load state). Each observer gets only
 * the values set after it started observing, each once, so a recreated screen does not replay an
 * old toast or dialog. Several observers of one event all receive it.
 */
class ViewModelEvent<T> : MutableLiveData<T>() {

    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        super.observe(owner, Observer<T> { t ->
            if (version > startVersion) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /**
     * Fires the event without a value. It is posted, so it keeps its order with the postValue
     * calls made before it from any thread.
     */
    fun call() {
        postValue(null)
    }
}
