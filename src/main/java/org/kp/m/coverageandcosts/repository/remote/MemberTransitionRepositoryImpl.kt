/*
 * Loads member transition details as a Single that reports failures as DataResult.Error instead of
 * through onError. The method builds a request from the session manager, the environment
 * configuration and the session's correlationID. It runs that request through the request executor
 * tagged with the session's guId. A response maps to DataResult.Success, and an error maps to
 * DataResult.Error. App flow steps are recorded under "Benefits", the same category as the tier
 * status call.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.repository.remote.requestmodels.MemberTransitionRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberTransitionResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult

class MemberTransitionRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : MemberTransitionApi {

    companion object {
        private const val TAG = "Coverage & Costs:MemberTransitionRepositoryImpl"
    }

    override fun getMemberTransitionDetails(): Single<DataResult<MemberTransitionResponse>> {
        // Recorded on the call itself, so it precedes the request even if the Single is subscribed
        // later or not at all.
        appFlow.recordFlow("Benefits", "Benefits", "Api: Member Transition -> Started")
        return remoteApiExecutor.execute<MemberTransitionResponse>(MemberTransitionRequest(kpSessionManager,
                buildConfiguration.environmentConfiguration, kpSessionManager.correlationID),
                TAG, kpSessionManager.guId)
                .map<DataResult<MemberTransitionResponse>> {
                    appFlow.recordFlow("Benefits", "Benefits", "Api: Member Transition -> Success")
                    kaiserDeviceLog.i(TAG, "getMemberTransitionDetails(): MemberTransitionDetails Response Success: $it")
                    DataResult.Success(it)
                }.onErrorReturn {
                    appFlow.recordFlow("Benefits", "Benefits", "Api: Member Transition -> Failed")
                    kaiserDeviceLog.e(TAG,"getMemberTransitionDetails(): Error while retrieving MemberTransitionDetails Response: $it")
                    DataResult.Error(it)
                }
    }
}
