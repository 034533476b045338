/*
 * Fetches the care team response over the network and keeps the last successful result in memory
 * for this instance. fetchMyCareTeam runs the injected request with the session's guId, stores the
 * response, then wraps it in DataResult.Success. fetchCachedResponse returns that stored value
 * without a network call, or a NO_CONTENT error if no fetch has succeeded yet.
 */
package org.kp.m.dashboard.mycareteam.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.mycareteam.repository.remote.requestmodel.MyCareTeamRequest
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor

class MyCareTeamRepositoryImpl(private val kpSessionManager: SessionManager,
                               private val remoteApiExecutor: RequestExecutor,
                               private val myCareTeamRequest: MyCareTeamRequest) : MyCareTeamRemoteDataSource {

    companion object {
        const val DEBUG_TAG = "App:MyCareTeamRepositoryImpl"
    }

    private var cachedResponse: MyCareTeamResponse? = null

    override fun fetchCachedResponse(): Single<DataResult<MyCareTeamResponse?>> {
        return Single.just(cachedResponse?.let { DataResult.Success(it) }
                ?: DataResult.Error(RemoteApiException(RemoteApiError.NO_CONTENT)))
    }

    override fun fetchMyCareTeam(): Single<DataResult<MyCareTeamResponse?>> {
        return remoteApiExecutor.execute<MyCareTeamResponse>(myCareTeamRequest, DEBUG_TAG, kpSessionManager.guId)
                .doOnSuccess {
                    // Runs only on success and before mapping, so a failed call leaves the
                    // previously cached response in place.
                    cachedResponse = it
                }
                .map<DataResult<MyCareTeamResponse?>> {
                    DataResult.Success(it)
                }
    }
}
