/*
 * Serializable holder of an access token, an optional user and an optional interrupt, read through
 * getters.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt

data class OAuthSession(
    internal var mOauthAccessToken: String,
    internal val mUser: User?,
    internal val mAuthInterrupt: AuthInterrupt? = null
) : Serializable {
    fun getAccessToken(): String {
        return mOauthAccessToken
    }

    fun getUser(): User? {
        return mUser
    }

    fun getAuthInterrupt(): AuthInterrupt? {
        return mAuthInterrupt
    }
}
