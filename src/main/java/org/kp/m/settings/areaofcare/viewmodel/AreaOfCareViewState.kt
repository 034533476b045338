/*
 * Immutable snapshot of the area-of-care screen; only isLoading has no default, so every other
 * field starts empty, false or null.
 */
package org.kp.m.settings.areaofcare.viewmodel

import org.kp.m.domain.models.user.RoleType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AreaOfCareViewState(
    val isLoading: Boolean,
    val showBlockingProgress: Boolean = false,
    val currentRegionCode: String = "",
    val newRegionCode: String = "",
    val newUserRole: RoleType? = null,
    val sections: List<ViewTypeItem> = emptyList()
)
