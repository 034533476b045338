/*
 * A short summary of a saved log for list and search results.
 */
package org.kp.mdk.log.api.repository.local.model

data class ApiLogInfo(
    val id: Long,
    val requestUrl: String,
    val responseStatus: Int,
    val tag: String,
    val timeStamp: String
)
