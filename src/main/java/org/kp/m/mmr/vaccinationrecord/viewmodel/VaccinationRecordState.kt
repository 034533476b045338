/*
 * Builds the list states for the vaccination record screen: a loading placeholder, a failure card,
 * or, from fetched immunizations, either an empty card or a header followed by one card per
 * vaccination. Each state carries the immunization keys it was built for, except the loading
 * state, which carries null.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel

import java.util.Locale
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationLoadingState
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordErrorItemState
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordInfoItemState

/**
 * The failure card uses the same item type as the empty card, but with the error icon and texts
 * and an attention string where the empty card passes 0.
 */
internal fun getVaccinationErrorItemState(immunizationKeyList: List<String>?): VaccinationRecordViewState {
    return VaccinationRecordViewState(listOf(VaccinationRecordErrorItemState(R.drawable.ic_status_error,
            R.string.vaccination_record_error_title,
            R.string.vaccination_record_error_description,
            org.kp.mobile.core.R.string.tap_to_refresh,
            org.kp.m.commons.R.string.attention)), immunizationKeyList = immunizationKeyList)
}

fun List<ImmunizationModel>.toVaccinationRecordViewState(kpSessionManager: SessionManager,
                                                         immunizationKeyList: List<String>?): VaccinationRecordViewState {
    val viewTypeList: ArrayList<ViewTypeItem> = ArrayList()
    var shareCtaVisible = false
    // With no immunizations there is no header, and shareCtaVisible stays false.
    if (this.isEmpty()) {
        viewTypeList.add(VaccinationRecordErrorItemState(
                R.drawable.ic_status_empty,
                R.string.vaccination_record_empty_title,
                R.string.vaccination_record_empty_description,
                org.kp.mobile.core.R.string.tap_to_refresh,
                0))
    } else {
        shareCtaVisible = true
        val userName: String = kpSessionManager.userSession.selfProxy.name
        val sessionDOB = getFormattedDate(kpSessionManager)
        viewTypeList.add(VaccinationRecordHeaderItemState(userName, sessionDOB, userName.lowercase(Locale.getDefault())))
        // With three records, index 0 gets the top-rounded background, 1 the plain one and 2 the
        // bottom-rounded one. A single record gets the fully rounded one because size == 1 is
        // checked first. The last argument is true for every card but the last.
        this.forEachIndexed { index, vaccination ->
            val bgDrawable = when {
                size == 1 -> {
                    org.kp.mobile.core.R.drawable.background_rounded_corner_white
                }
                index == 0 -> {
                    R.drawable.background_white_top_rounded_corner
                }
                index == lastIndex -> {
                    R.drawable.background_white_bottom_rounded_corner
                }
                else -> {
                    R.drawable.background_white
                }
            }
            viewTypeList.add(VaccinationRecordInfoItemState(R.drawable.ic_vaccination_record, bgDrawable, vaccination.date
                    ?: "", vaccination.name, index != lastIndex))
        }
    }
    return VaccinationRecordViewState(viewTypeList, shareCtaVisible, immunizationKeyList)
}

internal fun getLoadingViewState(): VaccinationRecordViewState {
    return VaccinationRecordViewState(listOf(VaccinationLoadingState()), immunizationKeyList = null)
}

/**
 * Parses the account's date of birth with the input formatter and reformats it with the MmDdYyyy
 * formatter. A missing date of birth, or a null from either formatter getter, gives an empty
 * string.
 */
internal fun getFormattedDate(kpSessionManager: SessionManager): String {
    return kpSessionManager.getUserAccount().dateOfBirth?.let { dob ->
        DateFormatters.getInputFormatterDayFloorWithoutTimeZone().get()?.let { inputFormatter ->
            val date = inputFormatter.parse(dob)
                    ?: ""
            DateFormatters.getMmDdYyyyFormatter().get()?.format(date) ?: ""
        }
    } ?: ""
}
