/*
 * Keeps API logs in one in-memory list for the whole process and answers every repository query
 * from it. saveLog gives each log a rising id, turns nullable maps and bodies into strings, and
 * appends the result. Each read copies the list inside a deferred Single, then filters the copy
 * and maps entries to the smaller ApiLogInfo. The list, the id counter and the date formatter are
 * shared singleton state.
 */
package org.kp.mdk.log.api.repository.local

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

object ApiLogLocalRepositoryImpl : ApiLogLocalRepository {
    // Kept in memory for the life of the process, in the order they were saved.
    private val logs: MutableList<ApiLogEntity> = Collections.synchronizedList(mutableListOf())
    /**
     * Ids start at 1 and only increase, and deleteAllLogs does not reset this counter, so ids keep
     * rising after a clear.
     */
    private var nextId = 1L

    // The format the log screens parse timestamps with.
    private val dateFormat = SimpleDateFormat("hh:mm:ss:mmm a M/dd/yy", Locale.getDefault())

    /**
     * SimpleDateFormat holds mutable state, so calls share it under a lock, and a null timestamp
     * is stamped with the current time.
     */
    private fun formatTimestamp(timestamp: Long?): String =
        synchronized(dateFormat) { dateFormat.format(Date(timestamp ?: System.currentTimeMillis())) }

    /**
     * Iterating a synchronized list requires holding its lock, so reads copy the list under the
     * lock and then filter the copy while saveLog keeps appending.
     */
    private fun snapshot(): List<ApiLogEntity> = synchronized(logs) { logs.toList() }

    private fun ApiLogEntity.toInfo() = ApiLogInfo(id, requestUrl, responseStatus, tag, timestamp)

    @Synchronized
    override fun saveLog(
        url: String,
        requestHeader: Map<String, String>?,
        requestType: String,
        requestParams: Map<String, String>?,
        requestBody: String?,
        responseHeader: Map<String, List<String>>?,
        response: String,
        statusCode: Int,
        timestamp: Long?,
        fileName: String
    ) {
        val id = nextId++
        logs.add(
            ApiLogEntity(
                id = id,
                requestUrl = url,
                requestHeader = requestHeader?.toString().orEmpty(),
                requestType = requestType,
                requestParams = requestParams?.toString().orEmpty(),
                requestBody = requestBody.orEmpty(),
                responseHeader = responseHeader?.toString().orEmpty(),
                responseBody = response,
                responseStatus = statusCode,
                tag = fileName,
                timestamp = formatTimestamp(timestamp)
            )
        )
    }

    override fun getAllApiLogs(): Single<List<ApiLogEntity>> {
        return Single.fromCallable { snapshot() }
    }

    override fun getRequestUrlAndIdList(): Single<List<ApiLogInfo>> {
        return Single.fromCallable { snapshot().map { it.toInfo() } }
    }

    override fun getLogsByQuery(query: String): Single<List<ApiLogInfo>> {
        return Single.fromCallable {
            snapshot().filter { it.requestUrl.contains(query, ignoreCase = true) }.map { it.toInfo() }
        }
    }

    override fun getLogsByKeywordQuery(query: String): Single<List<ApiLogInfo>> {
        return Single.fromCallable {
            // A log matches when any field contains the query, ignoring case. Status is compared
            // as text, so "40" matches a 404, and an empty query matches every log.
            snapshot().filter { log ->
                listOf(log.requestUrl, log.requestHeader, log.requestParams, log.requestBody, log.responseHeader,
                    log.responseBody, log.tag, log.responseStatus.toString()).any { it.contains(query, ignoreCase = true) }
            }.map { it.toInfo() }
        }
    }

    override fun getAllErrorApiLogs(): Single<List<ApiLogInfo>> {
        // Anything outside 2xx counts, so 302, 404 and status 0 all appear here.
        return Single.fromCallable { snapshot().filter { it.responseStatus !in 200..299 }.map { it.toInfo() } }
    }

    override fun getUnknownErrorApiLogs(): Single<List<ApiLogInfo>> {
        // A request that got no response is logged with status 0.
        return Single.fromCallable { snapshot().filter { it.responseStatus == 0 }.map { it.toInfo() } }
    }

    override fun getLogById(id: Long): Single<ApiLogEntity> {
        return Single.fromCallable {
            // The throw reaches the caller as the Single's error signal, not as an exception at
            // the call site.
            snapshot().firstOrNull { it.id == id } ?: throw NoSuchElementException("No API log with id $id")
        }
    }

    override fun getApiLogId(requestUrl: String, timestamp: String): Single<ApiLogResponseEntity> {
        return Single.fromCallable {
            // Matching uses the formatted string, so when one URL has two logs with the same
            // formatted time, the earlier saved id wins.
            snapshot().firstOrNull { it.requestUrl == requestUrl && it.timestamp == timestamp }
                ?.let { ApiLogResponseEntity(it.id) }
                ?: throw NoSuchElementException("No API log for $requestUrl at $timestamp")
        }
    }

    override fun deleteAllLogs(): Single<Unit> {
        return Single.fromCallable { logs.clear() }
    }

}
