/*
 * Marks a server-sent interrupt as mandatory or optional; only Mandatory sets
 * isInterruptMandatory.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

enum class OAuthInterruptType : Serializable {
    Mandatory,
    Optional
}
