/*
 * Holds the texts, error state, permission type and navigation style for one arrival-notification
 * permission step, and derives the card's bottom margin from the error flag.
 */
package org.kp.m.arrivalnotification.viewmodel.itemstates

import androidx.annotation.DimenRes
import org.kp.m.core.R
import org.kp.m.core.textresource.TextResource
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes

data class ArrivalNotificationStepContentModel(
    val stepTitle: TextResource,
    val title: String,
    val description: String,
    val cardActionLabel: String,
    val descriptionAccessLabel: String,
    val errorText: String,
    val errorTextAccessLabel: String,
    val isError: Boolean,
    val permissionTypes: PermissionTypes,
    val arrivalPermissionNavigationState: ArrivalPermissionNavigationState
) {
    /**
     * Yields a dimension resource id, not pixels, so callers must resolve it; the error case
     * returns 0, which is not a resource id.
     */
    @get:DimenRes
    val marginBottom: Int
        get() = if (isError) 0 else R.dimen.m_vertical_spacing
}
