/*
 * Holds one serializable authentication failure: a code string, optional display texts, sign-on
 * service headers and status, and a user. The checks below classify the code by a case-insensitive
 * lookup in error-code enums.
 */
package org.kp.mdk.kpconsumerauth.model.error

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.User

data class AuthError(
    var code: String,
    var title: String? = null,
    var description: String? = null,
    var ciamSignOnServiceHeaders: Map<String, List<String>>? = null,
    var ciamSignOnServiceStatusCode: Int? = null,
    var user: User? = null
) : Serializable {

    fun isBusinessError(): Boolean = BusinessErrorCode.enumContains(code)

    fun isOAuthRequestError(): Boolean = OAuthRequestErrorCode.enumContains(code)

    /**
     * ACCESS_DENIED is in both AuthErrorCode and BusinessErrorCode, so that code also passes
     * isBusinessError.
     */
    fun isSystemError(): Boolean = AuthErrorCode.enumContains(code)

    fun isTokenRequestError(): Boolean = TokenRequestErrorCode.enumContains(code)
}
