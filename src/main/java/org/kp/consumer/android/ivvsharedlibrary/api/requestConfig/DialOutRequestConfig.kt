/*
 * Builds a POST to /dialout whose JSON body is the whole DialOutRequestModel, authorized by the
 * registration token.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig

internal class DialOutRequestConfig(dialOutRequestModel: DialOutRequestModel, registrationToken: String) :
    VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, "/dialout") {

    init {

        addHeader("Authorization", "Bearer $registrationToken")

        addParam("token", registrationToken)

        // Gson writes the wrapped DialOut under the key dialOut, following its SerializedName.
        setBody(Gson().toJson(dialOutRequestModel))
    }

    internal companion object
}
