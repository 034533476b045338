/*
 * Provides COVID booster content by reading the immunization content from the local content source
 * and passing it through the Covid19 care-gaps mapper's transform.
 */
package org.kp.m.dashboard.caregaps.usecase

import org.kp.m.dashboard.caregaps.mapper.Covid19CareGapsMapper
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource

class CovidBoosterUseCaseImpl(
    private val careGapsAemLocalRepo: CareGapsContentSource,
    private val dataMapper: Covid19CareGapsMapper
) : CovidBoosterUseCase {
    override fun getCovidBoosterData() =
        careGapsAemLocalRepo.getImmunizationAem().map { dataMapper.transform(it) }
}
