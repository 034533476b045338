/*
 * Holds the permission-denied details for a dashboard banner; null means none.
 */
package org.kp.m.dashboard.viewmodel.viewstates

import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel

data class PermissionBannerViewState(
    val permissionDeniedInfo: PermissionDeniedInfoModel?
)
