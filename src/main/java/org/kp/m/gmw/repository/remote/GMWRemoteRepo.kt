package org.kp.m.gmw.repository.remote

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.gmw.repository.remote.requestmodel.GMWSetTaskRequestData

/**
 * GMWRemoteRepo is the Interface of the GMWRemoteRepoImpl
 */
interface GMWRemoteRepo {
    /**
     * getTaskGMW responsible for handling the get tasks status api call.
     * @param isPem whether the call is recorded under the PEM dashboard flow.
     */
    fun getTaskGMW(isPem: Boolean = false): Single<DataResult<GMWTaskResponse>>

    /**
     * setGmwSurvey responsible for handling the set tasks api call for the member survey.
     * @param gmwSetTaskRequestData task data to send.
     */
    fun setGmwSurvey(
        gmwSetTaskRequestData: GMWSetTaskRequestData
    ): Single<DataResult<GMWTaskResponse>>

    /**
     * Sends a task update for the profile setup flow. isPem defaults to false.
     */
    fun setTaskGMW(
        gmwSetTaskRequestData: GMWSetTaskRequestData,
        isPem: Boolean = false
    ): Single<DataResult<GMWTaskResponse>>
}
