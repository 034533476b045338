package org.kp.m.pharmacy.usecase

import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder

/**
 * Suppresses the function-count rule, since this one interface gathers all the pharmacy use cases.
 */
@Suppress("TooManyFunctions")
interface PharmacyUseCases {

    /**
     * Both flags default to false, so a bare call does not request a network fetch.
     */
    fun fetchMemberDetails(
        shouldFetchFromNetwork: Boolean = false,
        color: Boolean = false
    ): z<*>

    fun fetchHealthPaymentDataForOrderDetails(): z<*>

    fun getEligibility(): z<*>
    fun fetchPaymentDetails(shouldFetchFromNetwork: Boolean): z<*>
    fun getPaymentEntitlements(): z<Boolean?>
    fun isEntitledForAutoRefill(): Boolean
    fun getSuccessfullyOrderedAutoRefillEligiblePrescriptions(): z<*>
    fun fetchAutoRefillEnrollmentStatus(): z<*>
    fun turnOnAutoRefill(
        turnOnAutoRefill: Boolean,
        toString: String,
        autoRefillEligibleFilledPrescriptionsAfcEnabled: List<PrescriptionDetails>
    ): z<*>

    fun getAutoRefillEnrollmentStatusList(): z<*>
    fun setAutoRefillEnrollmentStatus(
        autoRefillEligibleFilledPrescriptions: List<PrescriptionDetails>,
        isAutoRefillEnabled: Boolean,
        isRefillReminderEnabled: Boolean?
    ): z<*>

    fun getOrderByRxDetail(
        rxNumber: String,
        toString: String,
        orderHistoryProxy: PharmacyProxy?
    ): m<*>

    fun getDefaultState(): String
    fun isGetProfileAPISuccess(): Boolean
    fun startTrailClaimsInitCallIfRequired(): z<*>
    fun isEntitledCostOptimisation(): Boolean
    /**
     * cartItems may be null, so callers need not check before asking.
     */
    fun hasOneOrMoreCartItemCostEstimationError(cartItems: List<PrescriptionItem>?): Boolean
    fun getDefaultStateStatus(): z<*>
    fun isEntitledForTempusWebview(): Boolean
    fun isEntitledForCostQtyModel(): z<*>
    /**
     * Typed as z<Boolean>, unlike most methods here, which return z<*>.
     */
    fun isEntitledForAFCCostNPMOO(): z<Boolean>
    fun updateAutoRefillAndRefillReminderEnrollment(
        id: String,
        isReminderEnabled: Boolean?,
        enrollmentList: MutableList<PrescriptionRefillReminder>?
    ): z<*>

    fun isEntitledPharmacyLocatorInventory(): Boolean
    /**
     * ignoreCacheForGetClaims is separate from the auto-refill check, so claims can be refetched
     * either way.
     */
    fun getTrialClaimsDetails(isAutoRefillCheckRequired: Boolean, fulfilmentType: FulfilmentType, ignoreCacheForGetClaims: Boolean): z<*>
    fun entitledToPharmacyNativeFeature(): Boolean
    fun entitledToSeeLandingScreen(): Boolean
    fun setSpecialInstructionsForRapidDeliveryMethod(instructions: String)
    fun isEntitledAndFeatureEnabledForNewOrderByRx(): z<*>
    fun isEntitledRememberMyPharmacy(): Boolean
    fun makeAddressDefault(address: UserAddressItem): z<*>
    fun isPharmacyPaymentEntitledForBff(): Boolean
    /**
     * data defaults to false.
     */
    fun fetchAddressDetails(data: Boolean = false): z<Boolean>
}
