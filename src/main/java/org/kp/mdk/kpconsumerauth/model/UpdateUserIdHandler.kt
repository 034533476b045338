/*
 * Serializable callbacks for cancel, success, or failure whose AuthError defaults to null.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface UpdateUserIdHandler : Serializable {
    fun onCanceled()
    fun onFailure(e: AuthError? = null)
    fun onSuccess()
}
