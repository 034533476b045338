/*
 * check turns both colours into relative luminance and divides the lighter plus 0.05 by the darker
 * plus 0.05. Black on white gives 1.05 / 0.05 = 21, and two equal colours give 1.
 */
package com.deque.axe.android.colorcontrast

import android.graphics.Color
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Works out the contrast ratio between two colours by the WCAG relative luminance formula.
 */
class ColorContrastChecker {

    fun check(foreground: Int, background: Int): ColorContrastResult {
        val l1 = luminance(foreground)
        val l2 = luminance(background)
        // Using max over min makes the ratio the same whichever colour is passed first.
        val ratio = (max(l1, l2) + 0.05) / (min(l1, l2) + 0.05)
        return ColorContrastResult(foreground, background, ratio)
    }

    private fun luminance(color: Int): Double {
        fun channel(value: Int): Double {
            val c = value / 255.0
            return if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        // The weights sum to 1, so white scores 1.0. Alpha is never read.
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) +
            0.0722 * channel(Color.blue(color))
    }
}
