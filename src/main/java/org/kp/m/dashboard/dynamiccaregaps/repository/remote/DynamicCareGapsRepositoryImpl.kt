/*
 * Fetches dynamic care gap data and wait-time data from the backend for the current session. Each
 * method builds a request object from the facility id, the build's environment configuration and
 * the session manager. It runs the request through the request executor under the user GUID and
 * maps the returned value into DataResult.Success.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel.DynamicCareGapsRequest
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel.WaitTimeRequest
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsResponse
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class DynamicCareGapsRepositoryImpl(
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : CareGapsRemoteApi {

    override fun getDynamicCareGapsInfo(lastKnownFacilityID: Int?): Single<DataResult<DynamicCareGapsResponse>> {
        val request = DynamicCareGapsRequest(
            lastKnownFacilityID,
            buildConfiguration.environmentConfiguration,
            sessionManager
        )

        return remoteApiExecutor.execute<DynamicCareGapsResponse>(
            request, "App:DynamicCareGapsBFFRepositoryImpl",
            sessionManager.userGUID
        )
            .map<DataResult<DynamicCareGapsResponse>> { data ->
                DataResult.Success(data)
            }
    }

    override fun getWaitTimeInfo(
        lastKnownFacilityID: Int?,
        deptId: String
    ): Single<DataResult<WaitTimeModel>> {

        // The department id is only sent when no facility id is known
        val deptID = if(lastKnownFacilityID != null) null else deptId

        val request = WaitTimeRequest(
            facilityId = lastKnownFacilityID,
            kpEnvConfig = buildConfiguration.environmentConfiguration,
            sessionManager = sessionManager,
            epicDeptId = deptID,
            gson = gson
        )

        return remoteApiExecutor.execute<WaitTimeModel>(
            request, "App:DynamicCareGapsBFFRepositoryImpl",
            sessionManager.userGUID
        ).map<DataResult<WaitTimeModel>> { data ->
            DataResult.Success(data)
        }
    }

    companion object
}
