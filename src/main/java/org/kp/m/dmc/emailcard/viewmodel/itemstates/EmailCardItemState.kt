/*
 * Describes one selectable proxy row in the email-card list, with its text colour and spoken label
 * derived from its enabled and checked flags.
 */
package org.kp.m.dmc.emailcard.viewmodel.itemstates

import android.content.Context
import androidx.annotation.ColorRes
import org.kp.m.commons.R as CommonsR
import org.kp.m.dmc.R
import org.kp.m.dmc.emailcard.view.EmailCardViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class EmailCardItemState(
    val proxyName: String,
    val relationshipId: String,
    val checked: Boolean,
    val enabled: Boolean,
    @ColorRes val itemColor: Int = if (enabled) CommonsR.color.BLACK_TEXT else CommonsR.color.GRAY80,
    override val viewType: EmailCardViewType = EmailCardViewType.EMAIL_CARD
) : ViewTypeItem {
    /**
     * Checked rows read just the name; unchecked rows wrap it in the unchecked string.
     */
    fun getContentDescription(context: Context): String = if (checked)
        proxyName
    else
        context.getString(R.string.ada_unchecked_text, proxyName)
}
