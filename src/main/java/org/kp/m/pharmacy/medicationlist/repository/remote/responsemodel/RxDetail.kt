/*
 * Holds one prescription record that Gson builds from JSON, with each property bound to its key by
 * @SerializedName. Public properties have private setters, so outside code can read them and only
 * reflection-based deserialization can write them. Some fields are fully private: two are exposed
 * through derived getters, and the rest are reached only through equals, hashCode and toString.
 * equals and hashCode both cover the same full set of fields, so two records parsed from identical
 * JSON compare equal and hash alike. The lateinit String properties must be present and non-null
 * in the JSON before any of those three methods runs.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.MemberNameResponse

/**
 * Gson creates instances through the implicit no-arg constructor, so the initializers run first: a
 * key missing from the JSON leaves a nullable field null and a Boolean field false.
 */
class RxDetail {

    @SerializedName("coPayAmount")
    var coPayAmount: String? = null
        private set

    @SerializedName("consumerInstructions")
    var consumerInstructions: String? = null
        private set

    @SerializedName("consumerName")
    var consumerName: String? = null
        private set

    @SerializedName("dispenseLocationCode")
    var dispenseLocationCode: String? = null
        private set

    /**
     * lateinit has no default, so if "drugEncyclopediaLink" is missing or null in the JSON,
     * reading it throws UninitializedPropertyAccessException, and so do equals, hashCode and
     * toString.
     */
    @SerializedName("drugEncyclopediaLink")
    lateinit var drugEncyclopediaLink: String
        private set

    /**
     * Stays false when the key is absent, because Gson only overwrites fields whose keys appear.
     */
    @SerializedName("firstFill")
    var firstFill: Boolean = false
        private set

    @SerializedName("isNewPrescription")
    var isNewPrescription: Boolean = false
        private set

    @SerializedName("lastDispensedNDC")
    var lastDispensedNDC: String? = null
        private set

    @SerializedName("lastRefillDate")
    var lastRefillDate: String? = null
        private set

    @SerializedName("lastSoldDate")
    var lastSoldDate: String? = null
        private set

    /**
     * Kept as the raw string from the JSON. getMailable turns it into true only for "true" in any
     * letter case, so "TRUE" gives true and null, "", "false" or "yes" give false.
     */
    @SerializedName("mailable")
    private var mailable: String? = null

    @SerializedName("medicineName")
    var medicineName: String? = null
        private set

    /**
     * Same lateinit precondition as drugEncyclopediaLink: a missing or null "nhinId" makes any
     * later read throw.
     */
    @SerializedName("nhinId")
    lateinit var nhinId: String
        private set

    /**
     * lateinit, so a missing or null "prescribedOn" makes reads, equals, hashCode and toString
     * throw.
     */
    @SerializedName("prescribedOn")
    lateinit var prescribedOn: String
        private set

    @SerializedName("quantity")
    var quantity: String? = null
        private set

    @SerializedName("refillEligible")
    var refillEligible: Boolean = false
        private set

    @SerializedName("refillReminder")
    var refillReminder: Boolean = false
        private set

    /**
     * Arrives as a String, not a number, and is lateinit, so a missing key throws on first read.
     */
    @SerializedName("refillsRemaining")
    lateinit var refillsRemaining: String
        private set

    @SerializedName("rxNumber")
    var rxNumber: String? = null
        private set

    @SerializedName("rxName")
    var rxName: String? = null
        private set

    @SerializedName("rxReadyDate")
    var rxReadyDate: String? = null
        private set

    @SerializedName("region")
    var region: String? = null
        private set

    /**
     * Nested response objects are compared and hashed through their own equals and hashCode in the
     * methods below.
     */
    @SerializedName("rxShippingDetails")
    private var rxShippingDetails: RxShippingDetails? = null

    @SerializedName("statusCodes")
    private var statusCodes: StatusCodes? = null

    @SerializedName("memberName")
    private var memberName: MemberNameResponse? = null

