/*
 * Holds a permission banner's title, type and close-button label, each with an empty or NONE
 * default.
 */
package org.kp.m.sharedfeatures.permissionbanner

data class PermissionContentModel(
    val title: String = "",
    val permissionBannerType: PermissionBannerType = PermissionBannerType.NONE,
    private val closeButtonAccessLabel: String = ""
)
