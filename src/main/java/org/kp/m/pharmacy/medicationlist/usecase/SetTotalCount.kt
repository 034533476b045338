/*
 * For a Success holding medication list data, returns a copy marked as from 90 days with the given
 * total count; any other result passes through unchanged.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.mobile.core.DataResult

class SetTotalCount(private val count: Int) : (DataResult<*>) -> DataResult<*> {
    override fun invoke(it: DataResult<*>) = if(it is DataResult.Success) {
        val data = it.data
        when (data) {
            is MedicationListDataType.MedicationsListData -> {
                DataResult.Success(data.copy(isFrom90Days = true, totalCount = count))
            }
            else -> {
                it
            }
        }
    } else it
}
