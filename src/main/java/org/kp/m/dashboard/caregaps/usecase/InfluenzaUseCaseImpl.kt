/*
 * Serves the flu shot care gap in two ways. It reads the immunization content from the local
 * content source and transforms it with the flu mapper. It also records that the session's user
 * dismissed the flu shot for the current season.
 */
package org.kp.m.dashboard.caregaps.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.dashboard.caregaps.mapper.FluCareGapsMapper
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserSource
import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel
import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil

class InfluenzaUseCaseImpl(
    private val careGapsAemLocalRepo: CareGapsContentSource,
    private val influenzaDetailLocalRepository: FluShotDismissedUserSource,
    private val kpSessionManager: SessionManager,
    private val dataMapper: FluCareGapsMapper,
    private val careGapZonedDateTimeUtil: FluShotSeasonUtil
) : InfluenzaUseCase {
    /**
     * The dismissal record pairs the session's guId with the season string from FluShotSeasonUtil.
     * In October of year Y that string is "Y-(Y+1)", in February it is "(Y-1)-Y", and from April
     * to August it is "NotInSeason".
     */
    override fun currentUserDidDismissFluShot() =
        influenzaDetailLocalRepository.saveFluShotDismissedUser(
            FluShotDismissModel(
                kpSessionManager.guId,
                careGapZonedDateTimeUtil.currentFluShotSeasonYearRange
            )
        )

    /**
     * This uses the same immunization content as the COVID booster use case, but converts it with
     * the flu mapper instead.
     */
    override fun getInfluenzaData() =
        careGapsAemLocalRepo.getImmunizationAem()
            .map {
                dataMapper.transform(it)
            }
}
