/*
 * Builds a multipart POST that submits request-for-information details with optional image
 * attachments. The constructor adds guid, correlation, environment and request-origin headers,
 * then serializes the details with Gson and assembles the body in one step. The body always has
 * one rfiRequest form part holding the details, then one attachments part for each entry whose
 * file path resolves. The object is its own request configuration and exposes itself through
 * TypedRequest.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse
import org.kp.m.network.TypedRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.getFormData
import org.kp.kpnetworking.request.AttachmentRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig

class SubmitRfiRequest(
    envConfig: EnvironmentUrls,
    sessionManager: SessionManager,
    submitRfiRequestData: SubmitRfiRequestData,
    correlationId: String,
    gson: Gson,
    override val responseType: Type = object : TypeToken<SubmitRfiDetailsResponse>() {}.type
) : AttachmentRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT, envConfig.submitRfiUrl), TypedRequest {

    init {
        addHeader("X-guid", sessionManager.guId)
        addHeader("X-Correlationid", correlationId)
        addEnvHeader(envConfig)
        addHeader(HEADER_REQUEST_FROM, KP_MOBILE)
        // Wraps the serialized details under the rfiDetails key; a null rfiDetails serializes as
        // null, so the part is still sent.
        val submitRfiStr = "{$RFI_DETAILS:${gson.toJson(submitRfiRequestData.rfiDetails)}}"
        requestBody = buildMultipartBody(submitRfiRequestData.attachments, submitRfiStr)
    }

    fun buildMultipartBody(attachmentList: List<String>?, submitRfiStr: String): MultipartBody {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imageBody = getFormData(submitRfiStr)
        // The details part is added first with an empty file name, so it always precedes every
        // attachment part.
        body.addPart(MultipartBody.Part.createFormData(RFI_REQUEST, "", imageBody))
        attachmentList?.forEach { attachment ->
            // Each entry holds the attachment name first and the file path last, separated by "^ ^"
            val listOf = attachment.split("^ ^")
            // The path round-trips through a file Uri, and an entry whose Uri yields no path is
            // skipped silently rather than failing the request.
            val filePath =
                Uri.fromFile(File(listOf.last())).path?.let { File(it) }
            // asRequestBody reads the file only when the body is written, so a missing file
            // surfaces as an error during the upload.
            val fileExtension = filePath?.asRequestBody("image/*".toMediaType())
            fileExtension?.let { fileImageBody ->
                body.addPart(
                    MultipartBody.Part.createFormData(
                        ATTACHMENTS,
                        listOf.first().plus(".jpeg"),
                        fileImageBody
                    )
                )
            }
        }
        return body.build()
    }

    // Drops the correlation header that the constructor added, for callers that must send the
    // request without it.
    fun removeCorrelationId() {
        mHeaders.remove("X-Correlationid")
    }

    // Returns this object itself, so the headers and body set in init are what gets executed.
    override val request: BaseRequestConfig get() = this

    override val requestSpecificTimeout: Int? = null

    override val requiresDataValidation: Boolean = true


    companion object {
        const val RFI_DETAILS = "rfiDetails"
        const val ATTACHMENTS = "attachments"
        const val HEADER_REQUEST_FROM = "x-requestFrom"
        const val KP_MOBILE = "kpmobile"
        const val RFI_REQUEST = "rfiRequest"
    }
}
