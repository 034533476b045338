/*
 * Pairs a user name with a password in one Serializable value.
 */
package org.kp.mdk.kpmario.library.navigation

import java.io.Serializable

internal data class TestUserExtraData(val userName: String, val password: String) : Serializable
