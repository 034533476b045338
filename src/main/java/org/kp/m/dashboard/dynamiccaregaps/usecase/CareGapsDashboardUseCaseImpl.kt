/*
 * Turns the remote care-gaps presence check into a plain Boolean stream. The repository's
 * DataResult is mapped so that callers see true only for a success whose body reports care gaps.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsPresenceRemoteApi
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.CareGapsDashboardBffResponse

internal class CareGapsDashboardUseCaseImpl constructor(
    private val careGapsDashboardBffRepository: CareGapsPresenceRemoteApi
) : CareGapsPresenceUseCase {

    override fun checkDashboardCarGapsPresent(ttl: Int?): Single<Boolean> {
        // The ttl goes to the repository unchanged, null included; this class adds only the
        // mapping below.
        val result = careGapsDashboardBffRepository.checkDashboardCarGapsPresent(ttl)

        // Only a successful result that reports care gaps counts as present
        return result.map {
            it is DataResult.Success && (it.data as CareGapsDashboardBffResponse).hasCareGaps
        }
    }
}
