/*
 * Sends a JoinConferenceRequest with the registration token through JoinConferenceRequestConfig,
 * and decodes the reply with JoinConferenceResponseConverter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequest
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.JoinConferenceResponseConverter

class JoinConferenceTask(
    joinConferenceRequestModel: JoinConferenceRequest,
    registrationToken: String
) : VVBaseHttpTask(
    config = JoinConferenceRequestConfig(
        joinConfRequestModel = joinConferenceRequestModel, registrationToken
    ),
    converter = JoinConferenceResponseConverter()
)
