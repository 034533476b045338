/*
 * Carries one email address for the contact-info list, tagged with the VIEW_EMAIL_ADDRESS view
 * type.
 */
package org.kp.m.settings.contactinfo.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType

data class EmailItemState(
    val emailAddress: String,
    override val viewType: ContactInfoSectionType = ContactInfoSectionType.VIEW_EMAIL_ADDRESS
) : ViewTypeItem
