/*
 * Lists the navigation and dialog signals the refill reminder screen can raise. Each one is a
 * singleton with no data. The class is sealed, so a when over these events can be checked for
 * completeness.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RefillReminderSectionEvent : ViewModelMarker {
    object NavigateToNotificationSettings : RefillReminderSectionEvent()
    object NavigateToPrescriptionList : RefillReminderSectionEvent()
    object ShowErrorDialog : RefillReminderSectionEvent()
    object ShowNoInternetDialog : RefillReminderSectionEvent()
    object NavigateBack : RefillReminderSectionEvent()
    object NavigateToPharmacyLanding : RefillReminderSectionEvent()
    object CloseScreen : RefillReminderSectionEvent()
    object ShowManageNotificationError : RefillReminderSectionEvent()
}
