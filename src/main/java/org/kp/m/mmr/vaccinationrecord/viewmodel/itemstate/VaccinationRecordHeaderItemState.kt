/*
 * A header row carrying the user's name, date of birth and a content description for that name,
 * all as ready-made strings.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.vaccinationrecord.view.viewholder.VaccinationRecordViewType

data class VaccinationRecordHeaderItemState(
    val userName: String,
    val dateofBirth: String,
    val userNameContentDesc: String,
    override val viewType: VaccinationRecordViewType = VaccinationRecordViewType.HEADER
) : ViewTypeItem
