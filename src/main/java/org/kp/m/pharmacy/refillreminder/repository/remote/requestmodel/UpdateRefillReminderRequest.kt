/*
 * Builds the PUT request that sends refill reminder enrollment changes. The superclass gets its
 * URL from the environment configuration, along with the current session user and a converter that
 * parses the reply. The init block then fills in the JSON body and the optional relationship
 * header.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.pharmacy.data.bff.http.requests.BffHttpRequest
import org.kp.m.pharmacy.refillreminder.repository.remote.converters.UpdateRefillReminderResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

public class UpdateRefillReminderRequest(
    buildConfiguration: BuildConfiguration,
    updateRemindersRequestData: UpdateRefillReminderRequestData,
    sessionManager: SessionManager,
    gson: Gson,
    relId: String?,
    logger: KaiserDeviceLog
) : BffHttpRequest(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    buildConfiguration.environmentConfiguration.updateRefillReminderUrl,
    UpdateRefillReminderResponseConverter(gson, logger),
    buildConfiguration.environmentConfiguration,
    sessionManager.user
) {
    /**
     * init runs after the BffHttpRequest constructor, so the inherited request object already
     * exists when the body is assigned.
     */
    init {
        request.body = gson.toJson(updateRemindersRequestData)
        // The X-relId header is added only for a non-null relId. With null, the request goes out
        // without it.
        relId?.let {
            addHeader("X-relId", it)
        }
    }
}
