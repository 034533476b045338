/*
 * Lists the permission situations a wayfinding prompt can present, each tied to an icon drawable.
 */
package org.kp.m.wayfinding.viewmodel

import androidx.annotation.DrawableRes
import org.kp.m.locator.R

/**
 * Icons repeat: each revoke state reuses the icon of its matching grant state, so the drawable
 * alone cannot tell them apart.
 */
enum class WayfindingPermissionType(@DrawableRes val drawableRes: Int) {
    DEFAULT_LOCATION_AND_BLUETOOTH(R.drawable.blue_dot),
    LOCATION_ONLY(R.drawable.ic_location_permission_icon),
    BLUETOOTH_ONLY(R.drawable.ic_bluetooth_permission_icon),
    LOCATION_REVOKE(R.drawable.ic_location_permission_icon),
    BLUETOOTH_REVOKE(R.drawable.ic_bluetooth_permission_icon)
}
