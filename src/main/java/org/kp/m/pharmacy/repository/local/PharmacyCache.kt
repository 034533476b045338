/*
 * Declares the shared pharmacy state that screens read and write: cached prescriptions, delivery
 * address state, delivery windows and instructions, the selected proxy, order status, eligibility
 * and auto-refill responses, transfer history, trial-claim mode and configuration. Implementations
 * decide where this state is kept. Some values are read-only here and change only through paired
 * set, update or clear methods.
 */
package org.kp.m.pharmacy.repository.local

import io.reactivex.Completable
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.PharmacyConfiguration
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.repository.remote.responsemodel.PharmacyEligibilityResponse
import org.kp.m.pharmacy.trialclaims.RequestMode
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse

interface PharmacyCache {

    val totalLiability: String?
    var prescriptionsCache: List<PrescriptionDetails>
    var defaultAddressState: String
    var sameDayDeliveryWindow: DeliveryWindow?
    var deliveryInstructions: String?
    var deliveryTypeInfo: DeliveryTypeInfo?
    val isUpdatedDeliveryInfoRequired: Boolean
    var selectedProxy: Proxy?

    val isStateUpdated: Boolean
    val isPaymentRequired: Boolean
    /**
     * Read-only here; it changes only through setOrderStatusResponse and clearOrderStatusResponse
     * below.
     */
    val orderStatus:OrderListResponse?

    var isMemberApiPartialResponse: Boolean

    fun setOrderStatusResponse(orderStatusResponse: OrderListResponse?)
    fun clearOrderStatusResponse()

    var pharmacyEligibilityResponse: PharmacyEligibilityResponse?
    var autoRefillExclusionResponse: AutoRefillExclusionResponse?
    fun clearAutoRefillExclusionResponse()

    /**
     * Keyed by rx number; the Boolean? return type lets a caller tell a missing entry apart from
     * an explicit false, if the implementation returns null for one.
     */
    fun getInitialAutoRefillStatus(rxNumber: String): Boolean?
    fun clearInitialAutoRefillStatus()
    /**
     * isPIE defaults to false, so single-rx callers that leave it out record a non-PIE status.
     */
    fun setInitialAutoRefillStatus(rxNumber: String, enrolled: Boolean?, isPIE: Boolean = false)
    /**
     * Unlike the single-rx setter, this returns a Completable, so completion and errors reach the
     * caller asynchronously through its subscription.
     */
    fun setInitialAutoRefillStatusOfMultipleRx(
        rxNumbers: List<String>,
        enrolled: Boolean?,
        isPIE: Boolean
    ): Completable
    fun getSelectedDeliveryWindow(fulfilmentType: FulfilmentType?): DeliveryWindow?

    fun updateDeliveryInfoStatus(isUpdatedDeliveryInfoRequired: Boolean)
    var isRxTransferHistoryEmpty: Boolean
    var rxTransferHistoryResponse: RxTransferHistoryResponse?
    fun resetRxTransferHistoryData()
    var trialClaimRequestMode: RequestMode
    var pharmacyConfigurationResponse: PharmacyConfiguration?
    fun setTrailClaimsResponse(trialClaimsResponse: TrialClaimsResponse?)
    /**
     * The empty-response flag is keyed by an orchestration string, so
     * isEmptyPrescriptionResponseForUser must be given the same string to read it back.
     */
    fun setPrescriptionApiEmptyResponse(isEmptyResponse: Boolean, orchestrationType: String)
    fun isEmptyPrescriptionResponseForUser(orchestrationName:String):Boolean
    var memberBenefitWaiverDetails: BenefitIndicatorResponse?
    var ndcCodes: List<String>
    var isDeliveryWindowExpired: Boolean
    var pharmacyLandingScreenVisitCounter: Int
    var nextDayDeliveryWindow: DeliveryWindow?
    fun setIsMedListFlow(isMedListFlow: Boolean)

}
