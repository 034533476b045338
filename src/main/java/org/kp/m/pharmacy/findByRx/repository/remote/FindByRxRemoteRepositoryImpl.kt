/*
 * Sends the two find-by-Rx network calls through RequestExecutor and wraps each outcome in
 * DataResult. Each method builds a typed request object from the session, the build configuration
 * and its inputs, then executes it with a log label and the session guId. A response maps to
 * Success, and any upstream failure becomes an emitted Error, so subscribers get results and
 * failures through the same value path. If the Maybe completes empty, neither mapping runs and no
 * DataResult is emitted. Instances come only from Factory.create.
 */
package org.kp.m.pharmacy.findByRx.repository.remote

import com.google.gson.Gson
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.commons.SessionManager
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.CostInventoryOrderByRxRequest
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.FindByRxBFFRequest
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqBody
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.FindByRxResponse
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxResponse

class FindByRxRemoteRepositoryImpl private constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : FindByRxRemoteRepository {

    companion object Factory {
        fun create(remoteApiExecutor: RequestExecutor, kpSessionManager: SessionManager, buildConfiguration: BuildConfiguration, gson: Gson): FindByRxRemoteRepository {
            return FindByRxRemoteRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, gson)
        }
    }

    override fun afcCostOrderByRx(rxDetailReqBody: OrderByRxDetailReqBody): io.reactivex.Maybe<DataResult<OrderByRxResponse>> {
        return remoteApiExecutor.executeNoContent<OrderByRxResponse>(CostInventoryOrderByRxRequest(kpSessionManager, buildConfiguration, rxDetailReqBody, gson), "Pharmacy:FindByRxRemoteRepositoryImpl", kpSessionManager.guId)
            .map<DataResult<OrderByRxResponse>> { data ->
                DataResult.Success(data)
            }.onErrorReturn {
                // onErrorReturn turns the failure into an emitted Error value, so the subscriber
                // receives it as a success item instead of through onError.
                DataResult.Error(it)
            }
    }

    /**
     * FindByRxBFFRequest throws IllegalArgumentException when relId and mrn are both non-blank.
     * The request is built before executeNoContent runs, so that exception reaches the caller
     * directly and is not turned into DataResult.Error.
     */
    override fun findByRx(rxNumber: String, relId: String?, mrn: String?): io.reactivex.Maybe<DataResult<FindByRxResponse>> {
        return remoteApiExecutor.executeNoContent<FindByRxResponse>(FindByRxBFFRequest(kpSessionManager, buildConfiguration, relId, mrn, rxNumber), "Pharmacy:FindByRxRemoteRepositoryImpl", kpSessionManager.guId)
            .map<DataResult<FindByRxResponse>> { data ->
                DataResult.Success(data)
            }.onErrorReturn {
                DataResult.Error(it)
            }
    }
}
