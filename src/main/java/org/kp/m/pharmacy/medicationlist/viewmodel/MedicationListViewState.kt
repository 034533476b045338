/*
 * Holds one snapshot of the medication list screen's state: loading status, the list of section
 * items to render, loaded content, cart button and banner flags, user preferences, the selected
 * proxy and the prescription API status.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus

/**
 * Every property has a default, so the no-argument constructor gives a non-loading state with no
 * sections, a zero refillable count, null optionals and all flags false.
 * wantToShowAutoRefillStatusBanner is the only var, so it can change on an existing instance
 * without copy().
 */
data class MedicationListViewState(
    val isLoading: Boolean = false,
    val medicationSections: List<ViewTypeItem> = emptyList(),
    val medicationListContent: MedicationListContent? = null,
    val screenTitle: String? = null,
    val goToCartButtonState: GoToCartButtonState? = null,
    val medicationListUserPreferences: MedicationListUserPreferences? = null,
    val selectedProxy: Proxy? = null,
    val refillablePrescriptionsCount: Int = 0,
    val refillReminderPreferenceEnabledForUser: Boolean = false,
    val shouldShowRTTBanner: Boolean = false,
    val screenLoadEventTriggered: Boolean = false,
    val prescriptionApiStatus: PrescriptionApiStatus? = null,
    val showPharmacyNotificationsBanner: Boolean = false,
    val pharmacyNotificationBannerAnalyticsEventTriggered: Boolean = false,
    val isPharmacyNotificationsBannerDismissed: Boolean = false,
    var wantToShowAutoRefillStatusBanner: Boolean = false
)
