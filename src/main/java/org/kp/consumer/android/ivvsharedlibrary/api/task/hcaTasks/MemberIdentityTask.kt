/*
 * Builds a member identity lookup from an access token and an invite token, both Strings passed
 * positionally, so reversing them compiles but sends the wrong values.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.MemberIdentityRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.MemberIdentityResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

class MemberIdentityTask(accessToken: String, inviteToken: String) : VVBaseHttpTask(
    MemberIdentityRequestConfig(
        accessToken,
        inviteToken
    ),
    MemberIdentityResponseConverter()
)
