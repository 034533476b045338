/*
 * Describes a medical-and-lab list entry whose view type the caller chooses, plus flags for
 * whether a more button is required and whether health class entitlement applies. Equality and
 * hashing cover all three properties, so two states are equal only when the view type and both
 * flags match.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

 class AppointmentMedicalAndLabState(
    override val viewType: AppointmentViewType,
    val isMoreButtonRequired: Boolean,
    val isHealthClassEntitled: Boolean,
) : ItemState {
    override fun toString(): String = "AppointmentScalMedicalAndLabViewState(viewType=$viewType, isMoreButtonRequired=$isMoreButtonRequired, isHealthClassEntitled=$isHealthClassEntitled)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentMedicalAndLabState) return false
        if (viewType != other.viewType) return false
        if (isMoreButtonRequired != other.isMoreButtonRequired) return false
        if (isHealthClassEntitled != other.isHealthClassEntitled) return false

        return true
    }

    /**
     * Starts from the view type's hash h and folds in each flag as 1 or 0; for example, true then
     * false gives 31 * (31 * h + 1) + 0.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + (if (isMoreButtonRequired) 1 else 0)
        result = 31 * result + (if (isHealthClassEntitled) 1 else 0)
        return result
    }

}
