/*
 * Describes an error row for the vaccination record list, with every visible part given as an
 * Android resource ID.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.vaccinationrecord.view.viewholder.VaccinationRecordViewType

/**
 * Each field is a resource ID rather than text, so the view resolves strings and drawables itself,
 * and viewType defaults to ERROR.
 */
data class VaccinationRecordErrorItemState(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonTitle: Int,
    @StringRes val iconContentDesc: Int,
    override val viewType: VaccinationRecordViewType = VaccinationRecordViewType.ERROR
) : ViewTypeItem
