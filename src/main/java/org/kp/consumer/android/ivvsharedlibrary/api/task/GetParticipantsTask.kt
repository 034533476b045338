/*
 * Wraps a GetParticipantsRequestModel and the registration token in ParticipantsRequestConfig, and
 * decodes the reply with GetParticipantsResponseConverter when makeRequest runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.GetParticipantsRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.ParticipantsRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.GetParticipantsResponseConverter

class GetParticipantsTask(
    getParticipantsRequestModel: GetParticipantsRequestModel,
    registrationToken: String
) : VVBaseHttpTask(
    config = ParticipantsRequestConfig(
        getParticipantsRequestModel = getParticipantsRequestModel, registrationToken
    ),
    converter = GetParticipantsResponseConverter()
)
