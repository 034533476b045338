/*
 * Builds a multipart attachment POST to the file-upload URL for the given chatId, with replies
 * parsed by RefreshResponseConverter. The init block adds member-service headers with a new
 * correlation id. It then sets a multipart body only when filePath is non-null, so a null path
 * leaves requestBody null. The form holds userId, alias and secureKey text parts, followed by the
 * file part.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import android.net.Uri
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.kp.m.commons.http.config.DataRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.converters.RefreshResponseConverter
import org.kp.m.network.addMemberServiceHeaders
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.network.getFormData
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * These are the part names used by buildMultipartBody.
 */
@Keep
private const val FORM_DATA_NAME: String = "file"
@Keep
private const val USER_ID: String = "userId"
@Keep
private const val ALIAS: String = "alias"
@Keep
private const val SECURE_KEY: String = "secureKey"

class UploadFileRequest(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    uploadFileData: UploadFileData,
    chatId: String,
    gson: Gson,
    filePath: String?,
    kaiserDeviceLog: KaiserDeviceLog
) : DataRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT,
    buildConfiguration.environmentConfiguration.chatWithMemberServicesFileUploadDownloadUrl + "/" + chatId + "/file",
    RefreshResponseConverter(gson, kaiserDeviceLog)
) {
    init {
        addMemberServiceHeaders(
            buildConfiguration,
            generateNewCorrelationID()
        )
        requestBody = if (filePath != null) {
            buildMultipartBody(uploadFileData, filePath)
        } else {
            null
        }
    }

    fun buildMultipartBody(uploadFileData: UploadFileData, filePath: String): MultipartBody {
        // Converts the path to a file Uri and back to a path. The !! throws if that path is null.
        val file = File(Uri.fromFile(File(filePath)).path!!)

        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaType())

        // The filename sent is the base name only, so "/data/x/photo.jpg" becomes "photo.jpg".
        val fileToSend =
            MultipartBody.Part.createFormData(FORM_DATA_NAME, file.name, requestBody)

        // FORM sets the multipart/form-data type. The text parts precede the file part.
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(USER_ID, null, getFormData(uploadFileData.userId))
            .addFormDataPart(ALIAS, null, getFormData(uploadFileData.alias))
            .addFormDataPart(SECURE_KEY, null, getFormData(uploadFileData.secureKey))
            .addPart(fileToSend)
            .build()

    }
}
