/*
 * Holds one piece of text as an English and Spanish pair; serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class LocalizableString(val englishString: String, val spanishString: String) : Serializable
