/*
 * Data-binding adapters that turn resources and other views' measurements into text or sizes for
 * the design system showcase screens. Text size and line spacing are read in pixels and divided by
 * scaledDensity to give whole sp. Dimensions are shown in px or dp through a formatted string, and
 * layout adapters set a ConstraintLayout child's height or width from a dimension. Colour adapters
 * paint a background, show the resource name, or show its hex value.
 */
@file:JvmName("TextViewBindingAdapters")

package org.kp.designsystem.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import org.kp.designsystem.R
import org.kp.designsystem.colors.view.Colors
import org.kp.mobile.core.ResourceResolver

/**
 * The fraction is dropped, not rounded: 30 px of extra spacing at scaledDensity 2.75 gives 10.9,
 * shown as 10.
 */
private fun getLineSpacingSp(view: TextView): Int = (view.lineSpacingExtra / view.resources.displayMetrics.scaledDensity).toInt()

private fun getTextSizeSp(view: TextView): Int = (view.textSize / view.resources.displayMetrics.scaledDensity).toInt()

@BindingAdapter("pixelSizeOfTextView")
fun setPxValueOfTextView(view: TextView, otherTextView: TextView) {
    // Shows the raw pixel float, for example 42.0 PX, with no rounding.
    view.text = "${otherTextView.textSize} PX"
}

@BindingAdapter("spSizeOfTextView")
fun setSpValueOfTextView(view: TextView, otherTextView: TextView) {
    view.text = "${getTextSizeSp(otherTextView)} SP"
}

@BindingAdapter("spLineSpacingOfTextView")
fun setSpLineSpacingOfTextView(view: TextView, otherTextView: TextView) {
    view.text = "${getLineSpacingSp(otherTextView)} SP"
}

@BindingAdapter("dimensionPxValueTextValue")
fun setDimensionPxValueTextValue(view: TextView, dimension: DimenProvider) {
    view.text = view.context.resources.run {
        getString(
            R.string.colon_formatted,
            getString(R.string.px),
            getDimensionPixelSize(dimension.dimenId).toString()
        )
    }
}

@BindingAdapter("dimensionDpValueTextValue")
fun setDimensionDpValueTextValue(view: TextView, dimension: DimenProvider) {
    view.text = view.context.resources.run {
        getString(
            R.string.colon_formatted,
            getString(R.string.dp),
            ResourceResolver.getDp(view.context, dimension.dimenId).toString()
        )
    }
}

@BindingAdapter("verticalLayoutParams")
fun setVerticalLayoutParams(view: View, dimension: DimenProvider) {
    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
        height = view.context.resources.getDimensionPixelSize(dimension.dimenId)
        view.layoutParams = this
    }
}

@BindingAdapter("horizontalLayoutParams")
fun setHorizontalLayoutParams(view: View, dimension: DimenProvider) {
    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
        width = view.context.resources.getDimensionPixelSize(dimension.dimenId)
        view.layoutParams = this
    }
}

@BindingAdapter("colorBackground")
fun setColorBackground(viewGroup: ViewGroup, color: Colors) {
    viewGroup.setBackgroundColor(viewGroup.context.getColor(color.colorId))
}

@BindingAdapter("colorTextValue")
fun setColorTextValue(view: TextView, color: Colors) {
    val rawResourceStringId = view.context.resources.getResourceEntryName(color.colorId)
    // Turns the colour's resource entry name into words: each underscore becomes a space, so a_b_c
    // reads as a b c.
    view.text = rawResourceStringId?.replace("_", " ")
}

@BindingAdapter("colorHexTextValue")
fun setColorHexTextValue(view: TextView, color: Colors) {
    val context = view.context
    view.text = ResourceResolver.getColorHex(context, color.colorId)
}
