/*
 * Pairs a heading text with the HEADER section type, so a list adapter can pick the heading layout
 * for this item.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchSectionType

data class HeadingItemState(val headingText: TextResource) : ViewTypeItem {
    override val viewType: PhoneNumberMismatchSectionType
        get() = PhoneNumberMismatchSectionType.HEADER
}
