/*
 * Immutable state for one phone number row in the contact info section, exposing viewType through
 * ViewTypeItem with SINGLE_PHONE_NUMBER as the default.
 */
package org.kp.m.settings.contactinfo.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType

/**
 * showDividerLine and viewType have defaults but come before required parameters, so a caller that
 * leaves either one out must pass the later arguments by name.
 */
data class PhoneNumberItemState(val displayOrder: Int,
                                val isPrimaryNumber: Boolean,
                                val phoneNumber: String,
                                val phoneNumberContentDesc: String,
                                val isInEditMode: Boolean,
                                val isInReorderMode: Boolean,
                                val totalCount: Int,
                                val groupGuId: String,
                                val showDividerLine: Boolean = true,
                                @DrawableRes val phoneNumberBackground: Int,
                                override val viewType: ContactInfoSectionType = ContactInfoSectionType.SINGLE_PHONE_NUMBER,
                                val isSlideUp: Boolean) : ViewTypeItem
