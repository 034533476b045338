/*
 * Gson deserializes the disclaimer payload into this value. The create-message disclaimers are
 * declared non-null. The out-of-office disclaimer, message category and faster-care options are
 * nullable.
 */
package org.kp.m.messages.data.model

import com.google.gson.annotations.SerializedName
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.FasterCareOptions

data class MessageDisclaimersResponse(
    @SerializedName("createMessageDisclaimers") val messageDisclaimers: MessageDisclaimers,
    @SerializedName("outOfOfficeDisclaimer") val outOfOfficeDisclaimer: OutOfOfficeDisclaimerModel?,
    @SerializedName("messageCategory") val messageCategory: MessageCategory?,
    @SerializedName("messageFasterCareOptions") val messageFasterCareOptions: FasterCareOptions?
)
