/*
 * Plain class rather than data class, so equality compares identity, not the five fields.
 */
package org.kp.mdk.kpconsumerauth.model

class FailureInfo constructor(
    var accountLocked: Boolean,
    var errorCode: String?,
    var authenticationFailed: Boolean,
    var unauthorized: Boolean,
    var errorMsg: String?
)
