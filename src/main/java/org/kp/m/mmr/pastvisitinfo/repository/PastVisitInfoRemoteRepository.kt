/*
 * Fetches past-visit data from the network as a single RxJava result. Each call builds a fresh
 * PastVisitRequest from the current environment configuration and session, then hands it to the
 * shared RequestExecutor.
 */
package org.kp.m.mmr.pastvisitinfo.repository

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.m.mmr.pastvisitinfo.repository.remote.PastVisitInfoRemoteSource
import org.kp.m.mmr.pastvisitinfo.repository.remote.requestmodel.PastVisitRequest
import org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitResponse

class PastVisitInfoRemoteRepository(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration
) : PastVisitInfoRemoteSource {
    /**
     * The request is built when this method is called, so its headers come from the session at
     * that moment. TAG and the session's guId are passed to the executor alongside it.
     */
    override fun getPastVisitInfo(): Single<PastVisitResponse> =
        remoteApiExecutor.execute<PastVisitResponse>(PastVisitRequest(buildConfiguration.getEnvironmentConfiguration(), kpSessionManager),
            TAG, kpSessionManager.guId).map { it }

    companion object {
        private const val TAG = "MMR:PVIRemoteRepositoryImpl"
    }
}
