/*
 * Builds a typed POST request for facility wait times, with the reply parsed into WaitTimeModel.
 * Its headers match DynamicCareGapsRequest and come from UserSessionManager. The body is a
 * WaitTimeRequestModel serialized to JSON with the Gson instance passed in. This code always sets
 * waitTimeRequested to true and never sends a department ID list, only the single optional
 * epicDeptId.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class WaitTimeRequest(
    facilityId: Int? = null, kpEnvConfig: EnvironmentUrls,
    sessionManager: UserSessionManager, gson: Gson, epicDeptId: String?
) : TypedRemoteRequest<WaitTimeModel>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    kpEnvConfig.waitTimeUrl,
    sessionManager.emptyToken,
    object : TypeToken<WaitTimeModel>() {}.type
) {
    companion object {}

    init {
        addHeader("X-guid", sessionManager.userGUID)
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addEnvHeader(kpEnvConfig)
        addHeader("X-idType", "GUID")
        addHeader("X-region", sessionManager.user.region)
        addHeader("X-mrnregion", sessionManager.user.region)
        addHeader("X-userId", sessionManager.userGUID)
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
        // With Gson's default settings, null fields such as epicDepartmentIds, or a null
        // epicDeptId, are left out of the JSON body. regionCode reuses the same user region that
        // the headers carry.
        setBody(
            gson.toJson(
                WaitTimeRequestModel(
                    epicDepartmentIds = null,
                    fdlFacilityEbizId = "$facilityId",
                    regionCode = sessionManager.user.region,
                    waitTimeRequested = true,
                    epicDeptId = epicDeptId
                )
            )
        )
    }
}
