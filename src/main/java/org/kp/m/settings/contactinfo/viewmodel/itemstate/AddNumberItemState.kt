/*
 * Describes the add-phone-number row in the sectioned contact-info list, tagged with the
 * ADD_PHONE_NUMBER view type.
 */
package org.kp.m.settings.contactinfo.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType

/**
 * itemCount and both string resource IDs must be supplied, and showAddButton is false unless it is
 * set.
 */
data class AddNumberItemState(
    val itemCount: Int,
    val showAddButton: Boolean = false,
    @StringRes val buttonText: Int,
    @StringRes val buttonAdaText: Int,
    override val viewType: ContactInfoSectionType = ContactInfoSectionType.ADD_PHONE_NUMBER
) : ViewTypeItem
