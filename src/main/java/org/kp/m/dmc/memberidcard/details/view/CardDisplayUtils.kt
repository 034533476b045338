package org.kp.m.dmc.memberidcard.details.view

import android.util.DisplayMetrics

object CardDisplayUtils {

    /**
     * Density bucket name of the card images for a screen density in dots per inch (the folder
     * name the card image paths use: mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi).
     */
    @JvmStatic
    fun calculateDeviceDpi(densityDpi: Int): String = when {
        densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        densityDpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
        densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }
}
