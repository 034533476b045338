/*
 * Holds the text content of the pharmacy order status screens, filled by Gson from JSON whose keys
 * are the strings in each SerializedName annotation. Gson uses the implicit no-argument
 * constructor and then writes the fields by reflection, so the private setters only stop other
 * Kotlin code from assigning them after parsing. Every lateinit property must come from the JSON:
 * a missing key or a JSON null leaves it unset, and the first read throws
 * UninitializedPropertyAccessException. Only the four nullable properties near the end may be
 * absent, and equals, hashCode and toString read every property.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.PaymentInfoContent

/**
 * Instances change only through deserialization and compare by value over all fields, so two
 * parses of the same JSON give equal objects with equal hashes, provided the nested types also
 * compare by value.
 */
class OrderStatusContent {
    /**
     * Gson builds this map from a JSON object, one entry per property of that object; map equality
     * in equals ignores entry order but compares every key and each value through
     * OrderStatusObject's own equals.
     */
    @SerializedName("digitalOrderStatus")
    lateinit var digitalOrderStatusMap: Map<String, OrderStatusObject>
        private set

    /**
     * This and the next four properties are nested JSON objects parsed into their own types, so
     * equality here depends on how those types implement equals and hashCode.
     */
    @SerializedName("orderTitle")
    lateinit var orderTitle: OrderTitle
        private set

    @SerializedName("orderSteps")
    lateinit var orderSteps: OrderSteps
        private set

    @SerializedName("mailOrderTypes")
    lateinit var mailOrderTypes: MailOrderTypes
        private set

    @SerializedName("rxStatus")
    lateinit var rxStatus: RxStatus
        private set

    @SerializedName("rxStatusDetail")
    lateinit var rxStatusDetail: RxStatusDetail
        private set

    /**
     * The String properties match their JSON keys through the annotation, not the Kotlin name, so
     * a property can be renamed freely while the annotation value must stay as the JSON spells it.
     */
    @SerializedName("trackingInformationTitle")
    lateinit var trackingInformationTitle: String
        private set

    @SerializedName("trackingInformationTitleADA")
    lateinit var trackingInformationTitleADA: String
        private set

    @SerializedName("orderSubmittedBy")
    lateinit var orderSubmittedBy: String
        private set

    @SerializedName("orderSubmittedOn")
    lateinit var orderSubmittedOn: String
        private set

    @SerializedName("pickUpCodeTitle")
    lateinit var pickUpCodeTitle: String
        private set

    @SerializedName("pickUpCodeTitleADA")
    lateinit var pickUpCodeTitleADA: String
        private set

    @SerializedName("rxDetailsIconADA")
    lateinit var rxDetailsIconADA: String
        private set

    @SerializedName("orderDetailsTitle")
    lateinit var orderDetailsTitle: String
        private set

    @SerializedName("orderDetailsTitleADA")
    lateinit var orderDetailsTitleADA: String
        private set

    /**
     * Private with no getter, so nothing outside this class can read it, yet it still takes part
     * in equals, hashCode and toString; the same holds for every private lateinit here.
     */
    @SerializedName("viewMoreTitle")
    private lateinit var viewMoreTitle: String

    @SerializedName("viewMoreTitleADA")
    private lateinit var viewMoreTitleADA: String

    @SerializedName("notificationsTitle")
    private lateinit var notificationsTitle: String

    @SerializedName("sendByMailText")
    lateinit var sendByMailText: String
        private set

    /**
     * The JSON key nddText differs from the property name, which works only because Gson reads the
     * annotation value.
     */
    @SerializedName("nddText")
    lateinit var nextDayDeliveryText: String
        private set

    /**
     * Same pattern: the key sddText feeds sameDayDeliveryText.
     */
    @SerializedName("sddText")
    lateinit var sameDayDeliveryText: String
        private set

    /**
     * The key ends in Ada while the property ends in ADA; Gson compares names case-sensitively, so
     * the key spelling must stay exactly as the JSON has it.
     */
    @SerializedName("rxErrorIconAda")
    lateinit var rxErrorIconADA: String
        private set

