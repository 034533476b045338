/*
 * Sends host, room alias, participant UUID, token and call UUID through PexipAckRequestConfig, and
 * decodes the reply with GenericConverter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.PexipAckRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.GenericConverter

class PexipParticipantTask(
    pexipHost: String, roomAlias: String, participantUUID: String, token: String, callUUID: String
) : VVBaseHttpTask(
    config = PexipAckRequestConfig(pexipHost, roomAlias, participantUUID, token, callUUID),
    converter = GenericConverter()
)
