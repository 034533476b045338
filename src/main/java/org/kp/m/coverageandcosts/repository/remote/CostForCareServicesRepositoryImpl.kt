/*
 * Fetches cost estimates and the speciality list through the shared request executor. Both methods
 * follow the same pattern: record a started step in the app flow, then send a request built from
 * the user session, the environment configuration and a freshly generated correlation ID. The
 * response is mapped into DataResult.Success, and any error is turned into DataResult.Error, with
 * each outcome logged and recorded. Because errors are folded into the value, the returned Singles
 * succeed even when the call fails. Gson is passed only to the cost estimates request.
 */
package org.kp.m.coverageandcosts.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.repository.remote.requestmodels.CostEstimatesRequest
import org.kp.m.coverageandcosts.repository.remote.requestmodels.SpecialityListRequest
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.SpecialityListResponse
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.RequestExecutor
import org.kp.m.network.generateNewCorrelationID
import org.kp.mdk.log.KaiserDeviceLog

class CostForCareServicesRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow,
    private val gson: Gson
) : CostEstimateApi {

    companion object {
        private const val TAG = "Coverage & Costs:CostForCareServicesRepositoryImpl"
    }

    /**
     * The items are untyped and go, together with Gson, straight into the request. Nothing here
     * checks or filters them.
     */
    override fun getCostEstimates(specialityList: List<Any>):
            Single<DataResult<CostEstimatesResponse>> {
        appFlow.recordFlow(
            "CostEstimate",
            "CostEstimate",
            "Api: Cost Estimation -> Started"
        )
        // A new correlation ID is generated for each call, unlike the session-wide ID used by the
        // billing and plan repositories. The user GUID comes from UserSessionManager rather than
        // SessionManager.
        return remoteApiExecutor.execute<CostEstimatesResponse>(
            CostEstimatesRequest(
                sessionManager, buildConfiguration.environmentConfiguration,
                generateNewCorrelationID(), gson, specialityList
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<CostEstimatesResponse>> {
            appFlow.recordFlow(
                "CostEstimate",
                "CostEstimate",
                "Api: Cost Estimation -> Success"
            )
            kaiserDeviceLog.i(
                TAG,
                "getCostEstimates(): Cost For Care Services Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn {
            // onErrorReturn also catches exceptions thrown inside the map block above, so a
            // failure while logging success still ends as DataResult.Error.
            appFlow.recordFlow(
                "CostEstimate",
                "CostEstimate",
                "Api: Cost Estimation -> Failed"
            )
            kaiserDeviceLog.e(
                TAG,
                "getCostEstimates(): Error while retrieving Cost For Care Services Response: $it"
            )
            return@onErrorReturn DataResult.Error(it)
        }
    }

    /**
     * A null specialityId is passed to the request unchanged. How it affects the returned list is
     * decided by the request.
     */
    override fun getSpecialitiesList(specialityId: String?): Single<DataResult<SpecialityListResponse>> {
        appFlow.recordFlow(
            "CostEstimate",
            "CostEstimate",
            "Api: Specialities List -> Started"
        )
        return remoteApiExecutor.execute<SpecialityListResponse>(
            SpecialityListRequest(
                sessionManager, buildConfiguration.environmentConfiguration,
                generateNewCorrelationID(), specialityId
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<SpecialityListResponse>> {
            appFlow.recordFlow(
                "CostEstimate",
                "CostEstimate",
                "Api: Specialities List -> Success"
            )
            kaiserDeviceLog.i(
                TAG,
                "getSpecialitiesList(): Cost For Care Services Response Success: $it"
            )
            DataResult.Success(it)
        }.onErrorReturn {
            // This is the same fallback as for cost estimates: the Single emits DataResult.Error
            // instead of signalling onError.
            appFlow.recordFlow(
                "CostEstimate",
                "CostEstimate",
                "Api: Specialities List -> Failed"
            )
            kaiserDeviceLog.e(
                TAG,
                "getSpecialitiesList(): Error while retrieving Cost For Care Services Response: $it"
            )
            return@onErrorReturn DataResult.Error(it)
        }
    }
}
