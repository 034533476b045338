package org.kp.mdk.log.api.repository.local

/**
 * The id of the API log row that matches a request URL and timestamp.
 */
data class ApiLogResponseEntity(
    val id: Long
)
