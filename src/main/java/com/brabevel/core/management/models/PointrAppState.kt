/*
 * Groups app-state Int constants 0 to 3 under a source-retained annotation, so callers pass plain
 * Ints.
 */
package com.brabevel.core.management.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class PointrAppState {

    companion object {
        const val UNKNOWN = 0
        const val LAUNCHING = 1
        const val FOREGROUND = 2
        const val BACKGROUND = 3
    }

}
