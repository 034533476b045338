/*
 * Serializable, mutable pair of an API URL string and header value.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

class ChangePasswordEnv(var apiURL: String, var xEnvHeader:String) : Serializable {
}
