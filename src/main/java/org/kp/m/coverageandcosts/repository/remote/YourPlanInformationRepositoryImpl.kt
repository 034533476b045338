/*
 * Loads plan information for one member, identified by a relationship ID, through the shared
 * request executor. The request carries the session's correlation ID and the user GUID. The
 * started step is recorded in the app flow as soon as the method is called. The response or error
 * is then logged, recorded and wrapped in a DataResult, so failures arrive as DataResult.Error
 * rather than as stream errors.
 */
package org.kp.m.coverageandcosts.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.repository.remote.requestmodels.YourPlanInformationRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.YPIMemberInformation
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * All dependencies are public vals, so other code can read the executor, session and configuration
 * through this instance.
 */
class YourPlanInformationRepositoryImpl(
    val remoteApiExecutor: RequestExecutor,
    val kpSessionManager: SessionManager,
    val buildConfiguration: BuildConfiguration,
    val kaiserDeviceLog: KaiserDeviceLog,
    val appFlow: AppFlow
) : YourPlanInformationApi {

    companion object {
        private const val TAG = "Coverage & Costs:YourPlanInformationRepositoryImpl"
    }

    /**
     * relationshipId is forwarded as it is; no check for blank values happens here.
     */
    override fun getYourPlanInformationData(relationshipId: String): Single<DataResult<YPIMemberInformation>> {
        appFlow.recordFlow(
            "Benefits",
            "Benefits",
            "Api: Your Plan Information -> Started"
        )
        return remoteApiExecutor.execute<YPIMemberInformation>(
            YourPlanInformationRequest(
                kpSessionManager, buildConfiguration.environmentConfiguration,
                kpSessionManager.correlationID, relationshipId
            ),
            TAG,
            kpSessionManager.guId
        ).map<DataResult<YPIMemberInformation>> {
            appFlow.recordFlow(
                "Benefits",
                "Benefits",
                "Api: Your Plan Information -> Success"
            )
            kaiserDeviceLog.i(
                TAG,
                "getYourPlanInformationData(): YPI Member Information Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn {
            // Any failure ends here as DataResult.Error, including one thrown while recording or
            // logging success.
            appFlow.recordFlow(
                "Benefits",
                "Benefits",
                "Api: Your Plan Information -> Failed"
            )
            kaiserDeviceLog.e(
                TAG,
                "getYourPlanInformationData(): Error while retrieving YPI Member Information Response: $it"
            )
            return@onErrorReturn DataResult.Error(it)
        }
    }
}
