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

    override fun getAllApiLogs(): Single<List<ApiLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getRequestUrlAndIdList(): Single<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogsByQuery(query: String): Single<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogsByKeywordQuery(query: String): Single<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getAllErrorApiLogs(): Single<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getUnknownErrorApiLogs(): Single<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogById(id: Long): Single<ApiLogEntity> {
        TODO("Not yet implemented")
    }

    override fun getApiLogId(requestUrl: String, timestamp: String): Single<ApiLogResponseEntity> {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): Single<Unit> {
        TODO("Not yet implemented")
    }

}
