/*
 * Builds a POST multipart request that uploads one local file as an attachment to a draft message,
 * sent to the attachment URL for the given message id. The constructor does all the setup: the
 * init block adds the headers first and then wraps the file part into a form body. A new instance
 * is therefore needed for each upload. The Gson type token lets the network layer parse the reply
 * into AddAttachmentResponse, and the request hands itself back as its own config.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MultipartBody
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.AddAttachmentResponse
import org.kp.m.messages.data.http.bff.requests.MultipartBffRequest
import org.kp.m.messages.utils.getMultiPartBody
import org.kp.m.messages.utils.getRelationId
import org.kp.m.network.TypedRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class AddAttachmentRequest(
    kpEnvConfig: EnvironmentUrls,
    sessionManager: UserSessionManager,
    messageId: String,
    filePath: String,
    messageRelId: String,
    override val responseType: Type = object : TypeToken<AddAttachmentResponse>() {}.type
) : MultipartBffRequest(BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT, kpEnvConfig.getAttachmentUrl(messageId)), TypedRequest {

    init {
        // The relation id is resolved from messageRelId through the session before any headers are
        // written, because addRequestHeaders uses it to decide whether an X-relId header is sent
        // at all.
        addRequestHeaders(messageRelId.getRelationId(sessionManager), sessionManager, kpEnvConfig)
        // The file part is placed under the form key "fileupload", and the FORM type makes the
        // whole body multipart/form-data.
        val multipartBody = filePath.getMultiPartBody(formDataKey = "fileupload")
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            multipartBody?.let { addPart(it) }
        }
        setRequestBody(requestBody.build())
    }

    override val request: BaseRequestConfig
        get() = this

    override val requestSpecificTimeout: Int?
        get() = null

    override val requiresDataValidation: Boolean
        get() = false

    // When relId equals "self" in any letter case, no X-relId header is added. The component,
    // feature, transaction-type and search-target headers are fixed values that mark this as a
    // draft attachment add. Each call generates a new correlation ID, and the region is read from
    // the current session user.
    fun addRequestHeaders(relId: String, sessionManager: UserSessionManager, kpEnvConfig: EnvironmentUrls) {
        if (!relId.equals("self", ignoreCase = true))
            addHeader("X-relId", relId)
        addHeader("X-componentName", "Add Draft Msg Attachment")
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addHeader("x-ibm-client-id", kpEnvConfig.ibmClientId)
        addHeader("X-featureName", "Add Draft Msg Attachment")
        addHeader("X-txTypeCode", "ADD_DRAFT_MSG_ATTCHMNT")
        addHeader("X-region", sessionManager.user.region)
        addHeader("X-searchTarget", "Draft")
        addEnvHeader(kpEnvConfig)
    }

    //Remove the correlationId header
    fun removeCorrelationId() {
        mHeaders.remove("X-Correlationid")
    }
}
