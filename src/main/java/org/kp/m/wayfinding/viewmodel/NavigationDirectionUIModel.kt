/*
 * Holds immutable display state for a navigation screen: header texts, which layout shows, an
 * optional icon, the status bar color and a text-to-speech flag.
 */
package org.kp.m.wayfinding.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.mobile.core.R
import org.kp.m.core.textresource.TextResource

/**
 * The defaults give an empty header, both layouts hidden, no icon and the core primary status bar
 * color.
 */
data class NavigationDirectionUIModel(
    val headerTextResource: TextResource = TextResource.fromString(""),
    val subHeaderTextResource: TextResource? = null,
    val ttsHeaderTextResource: TextResource? = null,
    val isNavigationInProgressLayoutVisible: Boolean = false,
    val isNavigationCompletedLayoutVisible: Boolean = false,
    @DrawableRes val drawableIcon: Int? = null,
    @ColorRes val statusBarColorRes: Int = R.color.primaryColor,
    val isTTSEnabled: Boolean = false
)
