/*
 * Gathers the delivery-address screen's display text in one immutable value: labels, accessibility
 * descriptions, title, state placeholder and validation errors. The companion's getAEMValues
 * builds it by reading fields of an optional AddUpdateAddressScreenAemContent and passing each
 * through AemContentHelper.getValidAemContent. The optional UserAddressItem only decides which
 * title the screen gets.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressScreenAemContent
import org.kp.m.pharmacy.data.model.UserAddressItem

/**
 * Fifteen of the sixteen properties are non-null Strings and defaultAddressLabel is nullable.
 * getAEMValues fills every one of them from the helper's result, so any string the helper returns
 * for missing content reaches the screen as is.
 */
data class UpdateDeliveryAddressItemState(
    val defaultAddressLabel: String?,
    val defaultAddressSelectedADA: String,
    val defaultAddressNotSelectedADA: String,
    val addButtonADA: String,
    val saveButtonADA: String,
    val screenTitle: String,
    val backButtonADA: String,
    val streetAddressADA: String,
    val cityADA: String,
    val statePlaceholder: String,
    val stateADA: String,
    val zipCodeADA: String,
    val streetAddressValidationError: String,
    val cityValidationError: String,
    val zipCodeValidationError: String,
    val stateValidationError: String
) {
    /**
     * getAEMValues takes a null content, in which case every safe-call lookup yields null and is
     * handed to getValidAemContent. The item is checked only for null: a non-null address picks
     * editDeliveryAddress for screenTitle, while null picks newDeliveryAddress. For example,
     * opening the screen to add a new address passes item = null and shows the new-address title.
     */
    companion object {

        /***
        method to used to extract Aem string out of AEM content
         */
        fun getAEMValues(content: AddUpdateAddressScreenAemContent?, item: UserAddressItem?) = UpdateDeliveryAddressItemState(
                defaultAddressLabel = AemContentHelper.getValidAemContent(content?.checkboxDefaultAddressTitle),
                defaultAddressSelectedADA = AemContentHelper.getValidAemContent(content?.selectedCheckboxADA),
                defaultAddressNotSelectedADA = AemContentHelper.getValidAemContent(content?.unselectedCheckboxADA),
                saveButtonADA = AemContentHelper.getValidAemContent(content?.saveButtonTitleADA),
                addButtonADA = AemContentHelper.getValidAemContent(content?.addButtonTitleADA),
                screenTitle = if (item != null) AemContentHelper.getValidAemContent(content?.editDeliveryAddress) else AemContentHelper.getValidAemContent(content?.newDeliveryAddress),
                backButtonADA = AemContentHelper.getValidAemContent(content?.backDeliveryAddressADA),
                streetAddressADA = AemContentHelper.getValidAemContent(content?.editStreetADA),
                cityADA = AemContentHelper.getValidAemContent(content?.editCityADA),
                zipCodeADA = AemContentHelper.getValidAemContent(content?.editZIPCodeADA),
                statePlaceholder = AemContentHelper.getValidAemContent(content?.editStateDropdownHelper),
                stateADA = AemContentHelper.getValidAemContent(content?.editStateADA),
                streetAddressValidationError = AemContentHelper.getValidAemContent(content?.streetAddressValidationError),
                cityValidationError = AemContentHelper.getValidAemContent(content?.cityValidationError),
                stateValidationError = AemContentHelper.getValidAemContent(content?.stateValidationError),
                zipCodeValidationError = AemContentHelper.getValidAemContent(content?.zipCodeValidationError)
            )
    }
}
