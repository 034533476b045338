package com.deque.axe.android.colorcontrast

/**
 * The text and background colours found for a view and the contrast ratio between them.
 */
data class ColorContrastResult(
    val foreground: Int,
    val background: Int,
    val contrastRatio: Double
)
