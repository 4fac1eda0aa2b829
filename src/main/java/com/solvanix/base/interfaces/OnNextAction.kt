package com.solvanix.base.interfaces

/**
 * Callback for a step that hands on an optional value, e.g. the keyword tapped in a highlighted
 * text. Contravariant, so an OnNextAction<String?> also serves where an OnNextAction<String> is
 * asked for.
 */
interface OnNextAction<in T> {

    fun onNext() {}

    fun onNext(t: T?)
}