    @SerializedName("rxConsumer")
    lateinit var rxConsumer: String
        private set

    @SerializedName("rxConsumerForSomeoneElse")
    lateinit var rxConsumerForSomeoneElse: String
        private set

    @SerializedName("nonDigitalOrderTitle")
    lateinit var nonDigitalOrderTitle: String
        private set

    @SerializedName("pharmacyHours")
    lateinit var pharmacyHours: String
        private set

    @SerializedName("pharmacyPhone")
    lateinit var pharmacyPhone: String
        private set

    @SerializedName("refillTooSoonWithoutDate")
    private lateinit var refillTooSoonWithoutDate: String

    @SerializedName("recentOrdersScreenTitle")
    lateinit var recentOrdersScreenTitle: String
        private set

    /**
     * Apart from escriptOrderMessage, this and the payment method, pay at pharmacy, health
     * payment, estimated total and due at pharmacy labels that follow are private: parsed and
     * compared but not exposed.
     */
    @SerializedName("paymentMethodTitle")
    private lateinit var paymentMethodTitle: String

    @SerializedName("escriptOrderMessage")
    lateinit var escriptOrderMessage: String
        private set

    @SerializedName("paymentMethodType")
    private lateinit var paymentMethodType: String

    @SerializedName("payAtPharmacyTitle")
    private lateinit var payAtPharmacyTitle: String

    @SerializedName("healthPaymentSubtitle")
    private lateinit var healthPaymentSubtitle: String

    @SerializedName("healthPaymentTitle")
    private lateinit var healthPaymentTitle: String

    @SerializedName("estimatedTotalTitle")
    private lateinit var estimatedTotalTitle: String

    @SerializedName("estimatedTotalSubTitle")
    private lateinit var estimatedTotalSubTitle: String

    @SerializedName("dueAtPharmacyTitle")
    private lateinit var dueAtPharmacyTitle: String

    /**
     * Returned by noOrdersTitle when its flag is false.
     */
    @SerializedName("noRecentOrdersMessage")
    lateinit var noRecentOrdersMessage: String
        private set

    /**
     * Returned by noOrdersTitle instead of noRecentOrdersMessage when its flag is true.
     */
    @SerializedName("noRecentMocaOrdersMessage")
    lateinit var noRecentMocaOrdersMessage: String
        private set

    @SerializedName("recentOrdersFailureMessage")
    lateinit var recentOrdersFailureMessage: String
        private set

    @SerializedName("recentOrdersFailureSubMessage")
    lateinit var recentOrdersFailureSubMessage: String
        private set
    /**
     * Private payment labels run from here to fixPaymentIssue; copayLabel after them has a public
     * getter.
     */
    @SerializedName("cardDetails")
    private lateinit var cardDetails: String

    @SerializedName("paymentDeclinedError")
    private lateinit var paymentDeclinedError: String

    @SerializedName("paymentExpiredError")
    private lateinit var paymentExpiredError: String

    @SerializedName("totalLabel")
    private lateinit var totalLabel: String

    @SerializedName("fixPaymentIssue")
    private lateinit var fixPaymentIssue: String

    @SerializedName("copayLabel")
    lateinit var copayLabel: String
        private set

    /**
     * Nullable with a null default, so a missing key leaves null instead of an unset property that
     * throws on read; callers must handle null.
     */
    @SerializedName("paymentInformation")
    var paymentInformation: PaymentInfoContent? = null
        private set

    /**
     * Same optional pattern as paymentInformation, applying to this and the next two strings.
     */
    @SerializedName("paymentResolvedTitle")
    var paymentResolvedTitle: String? = null
        private set

    @SerializedName("paymentResolvedSubTitle")
    var paymentResolvedSubTitle: String? = null
        private set

    @SerializedName("paymentResolvedNotificationNotEnrolledSubtitle")
    var paymentResolvedNotificationNotEnrolledSubtitle: String? = null
        private set

    /**
     * The JSON key carries an android prefix that the property name drops; keep the key as written
     * when renaming.
     */
    @SerializedName("androidMapMarkerADA")
    lateinit var mapMarkerADA: String
        private set

