/*
 * Models the content shown on a review-order screen as Gson parses it from one JSON object. The
 * content is many display strings, most of them paired with an accessibility variant, plus one
 * nested HpaContentResponse object. All fields but deliveryExpiredLinkAda are private with no
 * getters, so the class mainly serves as a value to compare, hash and print. equals, hashCode and
 * toString each walk every constructor field in the same order, and a field added to the
 * constructor must be added to all three to keep equal instances hashing alike.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HpaContentResponse

class ReviewOrderScreenResponse(
    @field:SerializedName("title") private val title: String,
    @field:SerializedName("titleADA") private val titleADA: String,
    @field:SerializedName("hpa") private val hpaContent: HpaContentResponse,
    @field:SerializedName("systemErrorTitle") private val systemErrorTitle: String,
    @field:SerializedName("systemErrorSubtitle") private val systemErrorSubtitle: String,
    @field:SerializedName("okButtonTitle") private val okButtonTitle: String,
    @field:SerializedName("updatePaymentButton") private val updatePaymentButton: String,
    @field:SerializedName("updatePaymentButtonADA") private val updatePaymentButtonADA: String,
    @field:SerializedName("updateContactInfoButton") private val updateContactInfoButton: String,
    @field:SerializedName("updateContactInfoButtonADA") private val updateContactInfoButtonADA: String,
    @field:SerializedName("attentionAda") private val attentionAda: String,
    @field:SerializedName("sddExpiredErrorMessage") private val sddExpiredErrorMessage: String,
    @field:SerializedName("sddExpiredLinkText") private val sddExpiredLinkText: String,
    @field:SerializedName("sddExpiredLinkAda") private val sddExpiredLinkAda: String,
    @JvmField val deliveryExpiredLinkAda: String,
    @field:SerializedName("sameDayDeliveryHeaderText") private val sameDayDeliveryHeaderText: String,
    @field:SerializedName("sameDayDeliveryAdditionalFeeText") private val sameDayDeliveryAdditionalFeeText: String,
    @field:SerializedName("additionalFeeDisclaimerText") private val additionalFeeDisclaimerText: String,
    @field:SerializedName("nddExpiredErrorMessage") private val nddExpiredErrorMessage: String,
    @field:SerializedName("nddExpiredLinkText") private val nddExpiredLinkText: String,
    @field:SerializedName("nddExpiredLinkAda") private val nddExpiredLinkAda: String,
    @field:SerializedName("deliveryFeeWaiverDisclaimerText") private val deliveryFeeWaiverDisclaimerText: String,
    @field:SerializedName("paymentInfoMissingADA") private val paymentInfoMissingADA: String,
    @field:SerializedName("paymentInfoNotSelected") private val paymentInfoNotSelected: String,
    @field:SerializedName("paymentInfoNotSelectedADA") private val paymentInfoNotSelectedADA: String,
    @field:SerializedName("paymentInfoExpired") private val paymentInfoExpired: String,
    @field:SerializedName("paymentInfoExpiredADA") private val paymentInfoExpiredADA: String,
    @field:SerializedName("zipCodeInfoMissing") private val zipCodeInfoMissing: String,
    @field:SerializedName("zipCodeInfoMissingADA") private val zipCodeInfoMissingADA: String,
    @field:SerializedName("selectedPaymentInfoForPickUpOrderADA") private val selectedPaymentInfoForPickUpOrderADA: String,
    @field:SerializedName("notSelectedPaymentInfoForPickUpOrderADA") private val notSelectedPaymentInfoForPickUpOrderADA: String,
    @field:SerializedName("paymentMethodTypeCardSaved") private val paymentMethodTypeCardSaved: String,
    @field:SerializedName("paymentMethodTypeCardNotSaved") private val paymentMethodTypeCardNotSaved: String,
    @field:SerializedName("paymentMethodTypeSelectedADA") private val paymentMethodTypeSelectedADA: String,
    @field:SerializedName("paymentMethodTypeNotSelectedADA") private val paymentMethodTypeNotSelectedADA: String,
    @field:SerializedName("paymentTypeCardOnlyNotSaved") private val paymentTypeCardOnlyNotSaved: String,
    @field:SerializedName("paymentTypeCardOnlyNotSelectedADA") private val paymentTypeCardOnlyNotSelectedADA: String,
    @field:SerializedName("paymentTypeCardOnlySelectedADA") private val paymentTypeCardOnlySelectedADA: String,
    @field:SerializedName("paymentTypeMessageForPickUp") private val paymentTypeMessageForPickUp: String,
    @field:SerializedName("addPaymentMethodTitle") private val addPaymentMethodTitle: String,
    @field:SerializedName("addPaymentMethodTitleADA") private val addPaymentMethodTitleADA: String,
    @field:SerializedName("selectPaymentMethodTitle") private val selectPaymentMethodTitle: String,
    @field:SerializedName("selectPaymentMethodTitleADA") private val selectPaymentMethodTitleADA: String,
    @field:SerializedName("defaultBadgeTitle") private val defaultBadgeTitle: String,
    @field:SerializedName("defaultBadgeTitleADA") private val defaultBadgeTitleADA: String,
    @field:SerializedName("paymentSystemAccessFailure") private val paymentSystemAccessFailure: String,
    @field:SerializedName("paymentErrorHeader") private val paymentErrorHeader: String,
    @field:SerializedName("noPaymentCardErrorHeader") private val noPaymentCardErrorHeader: String,
    @field:SerializedName("noPaymentCardError") private val noPaymentCardError: String,
    @field:SerializedName("noDefaultCardError") private val noDefaultCardError: String,
    @field:SerializedName("paymentCardIssueError") private val paymentCardIssueError: String
) {
    // Compares field by field and returns false at the first mismatch, so cost grows with how far
    // the two objects agree.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal to itself without any field being read.
        if (this === other) return true
        // null and objects of any other type fail this check, so equals never throws on them.
        if (other !is ReviewOrderScreenResponse) return false

        // that is the same object as other, typed as ReviewOrderScreenResponse for the field reads
        // below.
        val that = other as ReviewOrderScreenResponse

        if (title != that.title) return false
        // A visible text and its accessibility variant are compared separately. Two instances that
        // differ only in accessibility text are therefore unequal.
        if (titleADA != that.titleADA) return false
        // The nested object is compared with HpaContentResponse's own equals. If that type does
        // not override equals, two separately parsed objects never match here, and neither do the
        // outer objects.
        if (hpaContent != that.hpaContent) return false
        if (systemErrorTitle != that.systemErrorTitle) return false
        if (systemErrorSubtitle != that.systemErrorSubtitle) return false
        if (okButtonTitle != that.okButtonTitle) return false
        if (updatePaymentButton != that.updatePaymentButton) return false
        if (updatePaymentButtonADA != that.updatePaymentButtonADA) return false
        if (updateContactInfoButton != that.updateContactInfoButton) return false
        if (updateContactInfoButtonADA != that.updateContactInfoButtonADA) return false
        if (attentionAda != that.attentionAda) return false
        if (sddExpiredErrorMessage != that.sddExpiredErrorMessage) return false
        if (sddExpiredLinkText != that.sddExpiredLinkText) return false
        if (sddExpiredLinkAda != that.sddExpiredLinkAda) return false
        // deliveryExpiredLinkAda has no SerializedName, so under Gson's default naming it is
        // filled from a JSON key spelled exactly like the field. @JvmField exposes it as a public
        // Java field with no getter. It still counts toward equality like every private field.
        if (deliveryExpiredLinkAda != that.deliveryExpiredLinkAda) return false
        if (sameDayDeliveryHeaderText != that.sameDayDeliveryHeaderText) return false
        if (sameDayDeliveryAdditionalFeeText != that.sameDayDeliveryAdditionalFeeText) return false
        if (additionalFeeDisclaimerText != that.additionalFeeDisclaimerText) return false
        if (nddExpiredErrorMessage != that.nddExpiredErrorMessage) return false
        if (nddExpiredLinkText != that.nddExpiredLinkText) return false
        if (nddExpiredLinkAda != that.nddExpiredLinkAda) return false
        if (deliveryFeeWaiverDisclaimerText != that.deliveryFeeWaiverDisclaimerText) return false
        if (paymentInfoMissingADA != that.paymentInfoMissingADA) return false
        if (paymentInfoNotSelected != that.paymentInfoNotSelected) return false
        if (paymentInfoNotSelectedADA != that.paymentInfoNotSelectedADA) return false
        if (paymentInfoExpired != that.paymentInfoExpired) return false
        if (paymentInfoExpiredADA != that.paymentInfoExpiredADA) return false
        if (zipCodeInfoMissing != that.zipCodeInfoMissing) return false
        if (zipCodeInfoMissingADA != that.zipCodeInfoMissingADA) return false
        if (selectedPaymentInfoForPickUpOrderADA != that.selectedPaymentInfoForPickUpOrderADA) return false
        if (notSelectedPaymentInfoForPickUpOrderADA != that.notSelectedPaymentInfoForPickUpOrderADA) return false
        if (paymentMethodTypeCardSaved != that.paymentMethodTypeCardSaved) return false
        if (paymentMethodTypeCardNotSaved != that.paymentMethodTypeCardNotSaved) return false
        if (paymentMethodTypeSelectedADA != that.paymentMethodTypeSelectedADA) return false
        if (paymentMethodTypeNotSelectedADA != that.paymentMethodTypeNotSelectedADA) return false
        if (paymentTypeCardOnlyNotSaved != that.paymentTypeCardOnlyNotSaved) return false
        if (paymentTypeCardOnlyNotSelectedADA != that.paymentTypeCardOnlyNotSelectedADA) return false
        if (paymentTypeCardOnlySelectedADA != that.paymentTypeCardOnlySelectedADA) return false
        if (paymentTypeMessageForPickUp != that.paymentTypeMessageForPickUp) return false
        if (addPaymentMethodTitle != that.addPaymentMethodTitle) return false
        if (addPaymentMethodTitleADA != that.addPaymentMethodTitleADA) return false
        if (selectPaymentMethodTitle != that.selectPaymentMethodTitle) return false
        if (selectPaymentMethodTitleADA != that.selectPaymentMethodTitleADA) return false
        if (defaultBadgeTitle != that.defaultBadgeTitle) return false
        if (defaultBadgeTitleADA != that.defaultBadgeTitleADA) return false
        if (paymentSystemAccessFailure != that.paymentSystemAccessFailure) return false
        if (paymentErrorHeader != that.paymentErrorHeader) return false
        if (noPaymentCardErrorHeader != that.noPaymentCardErrorHeader) return false
        if (noPaymentCardError != that.noPaymentCardError) return false
        if (noDefaultCardError != that.noDefaultCardError) return false
        // This is the last field in constructor order. Reaching the return below means every field
        // matched.
        if (paymentCardIssueError != that.paymentCardIssueError) return false

        return true
    }

    // Folds every field into one Int in constructor order. Each step multiplies the running value
    // by 31 and adds the next field's hash, and overflow wraps without error. It reads exactly the
    // fields that equals compares, so instances that equals accepts always get the same hash.
    override fun hashCode(): Int {
        var result = title.hashCode()
        // With title hashing to t and titleADA to u, result becomes 31t + u here. After the next
        // line it is 961t + 31u + h, where h is hpaContent's hash.
        result = 31 * result + titleADA.hashCode()
        // This step relies on HpaContentResponse.hashCode agreeing with its equals. Otherwise two
        // equal outer objects could hash differently.
        result = 31 * result + hpaContent.hashCode()
        result = 31 * result + systemErrorTitle.hashCode()
        result = 31 * result + systemErrorSubtitle.hashCode()
        result = 31 * result + okButtonTitle.hashCode()
        result = 31 * result + updatePaymentButton.hashCode()
        result = 31 * result + updatePaymentButtonADA.hashCode()
        result = 31 * result + updateContactInfoButton.hashCode()
        result = 31 * result + updateContactInfoButtonADA.hashCode()
        result = 31 * result + attentionAda.hashCode()
        result = 31 * result + sddExpiredErrorMessage.hashCode()
        result = 31 * result + sddExpiredLinkText.hashCode()
        result = 31 * result + sddExpiredLinkAda.hashCode()
        // The public field is folded in at its constructor position like the private ones, so
        // moving it in the constructor list without moving it here and in equals keeps the
        // contract but changes every hash value.
        result = 31 * result + deliveryExpiredLinkAda.hashCode()
        result = 31 * result + sameDayDeliveryHeaderText.hashCode()
        result = 31 * result + sameDayDeliveryAdditionalFeeText.hashCode()
        result = 31 * result + additionalFeeDisclaimerText.hashCode()
        result = 31 * result + nddExpiredErrorMessage.hashCode()
        result = 31 * result + nddExpiredLinkText.hashCode()
        result = 31 * result + nddExpiredLinkAda.hashCode()
        result = 31 * result + deliveryFeeWaiverDisclaimerText.hashCode()
        result = 31 * result + paymentInfoMissingADA.hashCode()
        result = 31 * result + paymentInfoNotSelected.hashCode()
        result = 31 * result + paymentInfoNotSelectedADA.hashCode()
        result = 31 * result + paymentInfoExpired.hashCode()
        result = 31 * result + paymentInfoExpiredADA.hashCode()
        result = 31 * result + zipCodeInfoMissing.hashCode()
        result = 31 * result + zipCodeInfoMissingADA.hashCode()
        result = 31 * result + selectedPaymentInfoForPickUpOrderADA.hashCode()
        result = 31 * result + notSelectedPaymentInfoForPickUpOrderADA.hashCode()
        result = 31 * result + paymentMethodTypeCardSaved.hashCode()
        result = 31 * result + paymentMethodTypeCardNotSaved.hashCode()
        result = 31 * result + paymentMethodTypeSelectedADA.hashCode()
        result = 31 * result + paymentMethodTypeNotSelectedADA.hashCode()
        result = 31 * result + paymentTypeCardOnlyNotSaved.hashCode()
        result = 31 * result + paymentTypeCardOnlyNotSelectedADA.hashCode()
        result = 31 * result + paymentTypeCardOnlySelectedADA.hashCode()
        result = 31 * result + paymentTypeMessageForPickUp.hashCode()
        result = 31 * result + addPaymentMethodTitle.hashCode()
        result = 31 * result + addPaymentMethodTitleADA.hashCode()
        result = 31 * result + selectPaymentMethodTitle.hashCode()
        result = 31 * result + selectPaymentMethodTitleADA.hashCode()
        result = 31 * result + defaultBadgeTitle.hashCode()
        result = 31 * result + defaultBadgeTitleADA.hashCode()
        result = 31 * result + paymentSystemAccessFailure.hashCode()
        result = 31 * result + paymentErrorHeader.hashCode()
        result = 31 * result + noPaymentCardErrorHeader.hashCode()
        result = 31 * result + noPaymentCardError.hashCode()
        result = 31 * result + noDefaultCardError.hashCode()
        // This is the final fold. Because earlier fields have been multiplied by 31 many times
        // over, a change in any single field still alters the result in most cases.
        result = 31 * result + paymentCardIssueError.hashCode()
        return result
    }

    // Prints every field, private ones included, in constructor order. hpaContent is rendered
    // through its own toString.
    override fun toString(): String {
        // Each entry reads name=value followed by a comma and space, except the last, which closes
        // the parenthesis. Values appear verbatim, so long texts make the output long.
        return "ReviewOrderScreenResponse(" +
                "title=$title, " +
                "titleADA=$titleADA, " +
                "hpaContent=$hpaContent, " +
                "systemErrorTitle=$systemErrorTitle, " +
                "systemErrorSubtitle=$systemErrorSubtitle, " +
                "okButtonTitle=$okButtonTitle, " +
                "updatePaymentButton=$updatePaymentButton, " +
                "updatePaymentButtonADA=$updatePaymentButtonADA, " +
                "updateContactInfoButton=$updateContactInfoButton, " +
                "updateContactInfoButtonADA=$updateContactInfoButtonADA, " +
                "attentionAda=$attentionAda, " +
                "sddExpiredErrorMessage=$sddExpiredErrorMessage, " +
                "sddExpiredLinkText=$sddExpiredLinkText, " +
                "sddExpiredLinkAda=$sddExpiredLinkAda, " +
                "deliveryExpiredLinkAda=$deliveryExpiredLinkAda, " +
                "sameDayDeliveryHeaderText=$sameDayDeliveryHeaderText, " +
                "sameDayDeliveryAdditionalFeeText=$sameDayDeliveryAdditionalFeeText, " +
                "additionalFeeDisclaimerText=$additionalFeeDisclaimerText, " +
                "nddExpiredErrorMessage=$nddExpiredErrorMessage, " +
                "nddExpiredLinkText=$nddExpiredLinkText, " +
                "nddExpiredLinkAda=$nddExpiredLinkAda, " +
                "deliveryFeeWaiverDisclaimerText=$deliveryFeeWaiverDisclaimerText, " +
                "paymentInfoMissingADA=$paymentInfoMissingADA, " +
                "paymentInfoNotSelected=$paymentInfoNotSelected, " +
                "paymentInfoNotSelectedADA=$paymentInfoNotSelectedADA, " +
                "paymentInfoExpired=$paymentInfoExpired, " +
                "paymentInfoExpiredADA=$paymentInfoExpiredADA, " +
                "zipCodeInfoMissing=$zipCodeInfoMissing, " +
                "zipCodeInfoMissingADA=$zipCodeInfoMissingADA, " +
                "selectedPaymentInfoForPickUpOrderADA=$selectedPaymentInfoForPickUpOrderADA, " +
                "notSelectedPaymentInfoForPickUpOrderADA=$notSelectedPaymentInfoForPickUpOrderADA, " +
                "paymentMethodTypeCardSaved=$paymentMethodTypeCardSaved, " +
                "paymentMethodTypeCardNotSaved=$paymentMethodTypeCardNotSaved, " +
                "paymentMethodTypeSelectedADA=$paymentMethodTypeSelectedADA, " +
                "paymentMethodTypeNotSelectedADA=$paymentMethodTypeNotSelectedADA, " +
                "paymentTypeCardOnlyNotSaved=$paymentTypeCardOnlyNotSaved, " +
                "paymentTypeCardOnlyNotSelectedADA=$paymentTypeCardOnlyNotSelectedADA, " +
                "paymentTypeCardOnlySelectedADA=$paymentTypeCardOnlySelectedADA, " +
                "paymentTypeMessageForPickUp=$paymentTypeMessageForPickUp, " +
                "addPaymentMethodTitle=$addPaymentMethodTitle, " +
                "addPaymentMethodTitleADA=$addPaymentMethodTitleADA, " +
                "selectPaymentMethodTitle=$selectPaymentMethodTitle, " +
                "selectPaymentMethodTitleADA=$selectPaymentMethodTitleADA, " +
                "defaultBadgeTitle=$defaultBadgeTitle, " +
                "defaultBadgeTitleADA=$defaultBadgeTitleADA, " +
                "paymentSystemAccessFailure=$paymentSystemAccessFailure, " +
                "paymentErrorHeader=$paymentErrorHeader, " +
                "noPaymentCardErrorHeader=$noPaymentCardErrorHeader, " +
                "noPaymentCardError=$noPaymentCardError, " +
                "noDefaultCardError=$noDefaultCardError, " +
                "paymentCardIssueError=$paymentCardIssueError)"
    }
}
