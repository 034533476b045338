/*
 * Represents the empty phone section of the contact-info list, and isShown stays false unless the
 * caller sets it.
 */
package org.kp.m.settings.contactinfo.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType

data class EmptyItemState(
    val isShown: Boolean = false,
    override val viewType: ContactInfoSectionType = ContactInfoSectionType.EMPTY_PHONE_SECTION
) : ViewTypeItem