    /**
     * Walks every property in declaration order and returns false at the first difference. If any
     * lateinit property is unset on either object, the comparison throws instead of returning
     * false. A property added to the class must also be added here, in hashCode and in toString,
     * or objects differing only in it would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance: equal without reading any field, so this path never throws.
        if (this === other) return true
        // Rejects null and other types; the class is final, so only exact OrderStatusContent
        // instances pass.
        if (other !is OrderStatusContent) return false
        if (digitalOrderStatusMap != other.digitalOrderStatusMap) return false
        if (orderTitle != other.orderTitle) return false
        if (orderSteps != other.orderSteps) return false
        if (mailOrderTypes != other.mailOrderTypes) return false
        if (rxStatus != other.rxStatus) return false
        if (rxStatusDetail != other.rxStatusDetail) return false
        if (trackingInformationTitle != other.trackingInformationTitle) return false
        if (trackingInformationTitleADA != other.trackingInformationTitleADA) return false
        if (orderSubmittedBy != other.orderSubmittedBy) return false
        if (orderSubmittedOn != other.orderSubmittedOn) return false
        if (pickUpCodeTitle != other.pickUpCodeTitle) return false
        if (pickUpCodeTitleADA != other.pickUpCodeTitleADA) return false
        if (rxDetailsIconADA != other.rxDetailsIconADA) return false
        if (orderDetailsTitle != other.orderDetailsTitle) return false
        if (orderDetailsTitleADA != other.orderDetailsTitleADA) return false
        // Private properties are compared like public ones, so a change to any of them makes two
        // contents unequal.
        if (viewMoreTitle != other.viewMoreTitle) return false
        if (viewMoreTitleADA != other.viewMoreTitleADA) return false
        if (notificationsTitle != other.notificationsTitle) return false
        if (sendByMailText != other.sendByMailText) return false
        if (nextDayDeliveryText != other.nextDayDeliveryText) return false
        if (sameDayDeliveryText != other.sameDayDeliveryText) return false
        if (rxErrorIconADA != other.rxErrorIconADA) return false
        if (rxConsumer != other.rxConsumer) return false
        if (rxConsumerForSomeoneElse != other.rxConsumerForSomeoneElse) return false
        if (nonDigitalOrderTitle != other.nonDigitalOrderTitle) return false
        if (pharmacyHours != other.pharmacyHours) return false
        if (pharmacyPhone != other.pharmacyPhone) return false
        if (refillTooSoonWithoutDate != other.refillTooSoonWithoutDate) return false
        if (recentOrdersScreenTitle != other.recentOrdersScreenTitle) return false
        if (paymentMethodTitle != other.paymentMethodTitle) return false
        if (escriptOrderMessage != other.escriptOrderMessage) return false
        if (paymentMethodType != other.paymentMethodType) return false
        if (payAtPharmacyTitle != other.payAtPharmacyTitle) return false
        if (healthPaymentSubtitle != other.healthPaymentSubtitle) return false
        if (healthPaymentTitle != other.healthPaymentTitle) return false
        if (estimatedTotalTitle != other.estimatedTotalTitle) return false
        if (estimatedTotalSubTitle != other.estimatedTotalSubTitle) return false
        if (dueAtPharmacyTitle != other.dueAtPharmacyTitle) return false
        if (noRecentOrdersMessage != other.noRecentOrdersMessage) return false
        if (noRecentMocaOrdersMessage != other.noRecentMocaOrdersMessage) return false
        if (recentOrdersFailureMessage != other.recentOrdersFailureMessage) return false
        if (recentOrdersFailureSubMessage != other.recentOrdersFailureSubMessage) return false
        if (cardDetails != other.cardDetails) return false
        if (paymentDeclinedError != other.paymentDeclinedError) return false
        if (paymentExpiredError != other.paymentExpiredError) return false
        if (totalLabel != other.totalLabel) return false
        if (fixPaymentIssue != other.fixPaymentIssue) return false
        if (copayLabel != other.copayLabel) return false
        // != on nullable values is null-safe: two nulls count as equal, null against a value does
        // not.
        if (paymentInformation != other.paymentInformation) return false
        if (paymentResolvedTitle != other.paymentResolvedTitle) return false
        if (paymentResolvedSubTitle != other.paymentResolvedSubTitle) return false
        if (paymentResolvedNotificationNotEnrolledSubtitle != other.paymentResolvedNotificationNotEnrolledSubtitle) return false
        // The last property decides the result directly rather than through another early return.
        return mapMarkerADA == other.mapMarkerADA
    }

    /**
     * Folds each property's hash into result as 31 * result + hash, in the same order as equals,
     * and Int overflow simply wraps. For two properties hashing to 5 and 7 the fold gives 31 * 5 +
     * 7 = 162, while the reverse order gives 31 * 7 + 5 = 222, so the order of these lines changes
     * the value. It covers exactly the properties equals compares, which keeps equal objects at
     * equal hashes.
     */
    override fun hashCode(): Int {
        // Seeded with the first property's hash, not with a constant.
        var result = digitalOrderStatusMap.hashCode()
        result = 31 * result + orderTitle.hashCode()
        result = 31 * result + orderSteps.hashCode()
        result = 31 * result + mailOrderTypes.hashCode()
        result = 31 * result + rxStatus.hashCode()
        result = 31 * result + rxStatusDetail.hashCode()
        result = 31 * result + trackingInformationTitle.hashCode()
        result = 31 * result + trackingInformationTitleADA.hashCode()
        result = 31 * result + orderSubmittedBy.hashCode()
        result = 31 * result + orderSubmittedOn.hashCode()
        result = 31 * result + pickUpCodeTitle.hashCode()
        result = 31 * result + pickUpCodeTitleADA.hashCode()
        result = 31 * result + rxDetailsIconADA.hashCode()
        result = 31 * result + orderDetailsTitle.hashCode()
        result = 31 * result + orderDetailsTitleADA.hashCode()
        result = 31 * result + viewMoreTitle.hashCode()
        result = 31 * result + viewMoreTitleADA.hashCode()
        result = 31 * result + notificationsTitle.hashCode()
        result = 31 * result + sendByMailText.hashCode()
        result = 31 * result + nextDayDeliveryText.hashCode()
        result = 31 * result + sameDayDeliveryText.hashCode()
        result = 31 * result + rxErrorIconADA.hashCode()
        result = 31 * result + rxConsumer.hashCode()
        result = 31 * result + rxConsumerForSomeoneElse.hashCode()
        result = 31 * result + nonDigitalOrderTitle.hashCode()
        result = 31 * result + pharmacyHours.hashCode()
        result = 31 * result + pharmacyPhone.hashCode()
        result = 31 * result + refillTooSoonWithoutDate.hashCode()
        result = 31 * result + recentOrdersScreenTitle.hashCode()
        result = 31 * result + paymentMethodTitle.hashCode()
        result = 31 * result + escriptOrderMessage.hashCode()
        result = 31 * result + paymentMethodType.hashCode()
        result = 31 * result + payAtPharmacyTitle.hashCode()
        result = 31 * result + healthPaymentSubtitle.hashCode()
        result = 31 * result + healthPaymentTitle.hashCode()
        result = 31 * result + estimatedTotalTitle.hashCode()
        result = 31 * result + estimatedTotalSubTitle.hashCode()
        result = 31 * result + dueAtPharmacyTitle.hashCode()
        result = 31 * result + noRecentOrdersMessage.hashCode()
        result = 31 * result + noRecentMocaOrdersMessage.hashCode()
        result = 31 * result + recentOrdersFailureMessage.hashCode()
        result = 31 * result + recentOrdersFailureSubMessage.hashCode()
        result = 31 * result + cardDetails.hashCode()
        result = 31 * result + paymentDeclinedError.hashCode()
        result = 31 * result + paymentExpiredError.hashCode()
        result = 31 * result + totalLabel.hashCode()
        result = 31 * result + fixPaymentIssue.hashCode()
        result = 31 * result + copayLabel.hashCode()
        // A null nullable property contributes 0, matching equals, where two nulls are equal.
        result = 31 * result + (paymentInformation?.hashCode() ?: 0)
        result = 31 * result + (paymentResolvedTitle?.hashCode() ?: 0)
        result = 31 * result + (paymentResolvedSubTitle?.hashCode() ?: 0)
        result = 31 * result + (paymentResolvedNotificationNotEnrolledSubtitle?.hashCode() ?: 0)
        // Last fold step; after overflow the returned value may be negative, which hash-based
        // collections accept.
        result = 31 * result + mapMarkerADA.hashCode()
        return result
    }

