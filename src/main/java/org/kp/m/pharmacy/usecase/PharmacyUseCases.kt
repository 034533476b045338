/*
 * Declares the pharmacy use cases outside order status: member, payment and address fetches, auto
 * refill and refill reminder enrollment, trial claims and entitlement checks. Asynchronous work
 * returns RxJava Single or Maybe, mostly wrapping DataResult, while Boolean and String methods
 * answer at once. Several methods return Single<*> or Maybe<*>, which leaves the element type for
 * callers to cast.
 */
package org.kp.m.pharmacy.usecase

import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.checkoutflow.usecase.PaymentEntitlement
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse

/**
 * Suppresses the static-analysis rule that caps how many functions one type may declare.
 */
@Suppress("TooManyFunctions")
interface PharmacyUseCases {

    /**
     * Both flags default to false, so callers may omit them.
     */
    fun fetchMemberDetails(
        shouldFetchFromNetwork: Boolean = false,
        color: Boolean = false
    ): Single<DataResult<List<UserAddressItem>>>

    fun fetchHealthPaymentDataForOrderDetails(): Single<DataResult<Boolean>>

    fun getEligibility(): Single<DataResult<Boolean>>
    fun fetchPaymentDetails(shouldFetchFromNetwork: Boolean): Single<DataResult<List<UserAddressItem>>>
    fun getPaymentEntitlements(): Single<DataResult<PaymentEntitlement>>
    fun isEntitledForAutoRefill(): Boolean
    fun getSuccessfullyOrderedAutoRefillEligiblePrescriptions(): Single<List<PrescriptionDetails>>
    fun fetchAutoRefillEnrollmentStatus(): Single<*>
    /**
     * The eligible prescriptions are passed in explicitly. The result carries only success or
     * failure.
     */
    fun turnOnAutoRefill(
        turnOnAutoRefill: Boolean,
        toString: String,
        autoRefillEligibleFilledPrescriptionsAfcEnabled: List<PrescriptionDetails>
    ): Single<DataResult<Unit>>

    fun getAutoRefillEnrollmentStatusList(): Single<List<org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel>>
    /**
     * isRefillReminderEnabled is nullable, so callers may pass null instead of true or false.
     */
    fun setAutoRefillEnrollmentStatus(
        autoRefillEligibleFilledPrescriptions: List<PrescriptionDetails>,
        isAutoRefillEnabled: Boolean,
        isRefillReminderEnabled: Boolean?
    ): Single<DataResult<Unit>>

    /**
     * Maybe<*> can complete with no value, and refillNumber may be null.
     */
    fun getOrderByRxDetail(
        rxNumber: String,
        refillNumber: String?,
        selectedProxy: PharmacyProxy,
    ): Maybe<*>

    fun getDefaultState(): String
    fun isGetProfileAPISuccess(): Boolean
    fun startTrailClaimsInitCallIfRequired(): Single<DataResult<Boolean>>
    fun isEntitledCostOptimisation(): Boolean
    /**
     * Works only on the cart items passed in, so callers supply the list to check.
     */
    fun hasOneOrMoreCartItemCostEstimationError(cartItems: List<PrescriptionItem>): Boolean
    fun getDefaultStateStatus(): Single<*>
    fun isEntitledForTempusWebview(): Boolean
    fun isEntitledForCostQtyModel(): Single<*>
    /**
     * Typed as Single<DataResult<Boolean>>, unlike most methods here, which return Single<*>.
     */
    fun isEntitledForAFCCostNPMOO(): Single<DataResult<Boolean>>
    /**
     * id and isReminderEnabled may be null, while the enrollment list is required.
     */
    fun updateAutoRefillAndRefillReminderEnrollment(
        id: String?,
        isReminderEnabled: Boolean?,
        enrollmentList: List<PrescriptionRefillReminder>
    ): Single<DataResult<Unit>>

    fun isEntitledPharmacyLocatorInventory(): Boolean
    /**
     * fulfilmentType may be null, and the two Boolean flags have no defaults.
     */
    fun getTrialClaimsDetails(isAutoRefillCheckRequired: Boolean, fulfilmentType: FulfilmentType?, ignoreCacheForGetClaims: Boolean): Single<DataResult<TrialClaimsResponse>>
    fun entitledToPharmacyNativeFeature(): Boolean
    fun entitledToSeeLandingScreen(): Boolean
    fun setSpecialInstructionsForRapidDeliveryMethod(instructions: String)
    fun isEntitledAndFeatureEnabledForNewOrderByRx(): Single<DataResult<Boolean>>
    fun isEntitledRememberMyPharmacy(): Boolean
    /**
     * The DataResult payload type is left open, so callers must cast any value they read.
     */
    fun makeAddressDefault(address: UserAddressItem): Single<DataResult<*>>
    fun isPharmacyPaymentEntitledForBff(): Boolean
    /**
     * data defaults to false, so a bare call is allowed.
     */
    fun fetchAddressDetails(data: Boolean = false): Single<DataResult<List<UserAddressItem>>>
}
