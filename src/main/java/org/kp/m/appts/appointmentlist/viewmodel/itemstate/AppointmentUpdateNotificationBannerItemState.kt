/*
 * Carries the resolved texts for a banner about updating notification preferences: a header, a
 * sub-header, labels for the dismiss and update buttons, and accessibility descriptions for the
 * banner and each button. The view type defaults to UPDATE_NOTIFICATION_PREFERENCES. Equality and
 * hashing both cover all eight properties, so changing any single text yields a state that
 * compares unequal.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

/**
 * All seven strings are non-null and have no default, so the caller must supply each one.
 */
class AppointmentUpdateNotificationBannerItemState(
    val header: String,
    val subHeader: String,
    val dismissButton: String,
    val updateNotificationButton: String,
    val contentDescription: String,
    val dismissButtonDescription: String,
    val updateNotificationButtonDescription: String,
    override val viewType: AppointmentViewType = AppointmentViewType.UPDATE_NOTIFICATION_PREFERENCES
) : ItemState {

    override fun toString(): String {
        return "AppointmentsUpdateNotificationBannerItemState(header=$header, subHeader=$subHeader, dismissButton=$dismissButton" +
                ", updateNotificationButton=$updateNotificationButton, contentDescription=$contentDescription" +
                ", dismissButtonDescription=$dismissButtonDescription, " +
                "updateNotificationButtonDescription=$updateNotificationButtonDescription, viewType=$viewType)"

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentUpdateNotificationBannerItemState) return false
        if (header != other.header) return false
        if (subHeader != other.subHeader) return false
        if (dismissButton != other.dismissButton) return false
        if (updateNotificationButton != other.updateNotificationButton) return false
        if (contentDescription != other.contentDescription) return false
        if (dismissButtonDescription != other.dismissButtonDescription) return false
        if (updateNotificationButtonDescription != other.updateNotificationButtonDescription) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Folds the seven strings and then the view type with the multiply-by-31 step, in the same
     * order that equals checks them. Every property is non-null, so no null branch is needed.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + subHeader.hashCode()
        result = 31 * result + dismissButton.hashCode()
        result = 31 * result + updateNotificationButton.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + dismissButtonDescription.hashCode()
        result = 31 * result + updateNotificationButtonDescription.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }
}
