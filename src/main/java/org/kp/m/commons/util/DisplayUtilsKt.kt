@file:JvmName("DisplayUtilsKt")

package org.kp.m.commons.util

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Rounds to the nearest whole pixel, so 1.5dp at density 3.0 gives 4.5, which becomes 5.
 */
fun Context.getPixelsFromDp(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getDisplayHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getDisplayHeightInDp(): Int {
    // Converts physical height to dp, e.g. 2400px at density 2.625 gives about 914.3, returned as
    // 914.
    val windowCount = (resources.displayMetrics.heightPixels / resources.displayMetrics.density)
    return windowCount.roundToInt()
}

fun Context.getDeviceDisplayDensity(): Float = resources.displayMetrics.density

/**
 * This method converts dp unit to equivalent pixels, depending on device density.
 *
 * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
 * @return A float value to represent px equivalent to dp depending on device's screen density
 */
fun Context.convertDpToPixel(dp: Float): Float {
    val metrics = this.resources.displayMetrics
    // Scales by densityDpi over the 160dpi baseline without rounding, e.g. 10dp at 480dpi gives
    // 30.0f.
    return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
