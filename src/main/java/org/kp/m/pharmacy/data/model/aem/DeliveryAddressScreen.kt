/*
 * Carries the labels and ADA strings for the delivery-address screens, covering choosing, adding,
 * editing, removing, setting a default and managing addresses. Gson builds it from one JSON
 * object, matching each key to its SerializedName string. The class only holds values and has no
 * logic, so a screen that reads it takes just the string it needs.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string here is spelled like its property, but Gson matches the annotation
 * and not the property name. A property can therefore be renamed in Kotlin without touching the
 * JSON, while editing an annotation changes which key is read. Keys are matched case by case, and
 * some use an ADA suffix while others use Ada, so each must stay as the JSON spells it. Gson does
 * not enforce Kotlin's non-null types, so a key missing from the JSON leaves that String null at
 * run time.
 */
data class DeliveryAddressScreen(
    @SerializedName("addNewAddressLinkAda") val addNewAddressLinkAda: String,
    @SerializedName("addNewAddressLinkText") val addNewAddressLinkText: String,
    @SerializedName("cancelText") val cancelText: String,
    @SerializedName("deliverToHeader") val deliverToHeader: String,
    @SerializedName("deliveryAddressNotSelectedAda") val deliveryAddressNotSelectedAda: String,
    @SerializedName("deliveryAddressSelectedAda") val deliveryAddressSelectedAda: String,
    @SerializedName("editText") val editText: String,
    @SerializedName("editTextAda") val editTextAda: String,
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("useThisAddressLinkAda") val useThisAddressLinkAda: String,
    @SerializedName("useThisAddressLinkText") val useThisAddressLinkText: String,
    @SerializedName("noAddressErrorTitle") val noAddressErrorTitle: String,
    @SerializedName("addDeliveryAddressButton") val addDeliveryAddressButton: String,
    @SerializedName("addDeliveryAddressButtonADA") val addDeliveryAddressButtonADA: String,
    @SerializedName("deleteButtonTitle") val deleteButtonTitle: String,
    @SerializedName("deleteButtonTitleADA") val deleteButtonTitleADA: String,
    @SerializedName("cancelButtonTitle") val cancelButtonTitle: String,
    @SerializedName("cancelButtonTitleADA") val cancelButtonTitleADA: String,
    @SerializedName("removeButtonHeading") val removeButtonHeading: String,
    @SerializedName("cancelRemoveButtonADA") val cancelRemoveButtonADA: String,
    @SerializedName("removeButtonTitle") val removeButtonTitle: String,
    @SerializedName("selectAddressTitle") val selectAddressTitle: String,
    @SerializedName("cancelADA") val cancelADA: String,
    @SerializedName("badgeTitle") val badgeTitle: String,
    @SerializedName("addressSelectedADA") val addressSelectedADA: String,
    @SerializedName("addressNotSelectedADA") val addressNotSelectedADA: String,
    @SerializedName("editButtonADA") val editButtonADA: String,
    @SerializedName("makeDefaultAddressTitle") val makeDefaultAddressTitle: String,
    @SerializedName("makeDefaultAddressTitleADA") val makeDefaultAddressTitleADA: String,
    @SerializedName("selectedDeliveryAddress") val selectedDeliveryAddress: String,
    @SerializedName("selectedDeliveryAddressADA") val selectedDeliveryAddressADA: String,
    @SerializedName("checkboxDeliveryAddressTitle") val checkboxDeliveryAddressTitle: String,
    @SerializedName("selectedCheckboxADA") val selectedCheckboxADA: String,
    @SerializedName("unselectedCheckboxADA") val unselectedCheckboxADA: String,
    @SerializedName("addButtonTitle") val addButtonTitle: String,
    @SerializedName("addButtonTitleADA") val addButtonTitleADA: String,
    @SerializedName("saveButtonTitle") val saveButtonTitle: String,
    @SerializedName("saveButtonTitleADA") val saveButtonTitleADA: String,
    @SerializedName("manageAddressScreenTitle") val manageAddressScreenTitle: String,
    @SerializedName("doneButtonTitle") val doneButtonTitle: String,
    @SerializedName("doneButtonTitleADA") val doneButtonTitleADA: String
)
