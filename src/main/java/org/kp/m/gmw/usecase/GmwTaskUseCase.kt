/*
 * Declares task progress and status operations: counting finished tasks, sending completed or
 * skipped tasks to the server as a Single of DataResult, recording them locally, and querying a
 * task's stored status.
 */
package org.kp.m.gmw.usecase

import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.viewmodel.itemstate.GMWTask

interface GmwTaskUseCase {
    /**
     * By default this counts every task rather than only the profile task.
     */
    fun getCurrentProgress(profileOnly: Boolean = false): Int
    fun setGMWTask(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>>
    fun setGmwTaskSkip(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>>
    fun setTaskCompleted(gmwTask: GMWTask)
    fun setTaskSkipCompleted(gmwTask: GMWTask)
    fun isTaskCompleted(gmwTask: GMWTask): Boolean
    fun isTaskSkipped(gmwTask: GMWTask): Boolean
}
