/*
 * Builds an adhoc join task from agreement details and two tokens; the constructor keeps none of
 * them as properties, since they are plain parameters forwarded once to the join config.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocJoinRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocJoinResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

class AdhocJoinTask(
    agreementDetailsModel: AgreementDetailsModel,
    accessToken: String,
    identityToken: String
) : VVBaseHttpTask(
    AdhocJoinRequestConfig(
        agreementDetailsModel,
        accessToken,
        identityToken
    ),
    AdhocJoinResponseConverter()
)
