/*
 * Serializable OAuth client settings whose scope list stays mutable after construction.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class OAuthClientInfo(
    val clientID: String,
    val redirectURI: String,
    val scopes: MutableList<String>
) : Serializable
