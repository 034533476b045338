package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : provide response converter for Agreement API response
 */
class AgreementResponseConverter : ResponseConverter<AgreementResponse> {
    override fun convert(responseJson: String): AgreementResponse? {
        // An empty body parses to null, not to an AgreementResponse with null errors.
        return Gson().fromJson(responseJson, object: TypeToken<AgreementResponse>() {}.type)
    }
}
