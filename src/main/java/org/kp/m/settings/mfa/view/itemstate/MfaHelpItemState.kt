/*
 * Holds one help question and answer, plus whether it is expanded.
 */
package org.kp.m.settings.mfa.view.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfahelp.view.MfaHelpViewType

data class MfaHelpItemState(
    val question: TextResource,
    val answer: TextResource,
    val isExpanded: Boolean
) : ViewTypeItem {
    /**
     * Always HELP_ITEM_TYPE, whatever the constructor values are.
     */
    override val viewType: MfaHelpViewType = MfaHelpViewType.HELP_ITEM_TYPE
}
