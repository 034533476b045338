/*
 * Fetches the member's care team. It builds a request from the session and the environment
 * configuration and runs it through RequestExecutor with a log tag and the session guId. The
 * response is wrapped in DataResult.Success, and errors pass through as Single errors.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.MyCareTeamRequest
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.network.RequestExecutor

class MyCareTeamRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration
) : MyCareTeamApi {

    companion object {
        private const val MY_CARE_TEAM_REPO_LOGGING_TAG = "FindDoctor:MyCareTeamRepositoryImpl"
    }

    override fun fetchMyCareTeam(): Single<DataResult<MyCareTeamResponse>> {
        // The request takes no arguments beyond the session and the environment, so each call
        // issues the same fetch.
        val myCareTeamRequest = MyCareTeamRequest(kpSessionManager,
            buildConfiguration.environmentConfiguration)
        // Errors are not turned into DataResult values here; subscribers must handle the error
        // path of the Single.
        return remoteApiExecutor.execute<MyCareTeamResponse>(myCareTeamRequest, MY_CARE_TEAM_REPO_LOGGING_TAG,
            kpSessionManager.guId).map { DataResult.Success(it) }
    }
}
