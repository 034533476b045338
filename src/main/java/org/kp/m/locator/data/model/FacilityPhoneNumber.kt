/*
 * Wraps a phone directory entry as a list item whose view type defaults to the phone-number type
 * unless another is passed.
 */
package org.kp.m.locator.data.model

import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.presentation.viewholder.FacilityPhoneNumberViewType

data class FacilityPhoneNumber(
    val phoneNumber: PhoneDirectoryEntry,
    override val viewType: FacilityPhoneNumberViewType = FacilityPhoneNumberViewType.PHONE_NUMBER
) : ViewTypeItem
