package org.kp.mdk.log.api.repository.local

import io.reactivex.Single
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

/**
 * Declared as an object, so every caller shares one instance.
 */
internal object ApiLogLocalRepositoryImpl : ApiLogLocalRepository {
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
        TODO("Not yet implemented")
    }

    override fun getAllApiLogs(): z<List<ApiLog>> {
        TODO("Not yet implemented")
    }

    override fun getRequestUrlAndIdList(): z<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogsByQuery(query: String): z<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogsByKeywordQuery(query: String): z<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getAllErrorApiLogs(): z<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getUnknownErrorApiLogs(): z<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogById(id: Long): z<ApiLogEntity> {
        TODO("Not yet implemented")
    }

    override fun getApiLogId(requestUrl: String, timestamp: String): z<ApiLogResponseEntity?> {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): z<Unit> {
        TODO("Not yet implemented")
    }

}
