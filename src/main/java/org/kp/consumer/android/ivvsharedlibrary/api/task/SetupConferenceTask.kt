/*
 * Builds a conference setup task from only a registration token and reads the reply with the setup
 * conference converter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SetupRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.SetupConferenceResponseConverter

class SetupConferenceTask(registrationToken: String) : VVBaseHttpTask(
    SetupRequestConfig(registrationToken),
    SetupConferenceResponseConverter()
)
