/*
 * Models the content of the pharmacy landing screen as deserialized by Gson from keys named in
 * each @SerializedName. Six labels are lateinit Strings that must all be present. The remaining 18
 * entries, made up of link entries, banners, sections and an optional message, are nullable and
 * default to null when their key is absent. The equals, hashCode and toString overrides cover all
 * 24 fields: the lateinit ones throw if unset, and the nullable ones treat null as an ordinary
 * value.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Like the other content classes, it is final and relies on the implicit no-arg constructor for
 * Gson.
 */
class PharmacyLandingScreen {
    @SerializedName("screenTitle")
    lateinit var screenTitle: String
        private set
    @SerializedName("proxyDropDownLabel")
    lateinit var proxyDropDownLabel: String
        private set
    @SerializedName("singleItemAttentionMsg")
    lateinit var singleItemAttentionMsg: String
        private set
    @SerializedName("multipleItemsAttentionMsg")
    lateinit var multipleItemsAttentionMsg: String
        private set
    /**
     * The JSON key starts with a capital letter while the property does not. Only the annotation
     * string has to match the payload.
     */
    @SerializedName("OrderStatusBadgeAccessLabel")
    private lateinit var orderStatusBadgeAccessLabel: String
    @SerializedName("OrderStatusChevronAccessLabel")
    private lateinit var orderStatusChevronAccessLabel: String
    /**
     * A null value means the payload had no such section, so readers must null-check. Two
     * instances that both lack it still compare equal.
     */
    @SerializedName("findPharmacy")
    var findPharmacy: BottomEntryLink? = null
        private set
    /**
     * BottomEntryLink is shared by findPharmacy, findbyRx, transferRx, managePaymentMethods,
     * manageDeliveryAddress and hormonalContraception, so a change to that type affects all six
     * entries.
     */
    @SerializedName("findbyRx")
    var findbyRx: BottomEntryLink? = null
        private set
    @SerializedName("transferRx")
    var transferRx: BottomEntryLink? = null
        private set
    @SerializedName("managePaymentMethods")
    var managePaymentMethods: BottomEntryLink? = null
        private set
    @SerializedName("manageDeliveryAddress")
    var manageDeliveryAddress: BottomEntryLink? = null
        private set
    @SerializedName("readyToFill")
    var readyToFill: ReadyToFill? = null
        private set
    @SerializedName("remindersToTakeBannerLandingScrren")
    var remindersToTakeBannerLandingScrren: RemindersToTakeLandingBanner? = null
        private set
    /**
     * Private with no getter, so it is read only by equals, hashCode and toString.
     */
    @SerializedName("refillRemindersBanner")
    private var refillRemindersBanner: RefillRemindersBanner? = null
    @SerializedName("orderStatus")
    var orderStatus: OrderStatusLandingScreen? = null
        private set
    @SerializedName("temporaryMessage")
    var temporaryMessage: String? = null
        private set
    /**
     * Six sections share EntrySectionWithSubtitle: medicationList, recentRxTransfers,
     * recentOrders, refillReminders, remindersToTake and chatWithKP.
     */
    @SerializedName("medicationList")
    var medicationList: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("recentRxTransfers")
    var recentRxTransfers: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("recentOrders")
    var recentOrders: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("refillReminders")
    var refillReminders: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("remindersToTake")
    var remindersToTake: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("chatWithKP")
    var chatWithKP: EntrySectionWithSubtitle? = null
        private set
    @SerializedName("rxReadyForPickUp")
    var rxReadyForPickUp: RxReadyForPickup? = null
        private set
    @SerializedName("hormonalContraception")
    var hormonalContraception: BottomEntryLink? = null
        private set
    /**
     * The reference check comes first, then the is-check, then all 24 fields in declaration order,
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacyLandingScreen) return false
        if (screenTitle != other.screenTitle) return false
        if (proxyDropDownLabel != other.proxyDropDownLabel) return false
        if (singleItemAttentionMsg != other.singleItemAttentionMsg) return false
        if (multipleItemsAttentionMsg != other.multipleItemsAttentionMsg) return false
        if (orderStatusBadgeAccessLabel != other.orderStatusBadgeAccessLabel) return false
        if (orderStatusChevronAccessLabel != other.orderStatusChevronAccessLabel) return false
        // Kotlin's != on nullable values is null-safe. It is false when both sides are null, and
        // otherwise calls the nested type's own equals.
        if (findPharmacy != other.findPharmacy) return false
        if (findbyRx != other.findbyRx) return false
        if (transferRx != other.transferRx) return false
        if (managePaymentMethods != other.managePaymentMethods) return false
        if (manageDeliveryAddress != other.manageDeliveryAddress) return false
        if (readyToFill != other.readyToFill) return false
        if (remindersToTakeBannerLandingScrren != other.remindersToTakeBannerLandingScrren) return false
        if (refillRemindersBanner != other.refillRemindersBanner) return false
        if (orderStatus != other.orderStatus) return false
        if (temporaryMessage != other.temporaryMessage) return false
        if (medicationList != other.medicationList) return false
        if (recentRxTransfers != other.recentRxTransfers) return false
        if (recentOrders != other.recentOrders) return false
        if (refillReminders != other.refillReminders) return false
        if (remindersToTake != other.remindersToTake) return false
        if (chatWithKP != other.chatWithKP) return false
        if (rxReadyForPickUp != other.rxReadyForPickUp) return false
        if (hormonalContraception != other.hormonalContraception) return false
        return true
    }
    /**
     * The same 24 fields as equals, combined with the multiply-by-31 scheme, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + proxyDropDownLabel.hashCode()
        result = 31 * result + singleItemAttentionMsg.hashCode()
        result = 31 * result + multipleItemsAttentionMsg.hashCode()
        result = 31 * result + orderStatusBadgeAccessLabel.hashCode()
        result = 31 * result + orderStatusChevronAccessLabel.hashCode()
        // A null section adds 0. If findPharmacy is null, this step leaves result at 31 times its
        // previous value.
        result = 31 * result + (findPharmacy?.hashCode() ?: 0)
        result = 31 * result + (findbyRx?.hashCode() ?: 0)
        result = 31 * result + (transferRx?.hashCode() ?: 0)
        result = 31 * result + (managePaymentMethods?.hashCode() ?: 0)
        result = 31 * result + (manageDeliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (readyToFill?.hashCode() ?: 0)
        result = 31 * result + (remindersToTakeBannerLandingScrren?.hashCode() ?: 0)
        result = 31 * result + (refillRemindersBanner?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (temporaryMessage?.hashCode() ?: 0)
        result = 31 * result + (medicationList?.hashCode() ?: 0)
        result = 31 * result + (recentRxTransfers?.hashCode() ?: 0)
        result = 31 * result + (recentOrders?.hashCode() ?: 0)
        result = 31 * result + (refillReminders?.hashCode() ?: 0)
        result = 31 * result + (remindersToTake?.hashCode() ?: 0)
        result = 31 * result + (chatWithKP?.hashCode() ?: 0)
        result = 31 * result + (rxReadyForPickUp?.hashCode() ?: 0)
        result = 31 * result + (hormonalContraception?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects appear through their own toString, and absent sections print as "null". Any
     * unset lateinit label makes this throw.
     */
    override fun toString(): String {
        return "PharmacyLandingScreen(screenTitle=$screenTitle, proxyDropDownLabel=$proxyDropDownLabel, singleItemAttentionMsg=$singleItemAttentionMsg, multipleItemsAttentionMsg=$multipleItemsAttentionMsg, orderStatusBadgeAccessLabel=$orderStatusBadgeAccessLabel, orderStatusChevronAccessLabel=$orderStatusChevronAccessLabel, findPharmacy=$findPharmacy, findbyRx=$findbyRx, transferRx=$transferRx, managePaymentMethods=$managePaymentMethods, manageDeliveryAddress=$manageDeliveryAddress, readyToFill=$readyToFill, remindersToTakeBannerLandingScrren=$remindersToTakeBannerLandingScrren, refillRemindersBanner=$refillRemindersBanner, orderStatus=$orderStatus, temporaryMessage=$temporaryMessage, medicationList=$medicationList, recentRxTransfers=$recentRxTransfers, recentOrders=$recentOrders, refillReminders=$refillReminders, remindersToTake=$remindersToTake, chatWithKP=$chatWithKP, rxReadyForPickUp=$rxReadyForPickUp, hormonalContraception=$hormonalContraception)"
    }


}
