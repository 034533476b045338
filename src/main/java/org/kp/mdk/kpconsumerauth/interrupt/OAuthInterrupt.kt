/*
 * One interrupt entry from the token response: its id, name and type.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

data class OAuthInterrupt(var id:String, var name: String, var type: OAuthInterruptType): Serializable {
}
