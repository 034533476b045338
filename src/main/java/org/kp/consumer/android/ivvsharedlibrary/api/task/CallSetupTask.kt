/*
 * Packs the host, room alias, participant UUID, token, a WebRTC SessionDescription and the
 * nullable createOnly flag into a PexipCallRequestConfig. CallResponseConverter then decodes the
 * reply into an ApiResponse.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.PexipCallRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.CallResponseConverter
import org.webrtc.SessionDescription

class CallSetupTask(
    pexipHost: String,
    roomAlias: String,
    participantUUID: String,
    token: String,
    sdp: SessionDescription,
    createOnly: Boolean?
) : VVBaseHttpTask(
    config = PexipCallRequestConfig(
        pexipHost, roomAlias, participantUUID, token, sdp, createOnly
    ),
    converter = CallResponseConverter()
)
