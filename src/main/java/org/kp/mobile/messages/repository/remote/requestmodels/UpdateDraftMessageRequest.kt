/*
 * Builds a multipart PUT that updates an existing draft at a URL built from the message id. It
 * adds the same headers as saving a draft, including X-relId unless the relationship resolves to
 * "self". The body is a single "body" part holding the draft as Gson JSON, with no file part. The
 * TypedRequest overrides return this object, set no timeout of its own and turn validation off.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MultipartBody
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.messages.data.http.bff.requests.MultipartBffRequest
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.network.TypedRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import java.lang.reflect.Type

/**
 * The Int messageId is turned into a string and used as the path input for the environment's
 * update-draft URL.
 */
class UpdateDraftMessageRequest(sessionManager: UserSessionManager, kpEnvConfig: EnvironmentUrls,
                                messageRelId: String, draftMessage: DraftMessage, gson: Gson, messageId: Int, override val responseType: Type = object : TypeToken<SaveDraftMessageResponse?>() {}.type) : MultipartBffRequest(BaseRequestConfig.REQUEST_TYPE.PUT_ATTATCHMENT, kpEnvConfig.getUpdateDraftMessageUrl(messageId.toString())), TypedRequest {

    init {
        // The relationship id is resolved before the headers are added, because it decides whether
        // X-relId is sent.
        addRequestHeaders(resolveRelationshipId(sessionManager, messageRelId), kpEnvConfig, sessionManager)
        val multiPartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multiPartBodyBuilder.addPart(MultipartBody.Part.createFormData("body",
                gson.toJson(draftMessage)))
        // Only the draft JSON is sent, so this request cannot add or replace an attachment.
        requestBody = multiPartBodyBuilder.build()
    }

    fun addRequestHeaders(relId: String, kpEnvConfig: EnvironmentUrls, sessionManager: UserSessionManager) {
        if (!"self".equals(relId, ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        addHeader("X-CorrelationID", generateNewCorrelationID())
        addHeader("X-componentName", "View Mailbox Detail")
        addHeader("X-featureName", "View Mailbox Detail")
        addHeader("x-ibm-client-id", kpEnvConfig.ibmClientId)
        addHeader("X-searchTarget", "Draft")
        addHeader("X-txTypeCode", "ACCESS_MAILBOX_DETAIL")
        addHeader("X-region", sessionManager.user.region)
        addEnvHeader(kpEnvConfig)
    }

    fun resolveRelationshipId(sessionManager: UserSessionManager, messageRelId: String): String {
        // A null self proxy is compared as "", so an empty messageRelId then becomes "self";
        // otherwise a match with the self proxy's id, such as "R1" and "R1", gives "self".
        return if (messageRelId == (sessionManager.userSession.selfProxy?.relationshipId
                        ?: "")) "self" else messageRelId
    }

    override val request: BaseRequestConfig
        get() = this

    override val requestSpecificTimeout: Int?
        get() = null

    override val requiresDataValidation: Boolean
        get() = false

    fun removeCorrelationId() {
        mHeaders.remove("X-Correlationid")
    }
}
