/*
 * Builds an adhoc decline task from agreement details plus access and identity tokens, all handed
 * to the decline request config and read back by the decline converter; both tokens are Strings,
 * so their order must follow the config.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocDeclineRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDeclineResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

class AdhocDeclineTask(
    agreementDetailsModel: AgreementDetailsModel,
    accessToken: String,
    identityToken: String
) :
    VVBaseHttpTask(
        AdhocDeclineRequestConfig(agreementDetailsModel, accessToken, identityToken),
        AdhocDeclineResponseConverter()
    )
