/*
 * Generic outcome callbacks: success with a value of type T, failure, or cancellation.
 */
package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface OAuthHandler<T> {
    fun success(session: T)
    fun failure(error: AuthError)
    fun canceled()
}
