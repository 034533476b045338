/*
 * Calls the GMW task service to read task status and to update tasks for the member survey and the
 * profile setup. Each method builds a request from the environment configuration, the session and
 * the network config. It runs the request through the shared executor with a fixed log tag and the
 * session guId. It then turns the outcome into a DataResult, so errors arrive as DataResult.Error
 * instead of an error signal. AppFlow events named after the flow record start, success and
 * failure.
 */
package org.kp.m.gmw.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.gmw.repository.remote.requestmodel.GMWSetTaskRequest
import org.kp.m.gmw.repository.remote.requestmodel.GMWSetTaskRequestData
import org.kp.m.gmw.repository.remote.requestmodel.GMWTaskRequest
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class GMWRemoteRepoImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val remoteRequestConfig: KpNetworkConfig,
    private val kpSessionManager: SessionManager,
    private val gson: Gson,
    private val appFlow: AppFlow,
    private val kaiserDeviceLog: KaiserDeviceLog
) : GMWRemoteRepo {

    /**
     * getTaskGMW responsible for handling the get tasks status api call.
     */
    override fun getTaskGMW(isPem: Boolean): Single<DataResult<GMWTaskResponse>> {
        // The flow name is chosen by isPem, which keeps PEM dashboard events apart from regular
        // dashboard events. The start event is recorded at call time, before subscription.
        if (isPem) {
            appFlow.recordFlow(
                "PEM Dashboard",
                "PEM Dashboard",
                "Api: GMW Get Step Tasks Call -> Started"
            )
        } else {
            appFlow.recordFlow(
                "Dashboard",
                "Dashboard",
                "Api: GMW Get Step Tasks Call -> Started"
            )
        }
        val gmwRequest = GMWTaskRequest(
            buildConfiguration.getEnvironmentConfiguration(), kpSessionManager, remoteRequestConfig
        )

        // The tag "GMW:GMWRemoteRepoImpl" and the session guId are passed with every call in this
        // class.
        return remoteApiExecutor.execute<GMWTaskResponse>(
            gmwRequest,
            "GMW:GMWRemoteRepoImpl", kpSessionManager.guId
        ).map<DataResult<GMWTaskResponse>> {
            // Runs only when a response arrives, so the success event is recorded under the same
            // flow name as the start event.
            if (isPem) {
                appFlow.recordFlow(
                    "PEM Dashboard",
                    "PEM Dashboard",
                    "Api: GMW Get Step Tasks Call -> Success"
                )
            } else {
                appFlow.recordFlow(
                    "Dashboard",
                    "Dashboard",
                    "Api: GMW Get Step Tasks Call -> Success"
                )
            }
            DataResult.Success(it)
        }.onErrorReturn {
            if (isPem) {
                appFlow.recordFlow(
                    "PEM Dashboard",
                    "PEM Dashboard",
                    "Api: GMW Get Step Tasks Call -> Failed"
                )
            } else {
                appFlow.recordFlow(
                    "Dashboard",
                    "Dashboard",
                    "Api: GMW Get Step Tasks Call -> Failed"
                )
            }
            DataResult.Error(it)
        }
    }

    /**
     * setGmwSurvey responsible for handling the set tasks api call for the member survey.
     */
    override fun setGmwSurvey(
        gmwSetTaskRequestData: GMWSetTaskRequestData
    ): Single<DataResult<GMWTaskResponse>> {
        appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "Api: GMW Update Step Tasks -> Started")

        // Builds the same request type as setTaskGMW; the two differ only in their flow names and
        // in the device log calls.
        val setTaskRequest = GMWSetTaskRequest(
            buildConfiguration.getEnvironmentConfiguration(),
            kpSessionManager,
            remoteRequestConfig,
            gson,
            gmwSetTaskRequestData
        )

        return remoteApiExecutor.execute<GMWTaskResponse>(
            setTaskRequest,
            "GMW:GMWRemoteRepoImpl",
            kpSessionManager.guId
        ).map<DataResult<GMWTaskResponse>> {
            // The whole response is written to the debug log through its string form.
            kaiserDeviceLog.d("GMW:GMWRemoteRepoImpl","Gmw survey api success $it")
            appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "Api: GMW Update Step Tasks -> Success")
            DataResult.Success(it)
        }.onErrorReturn {
            // The error's string form goes to the error log before the failure event is recorded.
            kaiserDeviceLog.e("GMW:GMWRemoteRepoImpl","Gmw survey api error: $it")
            appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "Api: GMW Update Step Tasks -> Failed")
            DataResult.Error(it)
        }
    }

    /**
     * setTaskGMW responsible for handling the set tasks api call for the profile setup.
     * @param gmwSetTaskRequestData task data to send.
     */
    override fun setTaskGMW(
        gmwSetTaskRequestData: GMWSetTaskRequestData,
        isPem: Boolean
    ): Single<DataResult<GMWTaskResponse>> {

        // Recorded at call time, before the request is subscribed.
        appFlow.recordFlow("GMW Profile Setup", "GMW Profile Setup", "Api: GMW Update Step Tasks -> Started")

        val setTaskRequest = GMWSetTaskRequest(
            buildConfiguration.getEnvironmentConfiguration(),
            kpSessionManager,
            remoteRequestConfig,
            gson,
            gmwSetTaskRequestData
        )

        return remoteApiExecutor.execute<GMWTaskResponse>(
            setTaskRequest,
            "GMW:GMWRemoteRepoImpl",
            kpSessionManager.guId
        ).map<DataResult<GMWTaskResponse>> {
            appFlow.recordFlow("GMW Profile Setup", "GMW Profile Setup", "Api: GMW Update Step Tasks -> Success")
            DataResult.Success(it)
        }.onErrorReturn {
            appFlow.recordFlow("GMW Profile Setup", "GMW Profile Setup", "Api: GMW Update Step Tasks -> Failed")
            DataResult.Error(it)
        }
    }
}
