/*
 * Builds a POST_ATTATCHMENT request that downloads one chat file from the upload/download base URL
 * plus "/<chatId>/file/<fileId>/download". fileType is handed to DownloadResponseConverter and
 * decides whether the body comes back as a bitmap, text or bytes. The init block adds member
 * service headers with a new correlation id, then attaches a multipart form body.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import android.graphics.Bitmap
import okhttp3.MultipartBody
import org.kp.m.commons.http.config.DataRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.converters.DownloadResponseConverter
import org.kp.m.network.addMemberServiceHeaders
import org.kp.m.network.generateNewCorrelationID
import org.kp.m.network.getFormData
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

class DownloadFileRequest(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    downloadFileData: DownloadFileData,
    chatId: String,
    fileId: String,
    fileType:String,
    kaiserDeviceLog: KaiserDeviceLog
) : DataRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT,
    buildConfiguration.environmentConfiguration.chatWithMemberServicesFileUploadDownloadUrl + "/" + chatId + "/file/" + fileId + "/download",
    DownloadResponseConverter(kaiserDeviceLog,fileType)
) {

    init {
        addMemberServiceHeaders(buildConfiguration, generateNewCorrelationID())
        setRequestBody(createFormBody(downloadFileData, fileId))
    }

    /**
     * The fileId part comes from the separate fileId argument, the same one used in the URL, and
     * not from downloadFileData.fileId. The filename of each part is null, so every part is a
     * plain form field.
     */
    fun createFormBody(downloadFileData: DownloadFileData, fileId:String): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", null, getFormData(downloadFileData.userId))
            .addFormDataPart("alias", null, getFormData(downloadFileData.alias))
            .addFormDataPart("secureKey", null, getFormData(downloadFileData.secureKey))
            .addFormDataPart("fileId", null, getFormData(fileId))
            .build()
    }
}
