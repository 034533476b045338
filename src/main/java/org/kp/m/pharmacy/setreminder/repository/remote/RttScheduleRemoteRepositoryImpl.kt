/*
 * Sends reminder schedule requests through a RequestExecutor, tagging each with TAG and the
 * session guId. Success is mapped to DataResult.Success by FetchResultMapper or
 * UpdateResultMapper. onErrorReturn turns an upstream error into DataResult.Error, so subscribers
 * receive a value rather than an onError signal.
 */
package org.kp.m.pharmacy.setreminder.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.setreminder.repository.remote.requestmodel.GetRTTSchedulesRequest
import org.kp.m.pharmacy.setreminder.repository.remote.requestmodel.PostRTTScheduleRequest
import org.kp.m.pharmacy.setreminder.repository.remote.requestmodel.UpdateScheduleRequest
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

class RttScheduleRemoteRepositoryImpl(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: SessionManager,
    private val settingsManager: AppSettingsStore,
    private val gson: Gson
) : RttScheduleRemoteRepository {
    companion object {
        private const val TAG = "Pharmacy:RemindersToTakeRemoteRepositoryImpl"
    }

    /**
     * Builds the GET request from build configuration, session and app settings.
     */
    override fun fetchRTTSchedules(): Single<DataResult<ScheduleResponse>> {
        return remoteApiExecutor.get().execute<ScheduleResponse>(
            GetRTTSchedulesRequest(buildConfiguration, sessionManager, settingsManager),
            TAG,
            sessionManager.guId
        ).map(FetchResultMapper)
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Wraps rxDetail and schedule, nulls included, in UpdateScheduleRequest and gives the request
     * Gson along with the session.
     */
    override fun updateRTTSchedules(rxDetail: RxDetail?, schedule: Schedule?): Single<DataResult<UpdateScheduleResponse>> {
        return remoteApiExecutor.get().execute<UpdateScheduleResponse>(
            PostRTTScheduleRequest(buildConfiguration, UpdateScheduleRequest(rxDetail, schedule), sessionManager, gson),
            TAG,
            sessionManager.guId
        ).map(UpdateResultMapper)
            .onErrorReturn { DataResult.Error(it) }
    }
}
