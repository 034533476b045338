/*
 * Holds nullable update and userid strings plus a nullable Errors wrapper, all mutable.
 */
package org.kp.mdk.kpconsumerauth.model

data class ForgotUserIdResponse(
    var update: String?,
    var userid: String?,
    var errors: Errors?
)
