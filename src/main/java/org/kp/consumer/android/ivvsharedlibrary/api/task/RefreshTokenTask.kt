/*
 * Wraps a token refresh as a base task; the four String arguments pass positionally into the
 * refresh config, so swapping any two still compiles.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.RefreshTokenRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.RefreshTokenResponseConverter

class RefreshTokenTask(pexipHost: String, roomAlias: String, pin: String, token: String) : VVBaseHttpTask(
    RefreshTokenRequestConfig(
        pexipHost,
        roomAlias,
        pin,
        token
    ),
    RefreshTokenResponseConverter()
)
