/*
 * Sends a DialOutRequestModel with the registration token through DialOutRequestConfig, and
 * decodes the reply with DialOutResponseConverter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.DialOutRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.DialOutRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.DialOutResponseConverter

class DialOutTask(
    dialOutRequestModel: DialOutRequestModel,
    registrationToken: String
) : VVBaseHttpTask(
    config = DialOutRequestConfig(
        dialOutRequestModel = dialOutRequestModel, registrationToken
    ),
    converter = DialOutResponseConverter()
)
