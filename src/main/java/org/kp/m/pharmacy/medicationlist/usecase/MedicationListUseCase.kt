/*
 * Declares the contract behind the medication list screen: loading, filtering and sorting
 * prescriptions, choosing a proxy, banner and dual-choice state, cart and refill actions,
 * reminders and transfer history. Operations that load or change data return an RxJava Single or
 * Completable, so callers subscribe to get the outcome. Flags and content are read synchronously.
 * Most Single results are DataResult<*>, so a caller must check the payload type at runtime before
 * using it.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import android.content.Intent

import io.reactivex.Single
import io.reactivex.Completable
import org.kp.mobile.core.DataResult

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
    fun getMedicationListContent(): MedicationListContent?
    val proxyUsersList: Collection<Proxy>
    val selectedProxyUser: Proxy
    /**
     * isFromOorDeepLink is a nullable Boolean, so an implementation has three cases to handle:
     * true, false and null.
     */
    fun getMedicationList(
        fetchUpdatedList: Boolean,
        isFromOorDeepLink: Boolean?
    ): Single<DataResult<*>>

    /**
     * Defaults declared on interface members carry over to every implementation, since Kotlin
     * forbids an override from redeclaring them. Callers that omit filteredData therefore pass
     * false.
     */
    fun getRXDetailsList(
        proxyId: String,
        prescriptionDetailsList: List<PrescriptionDetails>,
        filteredData: Boolean = false
    ): Single<DataResult<*>>

    /**
     * The list itself may be null, so an implementation has to produce a DataResult even when it
     * has nothing to sort.
     */
    fun sortPrescriptionList(
        sortFilter: String,
        prescriptionDetailsList: List<PrescriptionDetails>?
    ): Single<DataResult<*>>

    fun isBannerDismissedThirtyDaysBack(): Boolean
    fun setSelectedProxyID(selectedUID: String)
    fun shouldShowRefillReminderBanner(): Boolean
    val isDualChoiceEnabled: Boolean
    val isPharmacyDualChoiceViewSeen: Boolean
    fun setPharmacyLandingDualChoiceSeen()
    fun isNewPharmacyLocatorEntitled(): Boolean
    fun isGetProfileAPISuccess(): Boolean
    fun getDualChoiceContent(): DualChoiceMessageModel
    fun getPrescriptionListWithAppliedFilters(
        prefs: MedicationListUserPreferences?
    ): Single<DataResult<*>>

    fun getDepartment(departmentName: String): FacilityDetails?
    fun showRecentRxTransfers(): Boolean
    /**
     * A call with no argument hands the implementation an empty list rather than null.
     */
    fun getRxTransferHistoryData(
        rxList: List<PrescriptionDetails> = emptyList()
    ): Single<DataResult<*>>

    fun getRecentlyTransferredMessageIds(): String
    fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner

    fun setPharmacyBannerDismissedDateAndCount()
    fun getGoToCartButtonData(): Triple<String, String, Boolean>
    fun hasEntitlementForPharmacyRefills(): Boolean
    fun callRxMailableEligibilityCall(refillUrl: String): Single<DataResult<*>>
    /**
     * Returns the dialog event directly rather than wrapped in a Single, so the caller gets the
     * outcome at once.
     */
    fun updateCart(
        isCartButtonClicked: Boolean,
        prescriptionDetails: PrescriptionDetails,
    ): PrescriptionDialogEvent
    /**
     * Never null: the implementation always builds the map from the prescription details use case.
     */
    fun getAddToCartButtonClickAnalyticsData(
        pageName: String,
        prescriptionDetails: PrescriptionDetails
    ): HashMap<String, String>

    /**
     * This is the only Single here with a typed DataResult<Boolean>, so its payload needs no cast.
     */
    fun isLaunchNewOrderByRxScreen(): Single<DataResult<Boolean>>
    fun setIsMedListFlow()
    fun endMedListFlow()
    fun getReadyForPickupLocationCodes(): List<String>
    fun getDrugImageInfo(
        recentlyFilledRxNumaberList: List<String>,
        prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<DataResult<*>>

    fun getTrackingInfo(prescriptionDetails: PrescriptionDetails): Pair<String, String>
    fun isMedicationPresentInShoppingCart(refillUrl: String): Boolean
    fun setReminderToTakeBannerDismissedAndDateForMedication(time: Long, isDismissed: Boolean)
    /**
     * Unlike the loaders, this emits a bare pair of flags with no DataResult wrapper, so any
     * failure can only be reported through the Single's error channel.
     */
    fun getRefillReminderBadgeAndBannerVisibilityData(): Single<Pair<Boolean, Boolean>>
    fun fetchRTTSchedules(): Single<DataResult<*>>
    fun hasMedicationEntitlementForPharmacy(relId: String): Boolean
    fun turnOnPharmacyNotifications(): Single<DataResult<*>>
    fun setReminderToTakeBannerDismissedForMedication(isDismissed: Boolean)
    fun getMedicationListFromService(relId: String, afcEnabled: Boolean): Single<DataResult<*>>
    fun getBannerDismissedStatusAndDate(): Pair<Boolean, String>
    fun shouldShowRTTBanner(): Boolean
    fun isEligibleForAutoRefill(prescriptionDetails: PrescriptionDetails, autoRefillStatus: List<AutoRefillLocalModel>): Boolean
    fun checkForDefaultAddressState(): Single<DataResult<*>>
    fun startTrailClaimsInitCallIfRequired(isRequired: Boolean): Single<DataResult<*>>
    /**
     * A Completable carries no value, only completion or an error, so callers learn the update
     * finished through the completion callback.
     */
    fun updateSelectedDaysOfSupply(selectedDaysOfSupplyForMailable: String, selectedDaysOfSupplyForPickUp: String, rxNumber: String): Completable
}
