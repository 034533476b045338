/*
 * Declares how API request and response logs are stored and read back. Every read returns an
 * RxJava Single, so callers get results asynchronously, while saveLog returns nothing.
 */
package org.kp.mdk.log.api.repository.local

import io.reactivex.Single
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

interface ApiLogLocalRepository {
   fun saveLog(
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
   )

   fun getAllApiLogs(): Single<List<ApiLogEntity>>

   fun getRequestUrlAndIdList(): Single<List<ApiLogInfo>>

   fun getLogsByQuery(query: String): Single<List<ApiLogInfo>>

   fun getLogsByKeywordQuery(query: String): Single<List<ApiLogInfo>>

   fun getAllErrorApiLogs(): Single<List<ApiLogInfo>>

   fun getUnknownErrorApiLogs(): Single<List<ApiLogInfo>>

   fun getLogById(id: Long): Single<ApiLogEntity>

   /**
    * Finds a saved log by its exact request URL and formatted timestamp string, and yields that
    * log's id wrapped in a response entity.
    */
   fun getApiLogId(requestUrl: String, timestamp: String): Single<ApiLogResponseEntity>

   fun deleteAllLogs(): Single<Unit>
}
