/*
 * Builds the multipart POST that sends a new message to the message center URL. The init block
 * runs four steps in order: common headers with the empty token, message-specific headers, the
 * member and messagetype query parameters, and the body. The relId becomes "self" when it is null,
 * empty or equal to the self proxy's id. The body holds a JSON part named messagepostbody plus one
 * "file" part for each attachment that resolves to a file. The system value picks the KANA or EPIC
 * headers and parameters, while message.isEpic picks which message object is serialized.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.kp.kpnetworking.request.AttachmentRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.util.StringUtil2
import org.kp.m.domain.models.user.ProxyManager
import org.kp.app.messages.MessagesModule
import org.kp.m.messages.repository.remote.responsemodels.SendMessageResponse
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRequest
import org.kp.m.network.addCommonKpHeaders
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.configuration.environment.EnvironmentUrls
import java.io.File
import java.lang.reflect.Type

/**
 * Request for posting a new message (both Kana or Epic)
 */
class SendMessageRequest(message: Message, kpEnvConfig: EnvironmentUrls, userSession: ProxyManager, kpSessionManager: SessionManager,
                         val messagesModule: MessagesModule, gson: Gson,
                         override val responseType: Type = object : TypeToken<SendMessageResponse>() {}.type) : AttachmentRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT, kpEnvConfig.messageCenterBffUrlNewMessage), TypedRequest {
    // Boundary text used only in the Content-Type header for messages that have attachments; it is
    // made unique by the current time in milliseconds.
    private val multipartBoundary = "-------------" + System.currentTimeMillis()

    /**
     * Defines Kana or Epic Message API
     */
    enum class SystemID {
        // Only an exact "EPIC" system value selects EPIC. Any other value, including null, becomes
        // KANA.
        KANA,
        EPIC
    }

    /**
     * Constructor
     *
     * @param message          message data to be sent
     * @param userSession      Current users session
     * @param kpSessionManager Current session information manager
     * @param messagesModule Interface that provides app specific functions for sending messages
     */
    init {
        val memberId: String = resolveMemberId(userSession, message.relId)
        val systemID = if (message.system == "EPIC") SystemID.EPIC else SystemID.KANA
        addCommonKpHeaders(KpNetworkConfig2.getInstance(), kpSessionManager.emptyToken)
        addRequestHeaders( kpEnvConfig, memberId, message, systemID)
        addRequestParams(memberId, systemID)
        // The body is built last, after every header and parameter has been set.
        setMultipartBody(message, gson, kpSessionManager)
    }

    fun addRequestHeaders(kpEnvConfig: EnvironmentUrls, memberId: String?, message: Message, systemID: SystemID) {
        addHeader("x-ibm-client-id", kpEnvConfig.ibmClientId)
        addHeader("X-CorrelationID", generateNewCorrelationID())
        // Members resolved to "self" send no X-relId header; the comparison ignores case.
        if (!"self".equals(memberId, ignoreCase = true)) {
            addHeader("X-relId", memberId)
        }
        if (!message.messageAttachments.isNullOrEmpty()) {  // if we have attachments, adjust headers for mulitpart
            val contentType = String.format("multipart/form-data; boundary=%s", multipartBoundary)
            addHeader("Content-Type", contentType)
        } else {
            addHeader("Content-Type", "application/json")
        }
        val mailboxId = getMailboxId(message)
        // X-mailboxId is added only for KANA messages whose mailbox id is not flagged by
        // StringUtil2.isKpNull.
        if (systemID === SystemID.KANA && mailboxId != null) {
            addHeader("X-mailboxId", mailboxId)
        }
        addEnvHeader(kpEnvConfig)
    }

    /**
     * Adds generic REST api parameters
     */
    fun addRequestParams(memberId: String?,  systemID: SystemID) {
        addParam("member", memberId)
        // The enum name is sent, so the parameter value is exactly "KANA" or "EPIC".
        addParam("messagetype", systemID.name)
    }

    override val request: BaseRequestConfig
        get() = this

    override val requestSpecificTimeout: Int?
        get() = null

    override val requiresDataValidation: Boolean
        get() = true

    fun removeCorrelationId() {
        mHeaders.remove("X-Correlationid")
    }

    fun getMailboxId(message: Message): String? {
        return if (StringUtil2.isKpNull(message.mailBoxId)) null else message.mailBoxId
    }

    /**
     * @param userSession Current users session
     * @param relId       relId
     * @return memberId (self or relId)
     */
    fun resolveMemberId(userSession: ProxyManager, relId: String?): String {
        // Example: with the self proxy id "R1", the values null, "" and "R1" all give "self",
        // while "R2" is returned unchanged.
        return if (relId == null || relId.isEmpty() || relId == userSession.selfProxy.relationshipId) "self" else relId
    }

    fun setMultipartBody(message: Message, gson: Gson, kpSessionManager: SessionManager) {
        val epicMailBoxComposeMessageBean: Any
        val multiPartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The serialized object is chosen by message.isEpic, which is a different field from the
        // system string used for the headers.
        epicMailBoxComposeMessageBean = if (message.isEpic) {
            getEpicMessageObject(message)
        } else {
            getKanaMessageObject(message, kpSessionManager)
        }
        multiPartBodyBuilder.addPart(MultipartBody.Part.createFormData(EPIC_MESSAGE_ATTACHMENTS_MESSAGE_BODY,
                gson.toJson(epicMailBoxComposeMessageBean)))
        // Each attachment gets a part named "file" with its own file name and content type; an
        // attachment whose Uri path is null is skipped.
        for (att in message.messageAttachments) {
            val filename = att.fileName
            val uri = Uri.fromFile(File(att.attachmentFilePath))
            val file = uri.path?.let { File(it) }
            val fileBody = file?.let {
                it.asRequestBody(att.contentType.toMediaType())
            }
            val filePart = if (fileBody != null) MultipartBody.Part.createFormData("file", filename, fileBody) else null
            filePart?.let { multiPartBodyBuilder.addPart(it) }
        }
        // Assigning requestBody here replaces any body set earlier.
        requestBody = multiPartBodyBuilder.build()
    }

    companion object {
        const val EPIC_MESSAGE_ATTACHMENTS_MESSAGE_BODY = "messagepostbody"
    }
}
