/*
 * Models landing-screen state as a sealed hierarchy, so consumers can branch on it exhaustively
 * with when. One branch holds optional content blocks that may each be absent. The other holds
 * loaded data and flags whose defaults describe the screen before anything arrives.
 */
package org.kp.m.pharmacy.landingscreen.usecase

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.PharmacyLandingScreen
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType

sealed class LandingScreenContent {
    data class LandingScreenAemContent(
        val pharmacyAemContent: PharmacyLandingScreen? = null,
        val orderStatusContent: OrderStatusContent? = null,
        val pharmacyNotificationsBanner: PharmacyNotificationsBanner? = null
    ) : LandingScreenContent()

    /**
     * The defaults form the initial state: the medication list is still loading, order status is
     * an empty pair, nothing has failed, no banner is shown and there is no prescription status
     * yet.
     */
    data class LandingScreenData(
        val medicationListData: MedicationListDataType = MedicationListDataType.LoadingState,
        val orderStatusData: Pair<List<*>, Map<*, *>> = Pair(emptyList<Any>(), emptyMap<Any, Any>()),
        val orderStatusApiFailed: Boolean = false,
        val showPharmacyNotificationsBanner: Boolean = false,
        val hasScheduleData: Boolean = false,
        val showRemindersToTakeReminderBanner: Boolean = false,
        val prescriptionApiStatus: PrescriptionApiStatus? = null,
        val readyForPickupLocationCodes: List<FacilityDetails> = emptyList()
    ) : LandingScreenContent()
}
