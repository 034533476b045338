/*
 * Scales dp by the screen density over the default 160 dpi, for example 10 dp at 480 dpi gives 30
 * px.
 */
package com.brabevel.core.map.helpers

import android.content.Context
import android.util.DisplayMetrics

/**
 * Converts density-independent pixels to pixels.
 */
object UnitUtil {
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    @JvmStatic
    fun convertDpToPixel(dp: Float, densityDpi: Float): Float =
        dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT)
}
