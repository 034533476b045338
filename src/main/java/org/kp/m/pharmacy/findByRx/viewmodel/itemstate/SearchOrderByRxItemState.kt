/*
 * Models the search form row for ordering by prescription number. It holds fixed labels and
 * accessibility strings, and mutable fields for the entered numbers, validity flags, button
 * enablement and an invalid-character message.
 */
package org.kp.m.pharmacy.findByRx.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType
import org.kp.m.pharmacy.viewmodel.ProxyPickerData

/**
 * Only the two ValidDigit values have no default, so each instance must supply them. The var
 * fields still count in the generated equals. invalidCharacter starts as the character-count error
 * formatted with 0.
 */
data class SearchOrderByRxItemState(

    val orderPrescriptionInfo: String? = null,

    val forLabel: String? = null,

    val rxNumberLabel: String? = null,

    val rxNumberValidDigit: String,

    val mrnLabel: String? = null,

    val mrnNumberValidDigit: String,

    val proxyUser: Proxy? = null,

    val proxyPickerData: ProxyPickerData? = null,

    val searchButtonText: String? = null,

    val searchButtonAda: String? = null,

    var wantToShowMRNField: Boolean = false,

    var enteredMRNNumber: String = "",

    var enteredRxNumber: String = "",

    var isSearchButtonEnable: Boolean = false,

    var wantToShowInvalidCharacterView: Boolean = false,

    var invalidCharacter: TextResource = TextResource.fromFormattedStringId(
        R.string.character_count_error,
        arrayOf(0)
    ),

    val rxMaxCount: Int = 0,

    var isRxNumberValid: Boolean = false,

    var isMRNNumberValid: Boolean = false

) : ViewTypeItem {
    /**
     * Ties the row to the Rx-number search section.
     */
    override val viewType: OrderByRxSectionType
        get() = OrderByRxSectionType.SEARCH_RX_ORDER_BY_NUMBER
}
