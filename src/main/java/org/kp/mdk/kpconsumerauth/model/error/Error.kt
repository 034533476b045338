/*
 * Exception base that keeps its title and description as fields, not as its message.
 */
package org.kp.mdk.kpconsumerauth.model.error

open class Error(errorTitle: String?, errorDescription: String?) : Exception() {
    var title: String? = errorTitle
    var errorDescription: String? = errorDescription
}