    /**
     * Prints every property, private ones included, as name=value pairs in declaration order; an
     * unset lateinit property makes the call throw, so logging a partially parsed object fails
     * instead of printing.
     */
    override fun toString(): String =
        "OrderStatusContent(digitalOrderStatusMap=$digitalOrderStatusMap, orderTitle=$orderTitle, " +
            "orderSteps=$orderSteps, mailOrderTypes=$mailOrderTypes, rxStatus=$rxStatus, " +
            "rxStatusDetail=$rxStatusDetail, trackingInformationTitle=$trackingInformationTitle, " +
            "trackingInformationTitleADA=$trackingInformationTitleADA, orderSubmittedBy=$orderSubmittedBy, " +
            "orderSubmittedOn=$orderSubmittedOn, pickUpCodeTitle=$pickUpCodeTitle, " +
            "pickUpCodeTitleADA=$pickUpCodeTitleADA, rxDetailsIconADA=$rxDetailsIconADA, " +
            "orderDetailsTitle=$orderDetailsTitle, orderDetailsTitleADA=$orderDetailsTitleADA, " +
            "viewMoreTitle=$viewMoreTitle, viewMoreTitleADA=$viewMoreTitleADA, " +
            "notificationsTitle=$notificationsTitle, sendByMailText=$sendByMailText, " +
            "nextDayDeliveryText=$nextDayDeliveryText, sameDayDeliveryText=$sameDayDeliveryText, " +
            "rxErrorIconADA=$rxErrorIconADA, rxConsumer=$rxConsumer, " +
            "rxConsumerForSomeoneElse=$rxConsumerForSomeoneElse, nonDigitalOrderTitle=$nonDigitalOrderTitle, " +
            "pharmacyHours=$pharmacyHours, pharmacyPhone=$pharmacyPhone, " +
            "refillTooSoonWithoutDate=$refillTooSoonWithoutDate, recentOrdersScreenTitle=$recentOrdersScreenTitle, " +
            "paymentMethodTitle=$paymentMethodTitle, escriptOrderMessage=$escriptOrderMessage, " +
            "paymentMethodType=$paymentMethodType, payAtPharmacyTitle=$payAtPharmacyTitle, " +
            "healthPaymentSubtitle=$healthPaymentSubtitle, healthPaymentTitle=$healthPaymentTitle, " +
            "estimatedTotalTitle=$estimatedTotalTitle, estimatedTotalSubTitle=$estimatedTotalSubTitle, " +
            "dueAtPharmacyTitle=$dueAtPharmacyTitle, noRecentOrdersMessage=$noRecentOrdersMessage, " +
            "noRecentMocaOrdersMessage=$noRecentMocaOrdersMessage, " +
            "recentOrdersFailureMessage=$recentOrdersFailureMessage, " +
            "recentOrdersFailureSubMessage=$recentOrdersFailureSubMessage, cardDetails=$cardDetails, " +
            "paymentDeclinedError=$paymentDeclinedError, paymentExpiredError=$paymentExpiredError, " +
            "totalLabel=$totalLabel, fixPaymentIssue=$fixPaymentIssue, copayLabel=$copayLabel, " +
            "paymentInformation=$paymentInformation, paymentResolvedTitle=$paymentResolvedTitle, " +
            "paymentResolvedSubTitle=$paymentResolvedSubTitle, " +
            "paymentResolvedNotificationNotEnrolledSubtitle=$paymentResolvedNotificationNotEnrolledSubtitle, " +
            "mapMarkerADA=$mapMarkerADA)"
}
