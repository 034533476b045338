/*
 * Gives the pixel width and height for each resolution: HD is 1280 by 720, and FHD is 1920 by
 * 1080.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

enum class Resolution {
    HD,
    FHD;

    fun height(): Int {
        return when (this) {
            FHD -> 1080
            HD -> 720
        }
    }

    fun width(): Int {
        return when (this) {
            FHD -> 1920
            HD -> 1280
        }
    }
}
