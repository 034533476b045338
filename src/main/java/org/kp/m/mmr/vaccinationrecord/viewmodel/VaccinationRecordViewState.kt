/*
 * Holds the vaccination record list items, whether share records is visible, and an optional list
 * of immunization keys.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class VaccinationRecordViewState(
    val vaccinationRecords: List<ViewTypeItem>,
    val isShareRecordsVisible: Boolean = false,
    val immunizationKeyList: List<String>?
)
