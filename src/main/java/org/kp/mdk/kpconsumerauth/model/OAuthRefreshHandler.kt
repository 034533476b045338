/*
 * Reports the outcome of reauthentication: a new OAuthSession on success, otherwise an AuthError.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface OAuthRefreshHandler : Serializable {
    fun onSuccessfullReauthentication(oauthSession: OAuthSession)
    fun onFailedReauthentication(error: AuthError)
}
