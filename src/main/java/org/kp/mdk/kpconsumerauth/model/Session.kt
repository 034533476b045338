package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt

/**
 * A model that represents a user's session data.
 *
 * @property user the cached user object.
 * @property accessToken the access token.
 * @property authInterruptList a list of interrupts specifying any authentication modal that should appear
 * post authentication by the UI.
 * @property cookies a map of HTTP cookies to be used by the KPMDK integration layer during resource fetching
 * requests as part of its HTTP headers.
 */
data class Session internal constructor(
    internal val mUser: User?,
    internal var mOauthAccessToken: String? = null,
    internal val mAuthInterruptList: List<AuthInterrupt>? = null,
    internal val mCookies: Map<String, String>? = null,
    internal var mIdToken: String? = null,
) : Serializable {

    /**
     * The only public setter; the token is a constructor field, so changing it changes this data
     * class's equals and hashCode.
     */
    var accessToken: String?
        get() = mOauthAccessToken
        set(token) {
            mOauthAccessToken = token
        }

    val user: User?
        get() = mUser

    /**
     * Null and an empty list are distinct values here.
     */
    val authInterruptList: List<AuthInterrupt>?
        get() = mAuthInterruptList

    val cookies: Map<String, String>?
        get() = mCookies

    val idToken: String?
        get() = mIdToken
}
