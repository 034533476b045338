/*
 * Pairs a username and password, both defaulting to empty strings.
 */
package org.kp.mdk.kpconsumerauth.model

data class Credentials(
        val username: String = "",
        val password: String = "")
