/*
 * Describes one option row in the chat-intent list: its label, subtitle, accessibility labels,
 * divider and time visibility flags, and whether chat service is open. It tags itself as an option
 * section so list code can tell it apart from other section types.
 */
package org.kp.m.memberserviceschat.connect.viewmodel.itemstate

import androidx.annotation.StyleRes
import org.kp.m.commons.R
import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionProvider
import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionType

data class OptionItemState(
    val option: String?,
    val subTitle: String = "",
    val intentType: String?,
    val isSelected: Boolean,
    val accessLabelSelected: String?,
    val accessLabelNotSelected: String?,
    val isOnlineCareDividerViewVisible: Boolean = true,
    val isContactUsDividerViewVisible: Boolean = true,
    private val isFromOnlineCare: Boolean = false,
    val lineOfBusiness: String = "",
    val isTimeVisible: Boolean = true,
    @StyleRes private val textAppearance: Int = R.style.body_link_medium,
    val isChatServiceOpened: Boolean,
    val isDynamicOperationHoursEnabled: Boolean = false
) : ChatIntentSectionProvider {
    /**
     * Fixed for every instance, so each option row reports the option section type.
     */
    override val chatIntentSectionType = ChatIntentSectionType.OPTION_SECTION
}
