/*
 * Carries the texts, accessibility descriptions, background drawable and style resource needed to
 * render one permission prompt of a given WayfindingPermissionType.
 */
package org.kp.m.wayfinding.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class WayfindingPermissionUIModel(
    val header: String,
    val note: String,
    val primaryButtonText: String,
    val primaryButtonContentDesc: String,
    val secondaryButtonText: String,
    val secondaryButtonContentDesc: String,
    val permissionType: WayfindingPermissionType,
    @DrawableRes val backgroundRes: Int,
    @StyleRes val styleRes: Int
)
