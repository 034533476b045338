package org.kp.mobile.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Reads resource values in the units the design-system showcase prints them in.
 */
object ResourceResolver {

    /** The dimension in dp, truncated to a whole number. */
    @JvmStatic
    fun getDp(context: Context, @DimenRes dimenId: Int): Int =
        (context.resources.getDimension(dimenId) / context.resources.displayMetrics.density).toInt()

    /** The colour as #AARRGGBB. */
    @JvmStatic
    fun getColorHex(context: Context, @ColorRes colorId: Int): String =
        String.format("#%08X", ContextCompat.getColor(context, colorId))
}
