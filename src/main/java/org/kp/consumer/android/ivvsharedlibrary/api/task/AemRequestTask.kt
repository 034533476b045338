/*
 * Builds a WaitingRoomContentRequestConfig from a region and a registration token, and decodes the
 * reply with AEMResponseConverter when the inherited makeRequest runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.WaitingRoomContentRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponseConverter

class AemRequestTask(
    region: String,
    registrationToken: String
) : VVBaseHttpTask(
    config = WaitingRoomContentRequestConfig(region, registrationToken),
    converter = AEMResponseConverter()
)
