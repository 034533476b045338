package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : provide response converter for invite URL API
 */
class InviteURLResponseConverter : ResponseConverter<InviteURLResponse> {
    override fun convert(responseJson: String): InviteURLResponse? {
        // A missing "config" key leaves config null even though its Kotlin type is non-null.
        return Gson().fromJson(responseJson, object: TypeToken<InviteURLResponse>() {}.type)
    }
}
