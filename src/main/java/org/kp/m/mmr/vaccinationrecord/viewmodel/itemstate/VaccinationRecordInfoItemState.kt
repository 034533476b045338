/*
 * Describes one vaccination record row with icon and background drawables, a title, a sub-header
 * and an optional separator.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.vaccinationrecord.view.viewholder.VaccinationRecordViewType

/**
 * isSeparatorVisible defaults to false, so a caller must set it to show the separator for this
 * row.
 */
data class VaccinationRecordInfoItemState(
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int,
    val title: String,
    val subHeader: String,
    val isSeparatorVisible: Boolean = false,
    override val viewType: VaccinationRecordViewType = VaccinationRecordViewType.VACCINATION_RECORD_INFO
) : ViewTypeItem
