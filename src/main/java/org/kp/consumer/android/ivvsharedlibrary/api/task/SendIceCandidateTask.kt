/*
 * Builds an ICE candidate request from nine String values passed positionally into the candidate
 * config, so swapped arguments still compile; replies go through the generic converter, as in the
 * survey task.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.PexipCandidateRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.GenericConverter

class SendIceCandidateTask(
    pexipHost: String,
    roomAlias: String,
    participantUUID: String,
    token: String,
    callUUID: String,
    candidate: String,
    mid: String,
    uFrag: String,
    pwd: String
) : VVBaseHttpTask(
    PexipCandidateRequestConfig(
        pexipHost,
        roomAlias,
        participantUUID,
        token,
        callUUID,
        candidate,
        mid,
        uFrag,
        pwd
    ),
    GenericConverter()
)
