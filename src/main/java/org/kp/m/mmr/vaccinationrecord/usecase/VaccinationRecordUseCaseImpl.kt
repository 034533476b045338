/*
 * Supplies immunization records filtered by key. It reads the local store first and falls back to
 * the health summary use case when asked to, or when the store is empty. Both paths end in the
 * same key filter.
 */
package org.kp.m.mmr.vaccinationrecord.usecase

import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase
import org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel
import org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource

class VaccinationRecordUseCaseImpl(
    val vaccinationRecordRemoteRepository: RemoteDataSource,
    val vaccinationRecordLocalRepository: ImmunizationLocalDataSource,
    val healthSummaryUseCase: HealthSummaryUseCase,
    val kpSessionManager: SessionManager
) : ImmunizationRecordUseCase {

    override fun fetchImmunizationRecord(
        fetchFromHealthSummary: Boolean,
        immunizationKeys: List<String>?,
        context: Context
    ): Single<List<ImmunizationModel>?> {
        return if (fetchFromHealthSummary) {
            fetchImmunizationFromHealthSummary(immunizationKeys, context)
        } else {
            // An empty local list leads to the health summary fetch. A non-empty list is filtered
            // and returned without calling the health summary.
            vaccinationRecordLocalRepository.fetchImmunization().flatMap { covidImmunizationList ->
                if (covidImmunizationList.isEmpty()) {
                    fetchImmunizationFromHealthSummary(immunizationKeys, context)
                } else {
                    Single.just(covidImmunizationList.filterImmunizationsByKeys(immunizationKeys))
                }
            }
        }
    }

    private fun fetchImmunizationFromHealthSummary(
        immunizationKeys: List<String>?,
        context: Context
    ) = healthSummaryUseCase.fetchImmunization(
        kpSessionManager.guId,
        "",
        context
    ).flatMap { vaccinationRecordLocalRepository.fetchImmunization() }.map {
        it.filterImmunizationsByKeys(immunizationKeys)
    }

    // Keeps immunizations whose name contains any key and expands comma-separated dates into one entry each
    fun List<ImmunizationModel>.filterImmunizationsByKeys(
        immunizationKeys: List<String>?
    ): List<ImmunizationModel> {
        // Null keys fail every item, giving an empty list. For example, name "Flu shot", keys
        // ["Flu"] and date "a,b" give two entries dated "a" and "b". Pieces are not trimmed, and a
        // null date still yields one entry.
        return filter { immunization ->
            immunizationKeys?.any { immunization.name.contains(it) } ?: false
        }.flatMap { immunization ->
            immunization.date.orEmpty().split(",").map {
                ImmunizationModel(immunization.name, it)
            }
        }
    }
}
