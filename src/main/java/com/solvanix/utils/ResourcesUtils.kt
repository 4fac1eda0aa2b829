package com.solvanix.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourcesUtils {

    /**
     * The string resource id, formatted with formatArgs when any are given.
     */
    fun getString(context: Context, id: Int, vararg formatArgs: Any): String {
        return if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)
    }

    fun getColor(context: Context, id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * A drawable or colour resource as a Drawable.
     */
    fun getDrawable(context: Context, id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
