/*
 * Builds a POST request that sends one chat message to a conference. The URL is made from
 * pexipHost and roomAlias, the token and pin are sent as params, and the message model is sent as
 * the JSON body.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.Gson
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

class ChatMessageRequestConfig(message: SendChatMessageModel, pexipHost:String, roomAlias:String, pin:String,registrationToken:String):BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, pexipHost + "/api/client/v2/conferences/" + roomAlias + "/message") {

    companion object ChatMessageCompanion{
        private val TAG = ChatMessageRequestConfig::class.java.simpleName
    }
    init {
        addParam("token",registrationToken)
        addParam("pin",pin)
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        // Gson uses the SerializedName keys, so a message "hi" with the default type becomes
        // {"payload":"hi","type":"text/plain"}.
        setBody(Gson().toJson(message))
        Logger2.info({"url = ${pexipHost + "/api/client/v2/conferences/" + roomAlias + "/message"}"})
        Logger2.info({"request body = ${getBody()}"})
    }
}
