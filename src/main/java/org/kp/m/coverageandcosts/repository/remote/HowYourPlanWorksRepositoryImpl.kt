/*
 * Fetches plan benefit data: accumulator figures for a given relId and the user's tier status.
 * Both methods send a request built from the session manager and build configuration through the
 * request executor, tagged with the session's guId. Each folds the outcome into a DataResult, so
 * the returned Single reports failure as DataResult.Error rather than as an error signal. Only the
 * tier status call records Started, Success and Failed steps in the app flow.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.repository.remote.requestmodels.DtAccumulatorRequest
import org.kp.m.coverageandcosts.repository.remote.requestmodels.HowYourPlanWorksRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.DtAccumulatorResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HypwUserTypeResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult

class HowYourPlanWorksRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : AccumulatorApi {

    companion object {
        private const val TAG = "Coverage & Costs:HowYourPlanWorksRepositoryImpl"
    }

    /**
     * The accumulator request also carries the session's correlationID alongside relId. This
     * method writes log lines only and records no app flow steps.
     */
    override fun fetchAccumulatorData(relId: String): Single<DataResult<DtAccumulatorResponse>> =
        remoteApiExecutor.execute<DtAccumulatorResponse>(
            DtAccumulatorRequest(
                kpSessionManager, buildConfiguration.environmentConfiguration,
                kpSessionManager.correlationID, relId
            ), TAG, kpSessionManager.guId
        ).map<DataResult<DtAccumulatorResponse>> {
            kaiserDeviceLog.i(TAG, "fetchAccumulatorData(): Accumulator Response Success: $it")
            DataResult.Success(it)
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchAccumulatorData(): Error while retrieving AccumulatorData Response: $it")
            DataResult.Error(it)
        }

    override fun getTieredUserStatus(): Single<DataResult<HypwUserTypeResponse>> {
        // Recorded when the method is called, before any subscription, under the same "Benefits"
        // category the member transition call uses.
        appFlow.recordFlow("Benefits", "Benefits", "Api: Benefit Data -> Started")
        // This request receives the whole build configuration, whereas the accumulator request
        // takes only its environment configuration.
        return remoteApiExecutor.execute<HypwUserTypeResponse>(
            HowYourPlanWorksRequest(kpSessionManager, buildConfiguration), TAG, kpSessionManager.guId
        ).map<DataResult<HypwUserTypeResponse>> {
            appFlow.recordFlow("Benefits", "Benefits", "Api: Benefit Data -> Success")
            kaiserDeviceLog.i(TAG, "getTieredUserStatus(): HowYourPlanWorks UserType Response Success: $it")
            DataResult.Success(it)
        }.onErrorReturn {
            appFlow.recordFlow("Benefits", "Benefits", "Api: Benefit Data -> Failed")
            kaiserDeviceLog.e(TAG, "getTieredUserStatus(): Error while retrieving HowYourPlanWorks UserType Response: $it")
            DataResult.Error(it)
        }
    }
}
