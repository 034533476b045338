package org.kp.mdk.kpconsumerauth.model

/**
 * Error body of the temporary-password change: the details list carries the error code and the
 * message to show the user.
 */
data class TempPasswordErrorResponse(
    val details: List<TempPasswordErrorDetail>?
)

data class TempPasswordErrorDetail(
    val code: String,
    val userMessage: String?
)
