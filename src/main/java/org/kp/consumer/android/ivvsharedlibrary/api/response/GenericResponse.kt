/*
 * Wraps a mutable raw string payload alongside nullable API errors.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

data class GenericResponse(
    var data: String,
    override val errors: List<ResponseError>?
) : ApiResponse
