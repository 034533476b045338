/*
 * Holds one prescription as Gson parses it, each property filled from the JSON key named in its
 * @SerializedName annotation. Renaming a property leaves the key unchanged, but editing an
 * annotation string changes which key is read. Nested objects such as shipping details, status
 * codes, member name, AFC info and fill options parse into their own model types. Nullable types
 * mark keys that may be absent. Private properties are still parsed and still count in equals,
 * hashCode and toString, but other classes cannot read them.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.MemberNameResponse

/**
 * The class has no no-argument constructor, so Gson builds it without running the constructor and
 * the Kotlin types are not enforced. If a key is missing from the JSON, a non-null String such as
 * nhinId or refillsRemaining can still hold null, and a Boolean such as mailable or canOrderRx
 * comes out false. The suppressions silence the listed lint rules for this class only.
 */
@Suppress("PropertyName", "LongParameterList", "SerialVersionUIDInSerializableClass")
data class RxInfo(
    @SerializedName("coPayAmount") val coPayAmount: String?,
    @SerializedName("consumerInstructions") val consumerInstructions: String?,
    @SerializedName("consumerName") val consumerName: String?,
    @SerializedName("dispenseLocationCode") val dispenseLocationCode: String?,
    @SerializedName("drugEncyclopediaLink") val drugEncyclopediaLink: String,
    @SerializedName("firstFill") val firstFill: Boolean,
    @SerializedName("isNewPrescription") val isNewPrescription: Boolean,
    @SerializedName("lastDispensedNDC") val lastDispensedNDC: String?,
    @SerializedName("lastRefillDate") val lastRefillDate: String?,
    @SerializedName("lastSoldDate") val lastSoldDate: String?,
    @SerializedName("mailable") val mailable: Boolean,
    @SerializedName("medicineName") val medicineName: String?,
    @SerializedName("nhinId") val nhinId: String,
    @SerializedName("prescribedOn") val prescribedOn: String,
    @SerializedName("quantity") val quantity: String?,
    @SerializedName("refillEligible") val refillEligible: Boolean,
    @SerializedName("refillReminder") val refillReminder: Boolean,
    @SerializedName("refillsRemaining") val refillsRemaining: String,
    @SerializedName("rxNumber") val rxNumber: String?,
    @SerializedName("rxName") val rxName: String?,
    @SerializedName("rxReadyDate") val rxReadyDate: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("rxShippingDetails") val rxShippingDetails: RxShippingDetails?,
    @SerializedName("statusCodes") val statusCodes: StatusCodes?,
    @SerializedName("memberName") val memberName: MemberNameResponse?,
    @SerializedName("pharmacyName") private val pharmacyName: String?,
    @SerializedName("startDate") private val startDate: String?,
    @SerializedName("endDate") private val endDate: String?,
    @SerializedName("expiryDate") private val expiryDate: String?,
    @SerializedName("owningStore") private val owningStore: String?,
    @SerializedName("owningStoreType") private val owningStoreType: String?,
    @SerializedName("prescriberOrderNumber") private val prescriberOrderNumber: String?,
    @SerializedName("sendingApplication") private val sendingApplication: String?,
    @SerializedName("rxTransferAllowed") private val rxTransferAllowed: String?,
    @SerializedName("canOrderRx") val canOrderRx: Boolean,
    @SerializedName("rxNumberNew") private val rxNumberNew: String?,
    @SerializedName("mrn") val mrn: String?,
    @SerializedName("afcInfo") val afcInfo: AFCInfo?,
    @SerializedName("fillOptions") private val fillOptions: List<FillOptions>?,
    @SerializedName("retry") private val retry: Boolean?,
    @SerializedName("useLastCopay") private val useLastCopay: Boolean?,
    @SerializedName("legacyTrailClaims") private val legacyTrailClaims: Boolean?,
    @SerializedName("rarCodeKey") private val rarCodeKey: String?,
    @SerializedName("rarCodeValue") private val rarCodeValue: String?,
    @SerializedName("rarStatus") private val rarStatus: Boolean?,
    @SerializedName("daysSupplyThreshold") private val daysSupplyThreshold: String?,
    @SerializedName("costSavings") private val costSavings: Boolean?,
    @SerializedName("costSavingsAmount") private val costSavingsAmount: String?,
)
