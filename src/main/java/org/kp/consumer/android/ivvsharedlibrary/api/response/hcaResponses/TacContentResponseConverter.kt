package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : Response converter for TAC content api response
 */
class TacContentResponseConverter : ResponseConverter<TacContentResponse> {
    override fun convert(responseJson: String): TacContentResponse? {
        // Empty input returns null, while malformed JSON throws instead of returning null.
        return Gson().fromJson(responseJson, object: TypeToken<TacContentResponse>() {}.type)
    }
}
