/*
 * Keeps pharmacy flow state and cached responses in one process-wide object that implements
 * PharmacyCache, so every caller reads and writes the same fields. A few setters keep related
 * flags consistent: clearing the same-day window resets the expiry flag, and assigning the default
 * address state recomputes isStateUpdated. Per-prescription auto-refill status and per-relId
 * empty-response flags live in private string-keyed maps. clearAll resets delivery, trial-claims
 * and prescription state, while configuration, transfer history, proxy, order status, exclusion
 * and auto-refill entries are cleared only through their own methods or direct assignment.
 */
package org.kp.m.pharmacy.repository.local

import io.reactivex.Completable
import org.kp.mobile.core.getExhaustive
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

/**
 * In-memory cache of pharmacy responses and flow state.
 */
object PharmacyCacheStore : PharmacyCache {

  override var ndcCodes: List<String> = emptyList()
  override var pharmacyConfigurationResponse: PharmacyConfiguration? = null
  override var rxTransferHistoryResponse: RxTransferHistoryResponse? = null
  override var isRxTransferHistoryEmpty = false
  override var autoRefillExclusionResponse: AutoRefillExclusionResponse? = null
  override var selectedProxy: Proxy? = null
  override var pharmacyEligibilityResponse: PharmacyEligibilityResponse? = null
  override var deliveryTypeInfo: DeliveryTypeInfo? = null
  /**
   * Assigning null also resets isDeliveryWindowExpired, so a cleared window never reports as
   * expired; a non-null value leaves that flag unchanged.
   */
  override var sameDayDeliveryWindow: DeliveryWindow? = null
    set(value) {
      if (value == null) {
        isDeliveryWindowExpired = false
      }
      field = value
    }
  override var nextDayDeliveryWindow: DeliveryWindow? = null
  override var deliveryInstructions: String? = null
  override var pharmacyLandingScreenVisitCounter = 0
  override var isUpdatedDeliveryInfoRequired = false
    private set
  override var isDeliveryWindowExpired: Boolean = false
  override var trialClaimRequestMode: RequestMode = RequestMode.INIT
  override var defaultAddressState: String = ""
    set(value) {
      // A change is flagged only when a previously stored state differs (ignoring case)
      val isValueEmpty = field.isEmpty()
      // Worked example: stored "" then "CA" stores it with the flag false; "ca" matches ignoring
      // case, so "CA" stays and the flag is false; "NV" stores it with the flag true.
      if (isValueEmpty || !field.equals(value, true)) {
        field = value
        isStateUpdated = !isValueEmpty
      } else {
        isStateUpdated = false
      }
    }
  override var isStateUpdated: Boolean = false
    private set
  /**
   * Derived from the private trialClaimsResponse, so this is null until setTrailClaimsResponse
   * supplies a response.
   */
  override val totalLiability: String?
    get() = trialClaimsResponse?.totalLiability
  /**
   * False both when no response is cached and when its paymentRequired is null.
   */
  override val isPaymentRequired: Boolean
    get() = trialClaimsResponse?.paymentRequired ?: false

  private var trialClaimsResponse: TrialClaimsResponse? = null
  override var memberBenefitWaiverDetails: BenefitIndicatorResponse? = null

  override var orderStatus: OrderListResponse? = null
    private set

  /**
   * Keyed by rx number; a stored null value is treated the same as a missing key by
   * setInitialAutoRefillStatus.
   */
  private val initialAutoRefillStatus: MutableMap<String, Boolean?> = mutableMapOf()

  override var isMemberApiPartialResponse = false

  override var prescriptionsCache = listOf<PrescriptionDetails>()

  override fun setTrailClaimsResponse(trialClaimsResponse: TrialClaimsResponse?) {
    this.trialClaimsResponse = trialClaimsResponse
  }

  override fun setOrderStatusResponse(orderDetailsResponse: OrderListResponse?) {
    this.orderStatus = orderDetailsResponse
  }

  override fun clearOrderStatusResponse() {
    orderStatus = null
  }

  override fun clearAutoRefillExclusionResponse() {
    autoRefillExclusionResponse = null
  }

  /**
   * Any other fulfilment type, including null, yields no window.
   */
  override fun getSelectedDeliveryWindow(type: FulfilmentType?): DeliveryWindow? {
    return when (type) {
      FulfilmentType.SAME_DAY_DELIVERY -> sameDayDeliveryWindow
      FulfilmentType.NEXT_DAY_DELIVERY -> nextDayDeliveryWindow
      else -> null
    }.getExhaustive
  }

  override fun updateDeliveryInfoStatus(status: Boolean) {
    isUpdatedDeliveryInfoRequired = status
  }

  override fun setInitialAutoRefillStatusOfMultipleRx(rxNumberList: List<String>, status: Boolean?, forceUpdate: Boolean): Completable {
    // Deferred: the map is untouched until the Completable is subscribed, and each rx number then
    // follows the first-write rule of setInitialAutoRefillStatus.
    return Completable.fromCallable {
      for (rxNum in rxNumberList) {
        setInitialAutoRefillStatus(rxNum, status, forceUpdate)
      }
    }
  }

  override fun setInitialAutoRefillStatus(rxNumber: String, status: Boolean?, forceUpdate: Boolean) {
    val containsKey = initialAutoRefillStatus[rxNumber]
    // The first non-null status for an rx number is kept unless forceUpdate is true; an entry
    // holding null can always be overwritten.
    if (containsKey == null || forceUpdate) {
      initialAutoRefillStatus[rxNumber] = status
    }
  }

  override fun getInitialAutoRefillStatus(rxNumber: String): Boolean? {
    return initialAutoRefillStatus[rxNumber]
  }

  override fun clearInitialAutoRefillStatus() {
    initialAutoRefillStatus.clear()
  }

  fun clearAll() {
    pharmacyEligibilityResponse = null
    deliveryTypeInfo = null
    sameDayDeliveryWindow = null
    nextDayDeliveryWindow = null
    deliveryInstructions = null
    isDeliveryWindowExpired = false
    isUpdatedDeliveryInfoRequired = false
    trialClaimRequestMode = RequestMode.INIT
    // This goes through the setter, which sets isStateUpdated to true when a non-empty state was
    // stored, so the next line must follow it to leave the flag false.
    defaultAddressState = ""
    isStateUpdated = false
    trialClaimsResponse = null
    isMemberApiPartialResponse = false
    isMedListFlow = false
    ndcCodes = listOf()
    prescriptionsCache = listOf()
    // Only the per-relId empty flags are cleared here; initialAutoRefillStatus needs
    // clearInitialAutoRefillStatus.
    prescriptionApiRawResponses.clear()
  }

  private var isMedListFlow = false
  override fun setIsMedListFlow(isMedListFlow: Boolean) {
    this.isMedListFlow = isMedListFlow
  }

  private val prescriptionApiRawResponses: MutableMap<String, Boolean> = mutableMapOf()

  override fun setPrescriptionApiEmptyResponse(isEmpty: Boolean, relId: String) {
    prescriptionApiRawResponses[relId] = isEmpty
  }

  override fun isEmptyPrescriptionResponseForUser(relId: String): Boolean {
    // An unknown relId reports false rather than empty.
    return prescriptionApiRawResponses[relId] ?: false
  }

  override fun resetRxTransferHistoryData() {
    // Clears both values together so a stale empty flag does not outlive its response.
    rxTransferHistoryResponse = null
    isRxTransferHistoryEmpty = false
  }

}
