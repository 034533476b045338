package org.kp.m.core.view

import android.graphics.Typeface
import androidx.annotation.ColorRes

/**
 * Style applied to the custom URL spans.
 */

data class SpanStyle(
    @ColorRes val color: Int = 0,
    val underLine: Boolean = false,
    val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
)
