/*
 * Serializable callbacks for a biometric outcome: string success, optional-code failure, or error
 * code.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

interface BiometricAuthHandler: Serializable {
    fun success(value: String)
    fun failure(authError: Int? = null)
    fun error(code: Int)
}
