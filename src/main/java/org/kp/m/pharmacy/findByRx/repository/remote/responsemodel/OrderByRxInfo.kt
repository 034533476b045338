/*
 * Models one prescription entry of a find-by-Rx order response as Gson reads it from JSON. Each
 * property is bound to an explicit JSON key through @SerializedName, so a Kotlin property can be
 * renamed freely, but the key string must match the server's field exactly or that value stays at
 * its default. Values arrive mostly as nullable strings, booleans and lists. The one computed
 * property turns the string-typed mailable flag into a plain Boolean for callers.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AFCInfo
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxCustomIndicators

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and any key missing from the JSON keeps its default: null for
 * every property except costSavings, which stays false. Two keys differ from their property names:
 * JSON nextFillDate fills costNextFillDate, and the capitalised key RxCustomIndicators fills
 * rxCustomIndicators. Flags such as fillable or refillEligible stay nullable, so callers must
 * handle null separately from false.
 */
data class OrderByRxInfo(
    @SerializedName(value = "afcInfo") val afcInfo: AFCInfo? = null,
    @SerializedName(value = "amr") val amr: String? = null,
    @SerializedName(value = "coPayAmount") val coPayAmount: String? = null,
    @SerializedName(value = "consumerInstructions") val consumerInstructions: String? = null,
    @SerializedName(value = "consumerName") val consumerName: String? = null,
    @SerializedName(value = "daysSupplyThreshold") val daysSupplyThreshold: String? = null,
    @SerializedName(value = "deacode") val deacode: String? = null,
    @SerializedName(value = "dispenseLocationCode") val dispenseLocationCode: String? = null,
    @SerializedName(value = "dispenseddayssupply") val dispenseddayssupply: Int? = null,
    @SerializedName(value = "drugEncyclopediaLink") val drugEncyclopediaLink: String? = null,
    @SerializedName(value = "endDate") val endDate: String? = null,
    @SerializedName(value = "expiryDate") val expiryDate: String? = null,
    @SerializedName(value = "fillOptions") val fillOptions: List<FillOptions>? = null,
    @SerializedName(value = "fillable") val fillable: Boolean? = null,
    @SerializedName(value = "findByRxStatusCodes") val findByRxStatusCodes: String? = null,
    @SerializedName(value = "firstFill") val firstFill: Boolean? = null,
    @SerializedName(value = "isNewPrescription") val isNewPrescription: Boolean? = null,
    @SerializedName(value = "lastDispensedNDC") val lastDispensedNDC: String? = null,
    @SerializedName(value = "lastRefillDate") val lastRefillDate: String? = null,
    @SerializedName(value = "lastSoldDate") val lastSoldDate: String? = null,
    @SerializedName(value = "legacyTrailClaims") val legacyTrailClaims: Boolean? = null,
    @SerializedName(value = "mailable") val mailable: String? = null,
    @SerializedName(value = "medicineName") val medicineName: String? = null,
    @SerializedName(value = "memberName") val memberName: String? = null,
    @SerializedName(value = "mrn") val mrn: String? = null,
    @SerializedName(value = "nextFillEligibleDate") val nextFillEligibleDate: String? = null,
    @SerializedName(value = "nhinId") val nhinId: String? = null,
    @SerializedName(value = "owningStore") val owningStore: String? = null,
    @SerializedName(value = "owningStoreType") val owningStoreType: String? = null,
    @SerializedName(value = "pharmacyName") val pharmacyName: String? = null,
    @SerializedName(value = "pon") val pon: String? = null,
    @SerializedName(value = "prescribedOn") val prescribedOn: String? = null,
    @SerializedName(value = "prescriberOrderNumber") val prescriberOrderNumber: String? = null,
    @SerializedName(value = "quantity") val quantity: String? = null,
    @SerializedName(value = "rarCodeKey") val rarCodeKey: String? = null,
    @SerializedName(value = "rarCodeValue") val rarCodeValue: String? = null,
    @SerializedName(value = "rarStatus") val rarStatus: Boolean? = null,
    @SerializedName(value = "refillEligible") val refillEligible: Boolean? = null,
    @SerializedName(value = "refillReminder") val refillReminder: Boolean? = null,
    @SerializedName(value = "refillsRemaining") val refillsRemaining: String? = null,
    @SerializedName(value = "requestedamr") val requestedamr: String? = null,
    @SerializedName(value = "requestedpon") val requestedpon: String? = null,
    @SerializedName(value = "requestedrxnbr") val requestedrxnbr: String? = null,
    @SerializedName(value = "retry") val retry: Boolean? = null,
    @SerializedName(value = "rxNumber") val rxNumber: String? = null,
    @SerializedName(value = "rxNumberNew") val rxNumberNew: String? = null,
    @SerializedName(value = "rxReadyDate") val rxReadyDate: String? = null,
    @SerializedName(value = "rxShippingDetails") val rxShippingDetails: String? = null,
    @SerializedName(value = "rxTransferAllowed") val rxTransferAllowed: Boolean? = null,
    @SerializedName(value = "sendingApplication") val sendingApplication: String? = null,
    @SerializedName(value = "startDate") val startDate: String? = null,
    @SerializedName(value = "statusCodes") val statusCodes: String? = null,
    @SerializedName(value = "useLastCopay") val useLastCopay: Boolean? = null,
    @SerializedName(value = "costSavings") val costSavings: Boolean = false,
    @SerializedName(value = "costSavingsAmount") val costSavingsAmount: String? = null,
    @SerializedName(value = "nextFillDate") val costNextFillDate: String? = null,
    @SerializedName(value = "RxCustomIndicators") val rxCustomIndicators: List<RxCustomIndicators>? = null
) {
    // Reads the mailable string as a boolean without regard to case. For example, "true" or "TRUE"
    // gives true, while null, an empty string, "false" or any other text such as "yes" gives
    // false. The comparison with == true turns the null result of the safe call into false when
    // mailable is null. Use this property instead of mailable whenever a yes/no answer is needed.
    val getMailable: Boolean
        get() = mailable?.equals("true", ignoreCase = true) == true
}
