package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseConverter

/**
 * Purpose : provide response converter for MemberIdentity API
 */

class MemberIdentityResponseConverter : ResponseConverter<MemberIdentityResponse> {
    override fun convert(responseJson: String): MemberIdentityResponse? {
        // A missing "meetingId" becomes 0; missing attendee, invitation or token stay null despite
        // non-null types.
        return Gson().fromJson(responseJson, object: TypeToken<MemberIdentityResponse>() {}.type)
    }
}
