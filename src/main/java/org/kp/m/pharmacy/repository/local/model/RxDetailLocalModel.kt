/*
 * Holds one prescription's details as an immutable data class for the repository's local layer,
 * with equals, hashCode, copy and toString generated from all of its constructor fields. The fill
 * options reuse the remote response type FillOptions directly, so this local model depends on that
 * remote class.
 */
package org.kp.m.pharmacy.repository.local.model

import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions

/**
 * Local layer model class to use with repository
 */

data class RxDetailLocalModel(
    val rxNumber: String,
    val relId : String,
    val rxName : String,
    val isFillable : Boolean,
    val isRetry: Boolean,
    val useLastCopy : Boolean,
    val legacyTrailClaims : Boolean,
    val rarStatus : Boolean,
    val isCostSaving : Boolean,
    val mailable : Boolean,
    val rarCodeKey : String,
    val rarCodeValue : String,
    val daysSupplyThreshold : String,
    val costSavingAmount : String,
    val costNextFillDate : String,
    val fillOptions : List<FillOptions>,
    val rxStatus : String,
    val rxStatusMessage : String,
    val trackingUrl : String,
    val trackingUrlDisplayText : String,
    val nextFillDate : String,
    val dispensedDaysSupply : String,
    val selectedDaysOfSupplyForMailable : String,
    val selectedDaysOfSupplyForPickUp : String,
    val dispenseLocationCode : String,
    val ocValue : String
) {
    /**
     * The companion object is empty, but it lets extension functions be declared and called as
     * RxDetailLocalModel.name(...).
     */
    companion object
}