    @SerializedName("pharmacyName")
    private var pharmacyName: String? = null

    @SerializedName("startDate")
    private var startDate: String? = null

    @SerializedName("endDate")
    private var endDate: String? = null

    @SerializedName("expiryDate")
    private var expiryDate: String? = null

    @SerializedName("owningStore")
    private var owningStore: String? = null

    @SerializedName("owningStoreType")
    private var owningStoreType: String? = null

    @SerializedName("prescriberOrderNumber")
    private var prescriberOrderNumber: String? = null

    @SerializedName("sendingApplication")
    private var sendingApplication: String? = null

    @SerializedName("rxTransferAllowed")
    private var rxTransferAllowed: String? = null

    @SerializedName("canOrderRx")
    private var canOrderRx: Boolean = false

    @SerializedName("rxNumberNew")
    private var rxNumberNew: String? = null

    @SerializedName("mrn")
    var mrn: String? = null
        private set

    @SerializedName("legacyTrailClaims")
    var legacyTrailClaims: Boolean = false
        private set

    @SerializedName("afcInfo")
    var afcInfo: AFCInfo? = null
        private set

    /**
     * List equality is element by element in order, so two records whose fill options differ only
     * in order are not equal.
     */
    @SerializedName("fillOptions")
    var fillOptions: List<FillOptions>? = null
        private set

    /**
     * Type is inferred as Boolean from the false initializer, which is also the value used when
     * "retry" is absent.
     */
    @SerializedName("retry")
    var retry = false
        private set

    @SerializedName("useLastCopay")
    var useLastCopay = false
        private set

    /**
     * The JSON key starts with a capital R, unlike the others. Gson matches names
     * case-sensitively, so "rxCustomIndicators" in the payload would leave this null.
     */
    @SerializedName("RxCustomIndicators")
    var rxCustomIndicators: List<RxCustomIndicators>? = null
        private set

    @SerializedName("rarCodeKey")
    var rarCodeKey: String? = null
        private set

    @SerializedName("rarCodeValue")
    var rarCodeValue: String? = null
        private set

    @SerializedName("rarStatus")
    var rarStatus = false
        private set

    @SerializedName("daysSupplyThreshold")
    var daysSupplyThreshold: String? = null
        private set

    @SerializedName("costSavings")
    var costSavings: Boolean = false
        private set

    @SerializedName("costSavingsAmount")
    var costSavingsAmount: String? = null
        private set

    /**
     * Private and read from outside only through costNextFillDate.
     */
    @SerializedName("nextFillDate")
    private var nextFillDate: String? = null

    // "mailable" arrives as a string flag
    val getMailable: Boolean
        get() = mailable.equals("true", ignoreCase = true)
    /**
     * Read-only view of nextFillDate; null when the key was absent.
     */
    val costNextFillDate: String?
        get() = nextFillDate

