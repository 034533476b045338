/*
 * Describes one reason row: its position, subject text, resource ids for its icon, accessibility
 * description and text colour, and whether it is the chosen one.
 */
package org.kp.m.messages.composekanamessage.viewmodel.itemstates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.messages.composekanamessage.view.viewholder.KanaReasonViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class KanaReasonItemState(
    val index: Int,
    val subject: String,
    @DrawableRes val stateIcon: Int,
    @StringRes val contentDescription: Int,
    @ColorRes val textColor: Int,
    val isSelected: Boolean
) : ViewTypeItem {
    /**
     * Every item reports the same subject-item view type, so a single row layout serves the whole
     * list.
     */
    override val viewType = KanaReasonViewType.SUBJECT_ITEM
}
