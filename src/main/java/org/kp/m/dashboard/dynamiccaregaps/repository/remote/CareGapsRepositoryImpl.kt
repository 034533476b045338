/*
 * Asks the dashboard backend whether care gaps exist for the signed-in user.
 * checkDashboardCarGapsPresent builds a request from the session's guid and region code, the given
 * facility id and the build's environment configuration. It runs the request through the request
 * executor and wraps the outcome in a DataResult.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel.CareGapsDashboardBffRequest
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.CareGapsDashboardBffResponse
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class CareGapsRepositoryImpl(
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : CareGapsPresenceRemoteApi {

    override fun checkDashboardCarGapsPresent(lastKnownFacilityID: Int?): Single<DataResult<CareGapsDashboardBffResponse>> {
        val careGapsDashboardBffRequest = CareGapsDashboardBffRequest(sessionManager = sessionManager,
            kpSessionManager = kpSessionManager,
            guid = kpSessionManager.guId,
            region = kpSessionManager.loggedInUserRegion.kpRegionCode,
            facilityId = lastKnownFacilityID,
            kpEnvConfig = buildConfiguration.environmentConfiguration
        )

        return remoteApiExecutor.execute<CareGapsDashboardBffResponse>(careGapsDashboardBffRequest, "App:CheckCareGapsBffRepositoryImpl",
            kpSessionManager.guId).map<DataResult<CareGapsDashboardBffResponse>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    companion object
}