    /**
     * Compares every field by value, including the private ones. Any new field must be added here
     * and in hashCode, or equal records could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check smart-casts other to RxDetail, which lets the comparisons below read its
        // private fields. Kotlin private access is per class, not per instance.
        if (other !is RxDetail) return false

        // Returns false at the first field that differs. The order only affects how many fields
        // are checked, not the result.
        if (coPayAmount != other.coPayAmount) return false
        if (consumerInstructions != other.consumerInstructions) return false
        if (consumerName != other.consumerName) return false
        if (dispenseLocationCode != other.dispenseLocationCode) return false
        if (drugEncyclopediaLink != other.drugEncyclopediaLink) return false
        if (firstFill != other.firstFill) return false
        if (isNewPrescription != other.isNewPrescription) return false
        if (lastDispensedNDC != other.lastDispensedNDC) return false
        if (lastRefillDate != other.lastRefillDate) return false
        if (lastSoldDate != other.lastSoldDate) return false
        // Compares the raw string, so records holding "TRUE" and "true" are unequal even though
        // getMailable returns true for both.
        if (mailable != other.mailable) return false
        if (medicineName != other.medicineName) return false
        // Reading a lateinit field here throws if either record lacks it, so equals is only usable
        // on fully populated records.
        if (nhinId != other.nhinId) return false
        if (prescribedOn != other.prescribedOn) return false
        if (quantity != other.quantity) return false
        if (refillEligible != other.refillEligible) return false
        if (refillReminder != other.refillReminder) return false
        if (refillsRemaining != other.refillsRemaining) return false
        if (rxNumber != other.rxNumber) return false
        if (rxName != other.rxName) return false
        if (rxReadyDate != other.rxReadyDate) return false
        if (region != other.region) return false
        if (rxShippingDetails != other.rxShippingDetails) return false
        if (statusCodes != other.statusCodes) return false
        if (memberName != other.memberName) return false
        if (pharmacyName != other.pharmacyName) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (expiryDate != other.expiryDate) return false
        if (owningStore != other.owningStore) return false
        if (owningStoreType != other.owningStoreType) return false
        if (prescriberOrderNumber != other.prescriberOrderNumber) return false
        if (sendingApplication != other.sendingApplication) return false
        if (rxTransferAllowed != other.rxTransferAllowed) return false
        if (canOrderRx != other.canOrderRx) return false
        if (rxNumberNew != other.rxNumberNew) return false
        if (mrn != other.mrn) return false
        if (afcInfo != other.afcInfo) return false
        if (fillOptions != other.fillOptions) return false
        if (retry != other.retry) return false
        if (useLastCopay != other.useLastCopay) return false
        if (legacyTrailClaims != other.legacyTrailClaims) return false
        if (rarCodeKey != other.rarCodeKey) return false
        if (rarCodeValue != other.rarCodeValue) return false
        if (rarStatus != other.rarStatus) return false
        if (daysSupplyThreshold != other.daysSupplyThreshold) return false
        if (costSavings != other.costSavings) return false
        if (costSavingsAmount != other.costSavingsAmount) return false
        if (nextFillDate != other.nextFillDate) return false
        if (rxCustomIndicators != other.rxCustomIndicators) return false

        return true
    }

    /**
     * Combines field hashes in the same order as equals, each step computing 31 * result +
     * fieldHash. Int arithmetic wraps on overflow, which is harmless for a hash. A null field
     * contributes 0 and a Boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = coPayAmount?.hashCode() ?: 0
        result = 31 * result + (consumerInstructions?.hashCode() ?: 0)
        result = 31 * result + (consumerName?.hashCode() ?: 0)
        result = 31 * result + (dispenseLocationCode?.hashCode() ?: 0)
        // Hashed without a null fallback because it is lateinit; this throws if the field was
        // never set.
        result = 31 * result + drugEncyclopediaLink.hashCode()
        // A true flag adds 1 and a false one adds 0, so, for example, a record that differs only
        // in firstFill hashes differently.
        result = 31 * result + (if (firstFill) 1 else 0)
        result = 31 * result + (if (isNewPrescription) 1 else 0)
        result = 31 * result + (lastDispensedNDC?.hashCode() ?: 0)
        result = 31 * result + (lastRefillDate?.hashCode() ?: 0)
        result = 31 * result + (lastSoldDate?.hashCode() ?: 0)
        result = 31 * result + (mailable?.hashCode() ?: 0)
        result = 31 * result + (medicineName?.hashCode() ?: 0)
        result = 31 * result + nhinId.hashCode()
        result = 31 * result + prescribedOn.hashCode()
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (if (refillEligible) 1 else 0)
        result = 31 * result + (if (refillReminder) 1 else 0)
        result = 31 * result + refillsRemaining.hashCode()
        result = 31 * result + (rxNumber?.hashCode() ?: 0)
        result = 31 * result + (rxName?.hashCode() ?: 0)
        result = 31 * result + (rxReadyDate?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (rxShippingDetails?.hashCode() ?: 0)
        result = 31 * result + (statusCodes?.hashCode() ?: 0)
        result = 31 * result + (memberName?.hashCode() ?: 0)
        result = 31 * result + (pharmacyName?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (owningStore?.hashCode() ?: 0)
        result = 31 * result + (owningStoreType?.hashCode() ?: 0)
        result = 31 * result + (prescriberOrderNumber?.hashCode() ?: 0)
        result = 31 * result + (sendingApplication?.hashCode() ?: 0)
        result = 31 * result + (rxTransferAllowed?.hashCode() ?: 0)
        result = 31 * result + (if (canOrderRx) 1 else 0)
        result = 31 * result + (rxNumberNew?.hashCode() ?: 0)
        result = 31 * result + (mrn?.hashCode() ?: 0)
        result = 31 * result + (afcInfo?.hashCode() ?: 0)
        result = 31 * result + (fillOptions?.hashCode() ?: 0)
        result = 31 * result + (if (retry) 1 else 0)
        result = 31 * result + (if (useLastCopay) 1 else 0)
        result = 31 * result + (if (legacyTrailClaims) 1 else 0)
        result = 31 * result + (rarCodeKey?.hashCode() ?: 0)
        result = 31 * result + (rarCodeValue?.hashCode() ?: 0)
        result = 31 * result + (if (rarStatus) 1 else 0)
        result = 31 * result + (daysSupplyThreshold?.hashCode() ?: 0)
        result = 31 * result + (if (costSavings) 1 else 0)
        result = 31 * result + (costSavingsAmount?.hashCode() ?: 0)
        // Uses the private backing field directly; its value is the same as costNextFillDate's.
        result = 31 * result + (nextFillDate?.hashCode() ?: 0)
        result = 31 * result + (rxCustomIndicators?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including the private ones. The value of nextFillDate is printed under
     * the label costNextFillDate. It reads the lateinit fields, so it throws on an incompletely
     * parsed record.
     */
    override fun toString(): String {
        return "RxDetail(coPayAmount=$coPayAmount, consumerInstructions=$consumerInstructions, consumerName=$consumerName, dispenseLocationCode=$dispenseLocationCode, drugEncyclopediaLink=$drugEncyclopediaLink, firstFill=$firstFill, isNewPrescription=$isNewPrescription, lastDispensedNDC=$lastDispensedNDC, lastRefillDate=$lastRefillDate, lastSoldDate=$lastSoldDate, mailable=$mailable, medicineName=$medicineName, nhinId=$nhinId, prescribedOn=$prescribedOn, quantity=$quantity, refillEligible=$refillEligible, refillReminder=$refillReminder, refillsRemaining=$refillsRemaining, rxNumber=$rxNumber, rxName=$rxName, rxReadyDate=$rxReadyDate, region=$region, rxShippingDetails=$rxShippingDetails, statusCodes=$statusCodes, memberName=$memberName, pharmacyName=$pharmacyName, startDate=$startDate, endDate=$endDate, expiryDate=$expiryDate, owningStore=$owningStore, owningStoreType=$owningStoreType, prescriberOrderNumber=$prescriberOrderNumber, sendingApplication=$sendingApplication, rxTransferAllowed=$rxTransferAllowed, canOrderRx=$canOrderRx, rxNumberNew=$rxNumberNew, mrn=$mrn, afcInfo=$afcInfo, fillOptions=$fillOptions, retry=$retry, useLastCopay=$useLastCopay, legacyTrailClaims=$legacyTrailClaims, rarCodeKey=$rarCodeKey, rarCodeValue=$rarCodeValue, rarStatus=$rarStatus, daysSupplyThreshold=$daysSupplyThreshold, costSavings=$costSavings, costSavingsAmount=$costSavingsAmount, costNextFillDate=$costNextFillDate, rxCustomIndicators=$rxCustomIndicators)"
    }


}
