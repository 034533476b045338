/*
 * Header row for the phone-number section, holding done, reorder and description flags plus an
 * item count.
 */
package org.kp.m.settings.contactinfo.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType

/**
 * Only isDescriptionEnabled and viewType have defaults, so the other three values must be passed.
 */
data class HeaderItemState(
    val isDoneEnabled: Boolean,
    val isReorderEnabled: Boolean,
    val itemCount: Int,
    val isDescriptionEnabled:Boolean = false,
    override val viewType: ContactInfoSectionType = ContactInfoSectionType.PHONE_NUMBER_HEADING
) : ViewTypeItem
