/*
 * Content for a care gaps dialog: a message, two button labels given as string resource IDs, and
 * two flags.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import androidx.annotation.StringRes

data class DynamicCareGapsDialogUIModel(
    val message: String,
    @StringRes val primaryButtonText: Int,
    @StringRes val secondaryButtonText: Int,
    val isNCal: Boolean,
    val isAppointment: Boolean
)
