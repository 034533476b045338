/*
 * Two stateless outcomes, loading and error, held as singleton objects of a sealed type.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel.model

sealed class VaccinationRecordModel {
    object Loading : VaccinationRecordModel()
    object Error : VaccinationRecordModel()
}
