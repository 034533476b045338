/*
 * Builds the token request task; the display name comes before the pin here, and this order must
 * match the request config's constructor.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.TokenRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.RequestTokenResponseConverter

class RequestTokenTask(pexipHost: String, roomAlias: String, mDisplayName: String, pin: String) : VVBaseHttpTask(
    TokenRequestConfig(pexipHost, roomAlias, mDisplayName, pin),
    RequestTokenResponseConverter()
)
