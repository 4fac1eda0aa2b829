package com.solvanix.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object SizeUtils {

    /**
     * Converts dp to whole pixels with the system density, e.g. 12dp at density 3 gives 36.
     */
    fun dp2px(dpValue: Float): Int {
        return (dpValue * Resources.getSystem().displayMetrics.density).roundToInt()
    }
}
