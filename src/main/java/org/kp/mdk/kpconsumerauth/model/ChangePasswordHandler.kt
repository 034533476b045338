/*
 * Serializable change-password callbacks: cancellation, failure with an optional AuthError, or
 * success.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

interface ChangePasswordHandler : Serializable {
    fun onCanceled();
    fun onFailure(error: AuthError? = null);
    fun onSuccess();
}
