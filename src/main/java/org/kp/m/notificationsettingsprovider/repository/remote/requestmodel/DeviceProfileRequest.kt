/*
 * Builds a typed request that sends a device-profile list as Gson JSON to updateDeviceProfileUrl.
 * The caller chooses the HTTP method. The reply is typed as DeviceProfileResponseModel. The status
 * argument only decides whether an owner GUID header is added.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.StatusType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.kpnetworking.request.BaseRequestConfig

class DeviceProfileRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    type: BaseRequestConfig.REQUEST_TYPE,
    requestBody: DeviceProfileListRequest,
    gson: Gson,
    ownerGuid: String = "",
    status: StatusType=StatusType.CREATE
) : TypedRemoteRequest<DeviceProfileResponseModel>(type, buildConfiguration.environmentConfiguration.updateDeviceProfileUrl,
    "", object : TypeToken<DeviceProfileResponseModel>() {}.type) {

    init {
        addDefaultHeaders(this, sessionManager,buildConfiguration)
        // Only DELETE sends x-ownerguid. With the default CREATE status, ownerGuid, which defaults
        // to empty, is ignored.
        if(status==StatusType.DELETE){
            addHeader("x-ownerguid", ownerGuid)
        }
        // The body is set for every status, so a DELETE still carries the serialized list.
        setBody(gson.toJson(requestBody))
    }

    // Marks the reply for data validation, as both preference requests do.
    override val requiresDataValidation: Boolean=true
}
