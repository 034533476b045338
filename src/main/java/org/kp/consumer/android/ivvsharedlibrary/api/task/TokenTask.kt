/*
 * Builds a RenewTokenRequestConfig from the registration token and decodes the reply with
 * GenericConverter when the inherited makeRequest runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.RenewTokenRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.GenericConverter

class TokenTask(
    registrationToken: String
) : VVBaseHttpTask(
    config = RenewTokenRequestConfig(
        registrationToken = registrationToken
    ),
    converter = GenericConverter()
)
