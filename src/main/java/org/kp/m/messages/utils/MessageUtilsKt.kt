/*
 * Helpers for the messages feature: choosing the screen title, wrapping a file path as a multipart
 * form part, mapping the user's own relationship id to "self", and parsing error JSON.
 */
package org.kp.m.messages.utils

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.R
import org.kp.m.messages.repository.remote.responsemodels.MessageApiErrorFaultResponse

fun getMessageL2ScreenTitle(isMemberSupport: Boolean): TextResource {
    return if (isMemberSupport) {
        TextResource.fromStringId(R.string.navigation_panel_label_member_support_messages)
    } else {
        TextResource.fromStringId(R.string.navigation_panel_label_messages)
    }
}

fun String.getMultiPartBody(requestBodyKey: String = "image/*", formDataKey:String): MultipartBody.Part? {
    val file = Uri.fromFile(File(this))?.path?.let { File(it) }
    val requestBody = file?.let { it.asRequestBody(requestBodyKey.toMediaType()) }

    return if (requestBody != null) {
        MultipartBody.Part.createFormData(formDataKey, file!!.name, requestBody)
    } else {
        null
    }
}

fun String.getRelationId(sessionManager: UserSessionManager): String {
    // An id equal to the session's self-proxy relationship id becomes "self"; any other id is
    // returned unchanged.
    return if (this == sessionManager.userSession.selfProxy.relationshipId) {
        "self"
    } else {
        this
    }
}

fun String.parseSendMessageErrorJson(): MessageApiErrorFaultResponse? {
    return try {
        // Only JsonSyntaxException is caught, so malformed JSON yields null.
        Gson().fromJson(this, MessageApiErrorFaultResponse::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}
