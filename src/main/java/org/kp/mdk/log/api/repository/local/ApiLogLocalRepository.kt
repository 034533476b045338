package org.kp.mdk.log.api.repository.local

import io.reactivex.Single
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

internal interface ApiLogLocalRepository {
   /**
    * Response headers map each name to a list because one header name can appear several times,
    * while request headers keep one value per name.
    */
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

   fun getAllApiLogs(): z<List<ApiLog>>

   fun getRequestUrlAndIdList(): z<List<ApiLogInfo>>

   fun getLogsByQuery(query: String): z<List<ApiLogInfo>>

   fun getLogsByKeywordQuery(query: String): z<List<ApiLogInfo>>

   fun getAllErrorApiLogs(): z<List<ApiLogInfo>>

   fun getUnknownErrorApiLogs(): z<List<ApiLogInfo>>

   /**
    * Returns the full record, whereas the list queries return ApiLogInfo, which has no headers or
    * bodies.
    */
   fun getLogById(id: Long): z<ApiLogEntity>

   /**
    * The timestamp is a String here, matching ApiLogEntity, while saveLog receives it as a
    * nullable Long.
    */
   fun getApiLogId(requestUrl: String, timestamp: String): z<ApiLogResponseEntity?>

   fun deleteAllLogs(): z<Unit>
}
