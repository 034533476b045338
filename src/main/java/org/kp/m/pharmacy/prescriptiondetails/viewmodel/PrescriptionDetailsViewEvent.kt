/*
 * Defines every event variant the prescription details screen's view model can hand to its view,
 * as one closed type. Payload-free cases are singleton objects; cases that carry data are data
 * classes holding prescription details, facility details, links, indexes or flags. Consumers can
 * match on the sealed type with an exhaustive when, so adding a variant forces each such match to
 * handle it.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

/**
 * Being sealed, all subclasses are the ones declared in this body, which is what lets a when over
 * this type omit an else branch.
 */
sealed class PrescriptionDetailsViewEvent : ViewModelMarker {
    /**
     * Object variants are single instances, so every use compares equal; data class variants
     * compare by their fields instead.
     */
    object CloseScreen : PrescriptionDetailsViewEvent()
    object DismissLoading : PrescriptionDetailsViewEvent()
    data class MoreRxAppearanceClick(val prescriptionDetails: PrescriptionDetails) : PrescriptionDetailsViewEvent()
    object NavigateToPharmacyList : PrescriptionDetailsViewEvent()
    object NavigateToRxHistory : PrescriptionDetailsViewEvent()
    data class NavigateToNewMobileNumber(val rxNumber: String) : PrescriptionDetailsViewEvent()
    data class OpenEncyclopediaUrl(val drugEncyclopediaTitle: String, val drugEncyclopediaUrl: String) :
        PrescriptionDetailsViewEvent()

    data class OpenReminderMethod(val prescriptionDetails: PrescriptionDetails) : PrescriptionDetailsViewEvent()
    data class SetReminderScreen(val prescriptionDetails: PrescriptionDetails) : PrescriptionDetailsViewEvent()
    object ShowAutoRefillDisclaimer : PrescriptionDetailsViewEvent()
    /**
     * The link is nullable, so a handler must cope with a missing URL.
     */
    data class ShowBrowser(val orderTrackingLink: String?) : PrescriptionDetailsViewEvent()
    /**
     * Wraps another event of this same type, so any variant, this one included, can be nested
     * inside it.
     */
    data class ShowCustomErrorDialog(val event: PrescriptionDetailsViewEvent) : PrescriptionDetailsViewEvent()
    data class ShowErrorDialog(val shouldActivityFinish: Boolean) : PrescriptionDetailsViewEvent()
    object ShowLoadingIndicator : PrescriptionDetailsViewEvent()
    object ShowMailOrderInfo : PrescriptionDetailsViewEvent()
    /**
     * Built with no argument, the flag is true.
     */
    data class ShowNoNetwork(val finishOnPositiveBoolean: Boolean = true) : PrescriptionDetailsViewEvent()
    data class ShowPhoneCallDialog(val phoneText: TappableHtmlText?) : PrescriptionDetailsViewEvent()
    object ShowRemoveReminderDialog : PrescriptionDetailsViewEvent()
    data class ShowZoomImage(val lastDispensedRxInfo: LastDispensedRxInfo, val drugName: String) :
        PrescriptionDetailsViewEvent()

    /**
     * Takes a concrete ArrayList, so several prescriptions can be passed at once.
     */
    data class LaunchAutoRefillSetup(val prescriptionDetails: ArrayList<PrescriptionDetails>) :
        PrescriptionDetailsViewEvent()

    /**
     * The index is a plain Int with no range check here.
     */
    data class ScrollToGivenSection(val sectionIndex: Int) : PrescriptionDetailsViewEvent()
    data class SetAmountOptionViewFocus(val sectionItemPosition: Int) : PrescriptionDetailsViewEvent()
    data class NavigateToPickUpStore(val department: FacilityDetails) : PrescriptionDetailsViewEvent()

    data class NavigateToNewPharmacyDetail(val department: FacilityDetails) : PrescriptionDetailsViewEvent()
    data class ScheduleRemindersToTakeNotification(val schedules: List<RttScheduleUserPreference>) :
        PrescriptionDetailsViewEvent()

    object NavigateToNotificationChannel : PrescriptionDetailsViewEvent()
    object FinishScreen : PrescriptionDetailsViewEvent()
    object NavigateToContactInfo : PrescriptionDetailsViewEvent()
    object ShowLearnMoreAutoRefill : PrescriptionDetailsViewEvent()
    object ShowCopayCalculationDetail : PrescriptionDetailsViewEvent()
    object NavigateToCheckout : PrescriptionDetailsViewEvent()
    object ShowAccessDeniedDialog : PrescriptionDetailsViewEvent()
    object ShowShoppingCartFull : PrescriptionDetailsViewEvent()

    /**
     * Unlike ScrollToGivenSection, this also carries whether the scroll should be smooth.
     */
    data class TriggerAutoRefillSectionFocus(val sectionIndex: Int, val needSmoothScroll: Boolean) :
        PrescriptionDetailsViewEvent()
}
