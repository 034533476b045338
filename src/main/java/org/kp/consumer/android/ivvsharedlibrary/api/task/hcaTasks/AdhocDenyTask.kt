/*
 * Same shape as the decline task but with the deny config and converter; the access token must
 * precede the identity token, since both are plain Strings passed positionally.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocDenyRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDenyResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

class AdhocDenyTask(
    agreementDetailsModel: AgreementDetailsModel,
    accessToken: String,
    identityToken: String
) :
    VVBaseHttpTask(
        AdhocDenyRequestConfig(agreementDetailsModel, accessToken, identityToken),
        AdhocDenyResponseConverter()
    )
