/*
 * Builds a multipart POST to the message management URL that saves a draft. Construction runs in a
 * fixed order: it resolves the relationship id, adds the headers, builds the form parts and
 * finally assigns requestBody. The draft is always sent as Gson JSON in a "body" part. An image
 * file is added in a "fileupload" part only when a file path is given. The TypedRequest overrides
 * return this object as the request, set no timeout of its own and turn data validation off.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.messages.data.http.bff.requests.MultipartBffRequest
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.network.TypedRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import java.io.File
import java.lang.reflect.Type

class SaveDraftMessageRequest(sessionManager: UserSessionManager,
                              kpEnvConfig: EnvironmentUrls,
                              messageRelId: String,
                              draftMessage: DraftMessage,
                              gson: Gson, filePath: String? = null,
                              override val responseType: Type = object : TypeToken<SaveDraftMessageResponse>() {}.type) : MultipartBffRequest(BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT, kpEnvConfig.messageManagementUrl), TypedRequest {

    init {
        // Headers are added before the body is built, and resolveRelationshipId decides whether
        // the X-relId header is sent at all.
        addRequestHeaders(resolveRelationshipId(sessionManager, messageRelId), kpEnvConfig, sessionManager)
        var fileBody: RequestBody? = null
        var fileToUpload: File? = null

        if (filePath != null) {
            // Converting the path to a file Uri and back gives the path that Uri.path reports; if
            // that is null, no file part is produced.
            val uri = Uri.fromFile(File(filePath))
            fileToUpload = uri.path?.let { File(it) }
            fileBody = fileToUpload?.let {
                it.asRequestBody("image/*".toMediaType())
            }
        }
        // The part exists only when both the file and its body are non-null; it uses the form
        // field "fileupload" and the file's own name.
        val multiPartBody = fileToUpload?.let {
            fileBody?.let { fileRequestBody ->
                MultipartBody.Part.createFormData(
                        "fileupload",
                        it.name,
                        fileRequestBody)
            }
        }
        val multiPartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multiPartBodyBuilder.addPart(MultipartBody.Part.createFormData("body",
                gson.toJson(draftMessage)))
        multiPartBody?.let {
            multiPartBodyBuilder.addPart(it)
        }
        // The built body replaces any earlier requestBody, so it must be assigned after every part
        // has been added.
        requestBody = multiPartBodyBuilder.build()
    }

    fun addRequestHeaders(relId: String, kpEnvConfig: EnvironmentUrls, sessionManager: UserSessionManager) {
        // The check ignores case, so a relId of "SELF" or "self" both leave X-relId out.
        if (!"self".equals(relId, ignoreCase = true)) {
            addHeader("X-relId", relId)
        }
        // Each request instance gets a fresh correlation id when it is constructed.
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
        // Example: if the self proxy's relationshipId is "R1", messageRelId "R1" gives "self" and
        // no X-relId header is sent, while "R2" is sent as X-relId: R2.
        return if (messageRelId == sessionManager.userSession.selfProxy.relationshipId) "self" else messageRelId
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
