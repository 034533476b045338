/*
 * One selectable subject row with its list index, display text, selection flag and message type.
 */
package org.kp.m.messages.createmessage.viewmodel.itemstates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.messages.createmessage.view.viewholder.SubjectViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SubjectItemState(
    val index: Int,
    val subject: String,
    @DrawableRes val stateIcon: Int = 0,
    @StringRes val contentDescription: Int = 0,
    @ColorRes val textColor: Int = 0,
    val isSelected: Boolean,
    val messageType: String,
    override val viewType: SubjectViewType = SubjectViewType.SUBJECT_ITEM
) : ViewTypeItem
