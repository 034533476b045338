/*
 * Holds the screen text and limits for the delivery address add and edit form, filled by Gson from
 * JSON keys that match each property name. The fields fall into groups for street, city, state and
 * zip code input, then a default-address checkbox, the button titles and the remove address
 * prompt. Three properties are Int counts (maxStreetTextCount, maxCityTextCount,
 * zipCodeTextCount); all others are Strings. The class only carries values: it does no checks, so
 * any length limit or error message takes effect only where other code reads it.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Many visible strings have a companion property ending in ADA, for example saveButtonTitle with
 * saveButtonTitleADA, so the two must be kept in step when text changes. Only
 * checkboxDefaultAddressTitle and removeAddressTitle are var, so those two alone can be reassigned
 * after parsing; the rest stay fixed unless copy() builds a new instance.
 */
data class AddUpdateAddressScreenAemContent(

    // Enter Delivery Address
    @SerializedName("backDeliveryAddressADA")
    val backDeliveryAddressADA: String,

    @SerializedName("editDeliveryAddress")
    val editDeliveryAddress: String,

    @SerializedName("newDeliveryAddress")
    val newDeliveryAddress: String,

    // Street Address
    @SerializedName("streetAddressLabel")
    val streetAddressLabel: String,

    @SerializedName("streetAddressValidationError")
    val streetAddressValidationError: String,

    @SerializedName("editStreetADA")
    val editStreetADA: String,

    @SerializedName("maxStreetTextCount")
    val maxStreetTextCount: Int,

    @SerializedName("editStreetCounterADA")
    val editStreetCounterADA: String,

    @SerializedName("editStreetHelperText")
    val editStreetHelperText: String,

    // City Address
    @SerializedName("cityAddressLabel")
    val cityAddressLabel: String,

    @SerializedName("maxCityTextCount")
    val maxCityTextCount: Int,

    @SerializedName("editCityADA")
    val editCityADA: String,

    @SerializedName("cityValidationError")
    val cityValidationError: String,

    @SerializedName("editCityCounterADA")
    val editCityCounterADA: String,

    @SerializedName("editCityHelperText")
    val editCityHelperText: String,

    // State Select
    @SerializedName("stateAddressLabel")
    val stateAddressLabel: String,

    @SerializedName("editStateADA")
    val editStateADA: String,

    @SerializedName("stateValidationError")
    val stateValidationError: String,

    @SerializedName("editStateDropdownHelper")
    val editStateDropdownHelper: String,

    // Zip Code
    @SerializedName("zipCodeLabel")
    val zipCodeLabel: String,

    @SerializedName("editZIPCodeADA")
    val editZIPCodeADA: String,

    @SerializedName("zipCodeValidationError")
    val zipCodeValidationError: String,

    @SerializedName("editZIPCodeHelperText")
    val editZIPCodeHelperText: String,

    @SerializedName("editZIPCodeErrorText")
    val editZIPCodeErrorText: String,

    @SerializedName("checkboxDefaultAddressTitle")
    var checkboxDefaultAddressTitle: String,

    @SerializedName("selectedCheckboxADA")
    val selectedCheckboxADA: String,

    @SerializedName("unselectedCheckboxADA")
    val unselectedCheckboxADA: String,
    @SerializedName("addButtonTitle")
    val addButtonTitle: String,
    @SerializedName("addButtonTitleADA")
    val addButtonTitleADA: String,
    @SerializedName("saveButtonTitle")
    val saveButtonTitle: String,
    @SerializedName("saveButtonTitleADA")
    val saveButtonTitleADA: String,
    @SerializedName("cancelButtonTitle")
    val cancelButtonTitle: String,
    @SerializedName("okButtonTitle")
    val okButtonTitle: String,
    @SerializedName("removeAddressTitle")
    var removeAddressTitle: String,
    @SerializedName("removeButtonHeading")
    val removeButtonHeading: String,
    @SerializedName("cancel")
    val cancel: String,
    @SerializedName("cancelADA")
    val cancelADA: String,
    @SerializedName("zipCodeTextCount")
    val zipCodeTextCount: Int,
    @SerializedName("validationNote")
    val validationNote: String,
    @SerializedName("allFieldsRequired")
    val allFieldsRequired: String,
    @SerializedName("invalidCharacterErrorMessage")
    val invalidCharacterErrorMessage: String
)
