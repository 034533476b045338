package com.brivitra.patientengagement.core.ui.buttons

import android.widget.TextView
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

/**
 * The settings that the standard and shortcut buttons share. Each property can be read back as it was set.
 */
interface ButtonView {
    val textIsEllipsized: Boolean
    val textIsMultiline: Boolean
    val isLoading: Boolean
    var buttonPriority: ButtonPriority
    var buttonTone: ButtonTone
    var buttonOrientation: ButtonOrientation
    fun configureIcon(visible: Boolean)
    var buttonText: String
    var putIconAfterText: Boolean
    var buttonTextSize: Float
    var iconSize: Int

    /**
     * When null, the icon keeps its own colors.
     */
    var iconColor: Int?
    val buttonTextView: TextView
    val iconView: ImageLoaderImageView
}
