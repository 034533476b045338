package org.kp.m.settings.areaofcare.usecase.model

import androidx.annotation.StringRes
import org.kp.m.domain.models.user.RoleType

/**
 * One stored area of care of the user: its guid, region code, the user's role there, the region's
 * display name, whether it is the region signed in to, and its place in the list.
 */
data class AreaOfCareRoles(
    val guid: String,
    val areaOfCare: String,
    val role: RoleType,
    @StringRes val areaOfCareName: Int,
    val isCurrentRegion: Boolean,
    val orderOfPrecedence: Int
)
