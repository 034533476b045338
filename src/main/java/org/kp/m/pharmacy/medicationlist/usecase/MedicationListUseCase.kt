package org.kp.m.pharmacy.medicationlist.usecase

import android.content.Intent

import io.reactivex.Single
import io.reactivex.Completable
import org.kp.mobile.core.DataResult

import java.util.Collection
import java.util.HashMap

import kotlin.Pair
import kotlin.Triple

import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel

/**
 * Most loaders here report their outcome as a MedicationListDataType.
 */
interface MedicationListUseCase {
    fun getMedicationListContent(): MedicationListContent
    fun getProxyUsersList(): Collection<Proxy>
    fun getSelectedProxyUser(): Proxy
    /**
     * isFromOorDeepLink is nullable, so implementations must treat null apart from true and false.
     */
    fun getMedicationList(
        fetchUpdatedList: Boolean,
        isFromOorDeepLink: Boolean?
    ): Single<MedicationListDataType>

    /**
     * Kotlin forbids overrides from redeclaring default values, so filteredData = false applies to
     * every caller that omits it.
     */
    fun getRXDetailsList(
        proxyId: String,
        prescriptionDetailsList: List<PrescriptionDetails>,
        filteredData: Boolean = false
    ): Single<MedicationListDataType>

    fun sortPrescriptionList(
        sortFilter: String,
        prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<MedicationListDataType>

    fun isBannerDismissedThirtyDaysBack(): Boolean
    fun setSelectedProxyID(selectedUID: String)
    fun shouldShowRefillReminderBanner(): Boolean
    fun isDualChoiceEnabled(): Boolean
    fun isPharmacyDualChoiceViewSeen(): Boolean
    fun setPharmacyLandingDualChoiceSeen()
    fun isNewPharmacyLocatorEntitled(): Boolean
    fun isGetProfileAPISuccess(): Boolean
    fun getDualChoiceContent(): DualChoiceMessageModel
    fun getPrescriptionListWithAppliedFilters(
        prefs: MedicationListUserPreferences
    ): Single<MedicationListDataType>

    fun getDepartment(departmentName: String): FacilityDetails?
    fun showRecentRxTransfers(): Boolean
    /**
     * Called with no argument, rxList is empty.
     */
    fun getRxTransferHistoryData(
        rxList: List<PrescriptionDetails> = emptyList()
    ): Single<MedicationListDataType>

    fun getRecentlyTransferredMessageIds(): String
    fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner

    fun setPharmacyBannerDismissedDateAndCount()
    fun getGoToCartButtonData(): Triple<String, String, Boolean>
    fun hasEntitlementForPharmacyRefills(): Boolean
    fun callRxMailableEligibilityCall(refillUrl: String): Single<PrescriptionDialogEvent>
    fun updateCart(
        isCartButtonClicked: Boolean,
        prescriptionDetails: PrescriptionDetails,
    ): PrescriptionDialogEvent
    /**
     * May return null; callers must check before sending the data.
     */
    fun getAddToCartButtonClickAnalyticsData(
        pageName: String,
        prescriptionDetails: PrescriptionDetails
    ): HashMap<String, String>?

    fun isLaunchNewOrderByRxScreen(): Single<MedicationListDataType>
    fun setIsMedListFlow()
    fun endMedListFlow()
    fun getReadyForPickupLocationCodes(): List<String>
    fun getDrugImageInfo(
        recentlyFilledRxNumaberList: List<String>,
        prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<MedicationListDataType>

    fun getTrackingInfo(prescriptionDetails: PrescriptionDetails): Pair<String, String>
    fun isMedicationPresentInShoppingCart(refillUrl: String): Boolean
    fun setReminderToTakeBannerDismissedAndDateForMedication(time: Long, isDismissed: Boolean)
    fun getRefillReminderBadgeAndBannerVisibilityData(): Single<Pair<Boolean, Boolean>>
    fun fetchRTTSchedules(): Single<DataResult<*>>
}
