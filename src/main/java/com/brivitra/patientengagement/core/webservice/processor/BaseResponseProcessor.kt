/*
 * Keeps an optional user context for response processors and lets subclasses pull a token out of
 * response headers. When the authenticator header has a non-blank first value and the context has
 * a user, handleMyChartHeaders posts a task to the main looper. That task sets the value on the
 * user as a token. The write happens later on the main thread, not during the call.
 */
package com.brivitra.patientengagement.core.webservice.processor

import android.os.Handler
import android.os.Looper

import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.webservice.annotation.TokenType

abstract class BaseResponseProcessor : ResponseProcessor {
    protected var userContext: UserContext? = null
    constructor(){}
    constructor(sessionContext: UserContext?) : this() {
        this.userContext = sessionContext
    }

    /**
     * Reads only the first value of the header's list. It returns null when the map is null, the
     * key is absent, or the list is null or empty.
     */
    private fun getAuthenticatorHeader(headers: Map<String?, MutableList<String?>?>?): String? {
        if (headers != null && headers.containsKey("X-Epic-Authenticator")) {
            val authenticatorHeaders = headers.get("X-Epic-Authenticator")
            if(!authenticatorHeaders.isNullOrEmpty()) {
                return authenticatorHeaders[0]
            }
        }
        return null
    }
    protected fun handleMyChartHeaders(headers: Map<String?, MutableList<String?>?>?) {
        val token = getAuthenticatorHeader(headers)
        if (!StringUtils2.isNullOrWhiteSpace(token) && userContext?.user != null) {
            // Because the write is posted, the token is not yet set when this method returns.
            Handler(Looper.getMainLooper()).post { setMyChartToken(this, token) }
        }
    }
    companion object {
        private fun setMyChartToken(responseProcessor: BaseResponseProcessor, token: String?) {
            // Checks the user again when the task runs, since the check above happened at posting
            // time. With no user by then, nothing is stored.
            if (responseProcessor.userContext?.user != null) {
                responseProcessor.userContext?.user?.setToken(token, TokenType.MyChart)
            }
        }
    }
}
