/*
 * Carries one attachment's name, content id and MIME type inside an outgoing message request.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class SendMessageAttachments(
    @SerializedName("name") val name: String? = null,
    @SerializedName("contentID") val contentID: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null
)
