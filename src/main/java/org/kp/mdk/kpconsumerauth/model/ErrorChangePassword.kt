/*
 * Holds nullable code, message and system strings, each mutable, with data-class equality.
 */
package org.kp.mdk.kpconsumerauth.model

data class ErrorChangePassword(var code: String?, var message: String?, var system: String?)
