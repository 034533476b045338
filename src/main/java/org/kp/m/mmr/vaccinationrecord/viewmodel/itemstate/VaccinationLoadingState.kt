/*
 * Marks a list row as a loading placeholder that carries no data beyond its view type, which
 * defaults to LOADING.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.vaccinationrecord.view.viewholder.VaccinationRecordViewType

data class VaccinationLoadingState(override val viewType: VaccinationRecordViewType =
                                     VaccinationRecordViewType.LOADING) : ViewTypeItem
