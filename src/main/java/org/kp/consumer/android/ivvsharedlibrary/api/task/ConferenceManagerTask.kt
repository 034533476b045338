/*
 * Sends a ConferenceRequestModel for a region, together with the registration token, through
 * ConferenceRequestConfig, and decodes the reply with ConferenceManagerResponseConverter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.ConferenceRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.ConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.ConferenceManagerResponseConverter

class ConferenceManagerTask(
    conferenceRequestModel: ConferenceRequestModel,
    region: String,
    registrationToken: String
) : VVBaseHttpTask(
    config = ConferenceRequestConfig(
        conferenceRequestModel = conferenceRequestModel,
        region = region,
        registrationToken
    ),
    converter = ConferenceManagerResponseConverter()
)
