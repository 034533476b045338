/*
 * Builds an agreement confirmation task from access and identity tokens, which the confirm request
 * config receives in that order; replies go through the agreement converter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementConfirmRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AgreementResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

class AgreementTask(accessToken: String, identityToken: String) : VVBaseHttpTask(
    AgreementConfirmRequestConfig(accessToken, identityToken),
    AgreementResponseConverter()
)
