/*
 * Holds the text strings for an order-by-prescription-number screen, filled from JSON by Gson
 * through the key names in the SerializedName annotations. The class has no behaviour of its own:
 * callers read each property and must handle null, because any string can be absent. Most labels
 * come in pairs, a plain string and a companion with the ADA suffix, and each half of a pair is
 * read from its own key. Adding a string needs a new nullable property with a matching key here.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, which Gson
 * can use; a key missing from the JSON therefore leaves its property null, and an explicit JSON
 * null does the same. Each SerializedName key equals its property name, so a property can be
 * renamed without changing the JSON key it reads, as long as the annotation is kept. Key matching
 * is case-sensitive, so someonelseMemberADA and unSelectedMemberADA must keep that exact spelling
 * to be read.
 */
data class OrderByRxScreenResponse(
    @SerializedName("addToCartButton")
    val addToCartButton: String? = null,
    @SerializedName("addToCartButtonADA")
    val addToCartButtonADA: String? = null,
    @SerializedName("addToOrderButton")
    val addToOrderButton: String? = null,
    @SerializedName("addToOrderButtonADA")
    val addToOrderButtonADA: String? = null,
    @SerializedName("asNeeded")
    val asNeeded: String? = null,
    @SerializedName("calculateCopayTitle")
    val calculateCopayTitle: String? = null,
    @SerializedName("calculateCopayTitleADA")
    val calculateCopayTitleADA: String? = null,
    @SerializedName("detailsIconADA")
    val detailsIconADA: String? = null,
    @SerializedName("dropDownImageADA")
    val dropDownImageADA: String? = null,
    @SerializedName("drugImageADA")
    val drugImageADA: String? = null,
    @SerializedName("footerInfoHelpRxOrder")
    val footerInfoHelpRxOrder: String? = null,
    @SerializedName("forLabel")
    val forLabel: String? = null,
    @SerializedName("headerInfoRxOrder")
    val headerInfoRxOrder: String? = null,
    @SerializedName("lastCopayTitleRxOrder")
    val lastCopayTitleRxOrder: String? = null,
    @SerializedName("lastCopayTitleRxOrderADA")
    val lastCopayTitleRxOrderADA: String? = null,
    @SerializedName("lastRefilledOn")
    val lastRefilledOn: String? = null,
    @SerializedName("mrnNumberLabel")
    val mrnNumberLabel: String? = null,
    @SerializedName("navigationBackLabel")
    val navigationBackLabel: String? = null,
    @SerializedName("navigationBackLabelADA")
    val navigationBackLabelADA: String? = null,
    @SerializedName("rarPrescriptionMessage")
    val rarPrescriptionMessage: String? = null,
    @SerializedName("removeFromOrderButton")
    val removeFromOrderButton: String? = null,
    @SerializedName("removeFromOrderButtonADA")
    val removeFromOrderButtonADA: String? = null,
    @SerializedName("removeFromCartButton")
    val removeFromCartButton: String? = null,
    @SerializedName("removeFromCartButtonADA")
    val removeFromCartButtonADA: String? = null,
    @SerializedName("rxNumberLabel")
    val rxNumberLabel: String? = null,
    @SerializedName("screenTitle")
    val screenTitle: String? = null,
    @SerializedName("searchButton")
    val searchButton: String? = null,
    @SerializedName("searchButtonADA")
    val searchButtonADA: String? = null,
    @SerializedName("selectMemberTitle")
    val selectMemberTitle: String? = null,
    @SerializedName("selectedMemberADA")
    val selectedMemberADA: String? = null,
    @SerializedName("someonelseMemberADA")
    val someonelseMemberADA: String? = null,
    @SerializedName("unSelectedMemberADA")
    val unSelectedMemberADA: String? = null,
    @SerializedName("unableToRetrieve")
    val unableToRetrieve: String? = null,
    @SerializedName("rxNumberNotFoundTitle")
    val rxNumberNotFoundTitle: String? = null,
    @SerializedName("rxNumberNotFoundDescription")
    val rxNumberNotFoundDescription: String? = null,
    @SerializedName("attentionIconADA")
    val attentionIconADA: String? = null,
    @SerializedName("footerInfoHelpRxOrderADA")
    val footerInfoHelpRxOrderADA: String? = null

)
