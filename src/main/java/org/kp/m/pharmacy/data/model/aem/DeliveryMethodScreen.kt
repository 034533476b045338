/*
 * Holds the text strings for a delivery method screen, read by Gson from JSON under the key named
 * in each @SerializedName annotation, and compares instances by value. Every property is private,
 * and inside this class only equals and hashCode read them. Both methods go through the same
 * fields in the same declaration order, so two equal instances always produce the same hash.
 * Because equals and hashCode are declared explicitly, the data class does not generate its own
 * versions of them. A field added to the constructor is therefore ignored by both until a matching
 * line is added to each.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

@Suppress("TooManyFunctions")
data class DeliveryMethodScreen(
    @SerializedName("attentionAda")
    private val attentionAda: String,
    @SerializedName("cancelText")
    private val cancelText: String,
    @SerializedName("deliveryAddressHeaderAda")
    private val deliveryAddressHeaderAda: String,
    @SerializedName("deliveryAddressHeaderText")
    private val deliveryAddressHeaderText: String,
    @SerializedName("deliveryTabNotSelectedAda")
    private val deliveryTabNotSelectedAda: String,
    @SerializedName("deliveryTabSelectedAda")
    private val deliveryTabSelectedAda: String,
    @SerializedName("deliveryTabText")
    private val deliveryTabText: String,
    @SerializedName("deliveryToThisAddressButtonAda")
    private val deliveryToThisAddressButtonAda: String,
    @SerializedName("deliveryToThisAddressButtonText")
    private val deliveryToThisAddressButtonText: String,
    @SerializedName("deliveryTypeHeaderText")
    private val deliveryTypeHeaderText: String,
    @SerializedName("nextDayDeliveryAreaError")
    private val nextDayDeliveryAreaError: String,
    @SerializedName("nextDayDeliveryOptionArrivalTime")
    private val nextDayDeliveryOptionArrivalTime: String,
    @SerializedName("nextDayDeliveryOptionNotSelectedAda")
    private val nextDayDeliveryOptionNotSelectedAda: String,
    @SerializedName("nextDayDeliveryOptionSelectedAda")
    private val nextDayDeliveryOptionSelectedAda: String,
    @SerializedName("nextDayDeliveryOptionText")
    private val nextDayDeliveryOptionText: String,
    @SerializedName("nextDayDeliveryRxError")
    private val nextDayDeliveryRxError: String,
    @SerializedName("pickupTabNotSelectedAda")
    private val pickupTabNotSelectedAda: String,
    @SerializedName("pickupTabSelectedAda")
    private val pickupTabSelectedAda: String,
    @SerializedName("pickupTabText")
    private val pickupTabText: String,
    @SerializedName("sameDayDeliveryAreaError")
    private val sameDayDeliveryAreaError: String,
    @SerializedName("sameDayDeliveryOptionArrivalTime")
    private val sameDayDeliveryOptionArrivalTime: String,
    @SerializedName("sameDayDeliveryOptionNotSelectedAda")
    private val sameDayDeliveryOptionNotSelectedAda: String,
    @SerializedName("sameDayDeliveryOptionSelectedAda")
    private val sameDayDeliveryOptionSelectedAda: String,
    @SerializedName("sameDayDeliveryOptionText")
    private val sameDayDeliveryOptionText: String,
    @SerializedName("sameDayDeliveryRxError")
    private val sameDayDeliveryRxError: String,
    @SerializedName("screenTitle")
    private val screenTitle: String,
    @SerializedName("sendByMailOptionArrivalTime")
    private val sendByMailOptionArrivalTime: String,
    @SerializedName("sendByMailOptionNotSelectedAda")
    private val sendByMailOptionNotSelectedAda: String,
    @SerializedName("sendByMailOptionSelectedAda")
    private val sendByMailOptionSelectedAda: String,
    @SerializedName("sendByMailOptionText")
    private val sendByMailOptionText: String,
    @SerializedName("updateAddressAda")
    private val updateAddressAda: String,
    @SerializedName("updateAddressText")
    private val updateAddressText: String,
    @SerializedName("updateDeliveryTimeButtonAda")
    private val updateDeliveryTimeButtonAda: String,
    @SerializedName("updateDeliveryTimeButtonText")
    private val updateDeliveryTimeButtonText: String,
    @SerializedName("sameDayDeliveryGenericArrivalTime")
    private val sameDayDeliveryGenericArrivalTime: String,
    @SerializedName("serviceUnavailable")
    private val serviceUnavailable: String,
    @SerializedName("serviceUnavailableAda")
    private val serviceUnavailableAda: String,
    @SerializedName("rapidDeliveryFeeWaivedText")
    private val rapidDeliveryFeeWaivedText: String,
    @SerializedName("defaultAddressBadge")
    private val defaultAddressBadge: String,
    @SerializedName("defaultAddressBadgeADA")
    private val defaultAddressBadgeADA: String,
    @SerializedName("selectAddressButton")
    private val selectAddressButton: String,
    @SerializedName("selectAddressButtonADA")
    private val selectAddressButtonADA: String,
    @SerializedName("noDeliveryAddressAdded")
    private val noDeliveryAddressAdded: String
) {
    // Returns true only when other is a DeliveryMethodScreen whose every string field matches the
    // field of the same name here. Kotlin's != on String compares by content through
    // String.equals, so the comparison is case-sensitive and character-exact.
    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once without reading any field.
        if (this === other) return true
        // Returns false for a null other, because other?.javaClass is then null and cannot match
        // this class. It also returns false for an object of any other class. Data classes are
        // final, so passing this check means other is exactly a DeliveryMethodScreen.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check, and it smart-casts other for the lines
        // below. Kotlin private is scoped to the class, so this method may read other's private
        // fields directly.
        other as DeliveryMethodScreen

        // Fields are checked one by one and the first mismatch returns false at once, so the cost
        // depends on how early the two instances differ. For example, instances that differ only
        // in attentionAda stop here after a single comparison.
        if (attentionAda != other.attentionAda) return false
        if (cancelText != other.cancelText) return false
        if (deliveryAddressHeaderAda != other.deliveryAddressHeaderAda) return false
        if (deliveryAddressHeaderText != other.deliveryAddressHeaderText) return false
        if (deliveryTabNotSelectedAda != other.deliveryTabNotSelectedAda) return false
        if (deliveryTabSelectedAda != other.deliveryTabSelectedAda) return false
        if (deliveryTabText != other.deliveryTabText) return false
        if (deliveryToThisAddressButtonAda != other.deliveryToThisAddressButtonAda) return false
        if (deliveryToThisAddressButtonText != other.deliveryToThisAddressButtonText) return false
        if (deliveryTypeHeaderText != other.deliveryTypeHeaderText) return false
        // The order of these checks affects only how soon a mismatch is found, never the result,
        // since every field must match for true.
        if (nextDayDeliveryAreaError != other.nextDayDeliveryAreaError) return false
        if (nextDayDeliveryOptionArrivalTime != other.nextDayDeliveryOptionArrivalTime) return false
        if (nextDayDeliveryOptionNotSelectedAda != other.nextDayDeliveryOptionNotSelectedAda) return false
        if (nextDayDeliveryOptionSelectedAda != other.nextDayDeliveryOptionSelectedAda) return false
        if (nextDayDeliveryOptionText != other.nextDayDeliveryOptionText) return false
        if (nextDayDeliveryRxError != other.nextDayDeliveryRxError) return false
        if (pickupTabNotSelectedAda != other.pickupTabNotSelectedAda) return false
        if (pickupTabSelectedAda != other.pickupTabSelectedAda) return false
        if (pickupTabText != other.pickupTabText) return false
        if (sameDayDeliveryAreaError != other.sameDayDeliveryAreaError) return false
        if (sameDayDeliveryOptionArrivalTime != other.sameDayDeliveryOptionArrivalTime) return false
        if (sameDayDeliveryOptionNotSelectedAda != other.sameDayDeliveryOptionNotSelectedAda) return false
        if (sameDayDeliveryOptionSelectedAda != other.sameDayDeliveryOptionSelectedAda) return false
        if (sameDayDeliveryOptionText != other.sameDayDeliveryOptionText) return false
        if (sameDayDeliveryRxError != other.sameDayDeliveryRxError) return false
        if (screenTitle != other.screenTitle) return false
        if (sendByMailOptionArrivalTime != other.sendByMailOptionArrivalTime) return false
        if (sendByMailOptionNotSelectedAda != other.sendByMailOptionNotSelectedAda) return false
        if (sendByMailOptionSelectedAda != other.sendByMailOptionSelectedAda) return false
        if (sendByMailOptionText != other.sendByMailOptionText) return false
        if (updateAddressAda != other.updateAddressAda) return false
        if (updateAddressText != other.updateAddressText) return false
        if (updateDeliveryTimeButtonAda != other.updateDeliveryTimeButtonAda) return false
        if (updateDeliveryTimeButtonText != other.updateDeliveryTimeButtonText) return false
        if (sameDayDeliveryGenericArrivalTime != other.sameDayDeliveryGenericArrivalTime) return false
        if (serviceUnavailable != other.serviceUnavailable) return false
        if (serviceUnavailableAda != other.serviceUnavailableAda) return false
        if (rapidDeliveryFeeWaivedText != other.rapidDeliveryFeeWaivedText) return false
        if (defaultAddressBadge != other.defaultAddressBadge) return false
        if (defaultAddressBadgeADA != other.defaultAddressBadgeADA) return false
        if (selectAddressButton != other.selectAddressButton) return false
        if (selectAddressButtonADA != other.selectAddressButtonADA) return false
        // This is the last field checked. Any new constructor property needs its own line here and
        // a matching line in hashCode, or two screens that differ only in that field would compare
        // equal.
        if (noDeliveryAddressAdded != other.noDeliveryAddressAdded) return false

        // Reached only when none of the field checks above returned false.
        return true
    }

    // Folds every field's String.hashCode into one Int with the multiply-by-31-then-add pattern,
    // in the same order as equals. Equal instances therefore always get equal hashes, while
    // unequal instances may still collide.
    override fun hashCode(): Int {
        // The first field seeds the result directly instead of starting from zero.
        var result = attentionAda.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, if attentionAda hashed to 1 and cancelText to 2, result becomes 31 * 1 + 2 =
        // 33. Int arithmetic wraps on overflow without error, so large totals turn negative
        // instead of failing.
        result = 31 * result + cancelText.hashCode()
        result = 31 * result + deliveryAddressHeaderAda.hashCode()
        result = 31 * result + deliveryAddressHeaderText.hashCode()
        result = 31 * result + deliveryTabNotSelectedAda.hashCode()
        result = 31 * result + deliveryTabSelectedAda.hashCode()
        result = 31 * result + deliveryTabText.hashCode()
        result = 31 * result + deliveryToThisAddressButtonAda.hashCode()
        result = 31 * result + deliveryToThisAddressButtonText.hashCode()
        result = 31 * result + deliveryTypeHeaderText.hashCode()
        result = 31 * result + nextDayDeliveryAreaError.hashCode()
        result = 31 * result + nextDayDeliveryOptionArrivalTime.hashCode()
        result = 31 * result + nextDayDeliveryOptionNotSelectedAda.hashCode()
        result = 31 * result + nextDayDeliveryOptionSelectedAda.hashCode()
        result = 31 * result + nextDayDeliveryOptionText.hashCode()
        result = 31 * result + nextDayDeliveryRxError.hashCode()
        result = 31 * result + pickupTabNotSelectedAda.hashCode()
        result = 31 * result + pickupTabSelectedAda.hashCode()
        result = 31 * result + pickupTabText.hashCode()
        result = 31 * result + sameDayDeliveryAreaError.hashCode()
        result = 31 * result + sameDayDeliveryOptionArrivalTime.hashCode()
        result = 31 * result + sameDayDeliveryOptionNotSelectedAda.hashCode()
        result = 31 * result + sameDayDeliveryOptionSelectedAda.hashCode()
        result = 31 * result + sameDayDeliveryOptionText.hashCode()
        result = 31 * result + sameDayDeliveryRxError.hashCode()
        result = 31 * result + screenTitle.hashCode()
        result = 31 * result + sendByMailOptionArrivalTime.hashCode()
        result = 31 * result + sendByMailOptionNotSelectedAda.hashCode()
        result = 31 * result + sendByMailOptionSelectedAda.hashCode()
        result = 31 * result + sendByMailOptionText.hashCode()
        result = 31 * result + updateAddressAda.hashCode()
        result = 31 * result + updateAddressText.hashCode()
        result = 31 * result + updateDeliveryTimeButtonAda.hashCode()
        result = 31 * result + updateDeliveryTimeButtonText.hashCode()
        result = 31 * result + sameDayDeliveryGenericArrivalTime.hashCode()
        result = 31 * result + serviceUnavailable.hashCode()
        result = 31 * result + serviceUnavailableAda.hashCode()
        result = 31 * result + rapidDeliveryFeeWaivedText.hashCode()
        result = 31 * result + defaultAddressBadge.hashCode()
        result = 31 * result + defaultAddressBadgeADA.hashCode()
        result = 31 * result + selectAddressButton.hashCode()
        result = 31 * result + selectAddressButtonADA.hashCode()
        // Reordering these lines changes the numbers produced but still gives equal instances
        // equal hashes, because equality does not depend on order.
        result = 31 * result + noDeliveryAddressAdded.hashCode()
        // The returned value depends only on field contents, so it stays the same for an
        // instance's lifetime since every field is a val.
        return result
    }
}
