/*
 * Tracks the tasks in a local store keyed by task name and on a remote server. Status checks and
 * progress counts read only the local map. setGMWTask and setGmwTaskSkip build request lists from
 * that local state, send them through GMWRemoteRepo, and turn any failure into a logged
 * DataResult.Error. Neither network call writes the local store, so callers record the outcome
 * through setTaskCompleted or setTaskSkipCompleted, which resave the whole list with one task
 * replaced.
 */
package org.kp.m.gmw.usecase

import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.repository.local.GmwTaskContentStore
import org.kp.m.gmw.repository.remote.GMWRemoteRepo
import org.kp.m.gmw.repository.remote.requestmodel.GMWSetTaskRequestData
import org.kp.m.gmw.repository.remote.responsemodel.TaskModel
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GMWTaskStatus
import org.kp.mdk.log.KaiserDeviceLog

class GmwTaskUseCaseImpl(
    private val gmwRemoteRepoImpl: GMWRemoteRepo,
    private val gmwLocalRepoImpl: GmwTaskContentStore,
    private val kaiserDeviceLog: KaiserDeviceLog
) : GmwTaskUseCase {

    companion object {
        private const val TAG = "GMW:GMWTaskUseCaseImpl"
    }

    /**
     * Counts tasks whose stored status is completed or skipped, giving 0 to 1 when profileOnly is
     * set and 0 to 6 otherwise. A null local map yields 0. For example, a completed profile, a
     * skipped PCP and no other entries give 2.
     */
    override fun getCurrentProgress(profileOnly: Boolean): Int {
        var progress = 0
        gmwLocalRepoImpl.getLocalGMWTaskContent()?.let { localTaskData ->
            if (profileOnly) {
                progress =
                    if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_PROFILE_INFORMATION)) 1
                    else 0
            } else {
                progress =
                    if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_PROFILE_INFORMATION)) 1
                    else 0
                if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_PCP_INFORMATION)) progress++
                if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_RX_TRANSFER)) progress++
                if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_MEMBER_INFORMATION)) progress++
                if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_BENEFIT_SUMMARY)) progress++
                if (isTaskCompletedOrSkipped(localTaskData, GMWTask.TASK_SCHEDULE_APPOINTMENT)) progress++
            }
        }
        return progress
    }

    /**
     * Statuses are compared as strings, and a task missing from the map counts as neither
     * completed nor skipped.
     */
    private fun isTaskCompletedOrSkipped(map: Map<String, TaskModel>, gmwTask: GMWTask) =
        (map[gmwTask.taskName]?.status == GMWTaskStatus.COMPLETED.status ||
            map[gmwTask.taskName]?.status == GMWTaskStatus.SKIPPED.status)

    /**
     * Despite the name, a skipped task also returns true here, because either stored status
     * matches.
     */
    override fun isTaskCompleted(gmwTask: GMWTask) =
        (
            gmwLocalRepoImpl.getLocalGMWTaskContent()?.get(gmwTask.taskName)?.status == GMWTaskStatus
                .COMPLETED.status
            ) ||
            gmwLocalRepoImpl.getLocalGMWTaskContent()?.get(gmwTask.taskName)?.status == GMWTaskStatus
                .SKIPPED.status

    override fun isTaskSkipped(gmwTask: GMWTask) =
        gmwLocalRepoImpl.getLocalGMWTaskContent()?.get(gmwTask.taskName)?.status == GMWTaskStatus.SKIPPED.status

    /**
     * An empty request list returns an error Single without any network call. Otherwise the PUT
     * result is returned, and onErrorReturn keeps the Single from failing by emitting a
     * DataResult.Error instead.
     */
    override fun setGMWTask(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>> {
        with(buildTaskRequestList(gmwTask)) {
            return if (isEmpty())
                Single.just(DataResult.Error(Throwable("Can\'t call GMW PUT API with empty Task list")))
            else gmwRemoteRepoImpl.setTaskGMW(GMWSetTaskRequestData(this)).onErrorReturn {
                handleTaskPutError(it)
            }
        }
    }

    /**
     * Mirrors setGMWTask, but sends skipped statuses and reports an empty list as an
     * IllegalStateException.
     */
    override fun setGmwTaskSkip(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>> {
        with(buildSkipTaskRequestList(gmwTask)) {
            return if (isEmpty())
                Single.just(DataResult.Error(IllegalStateException("Can\'t call GMW PUT API with empty Task list")))
            else gmwRemoteRepoImpl.setTaskGMW(GMWSetTaskRequestData(this)).onErrorReturn {
                handleTaskSkipPutError(it)
            }
        }
    }

    override fun setTaskCompleted(gmwTask: GMWTask) {
        // The stored map is copied, or started empty, so the old entry under the task name is
        // replaced and each name appears at most once in the saved list.
        val gmwTaskInfo = gmwLocalRepoImpl.getLocalGMWTaskContent()?.toMutableMap() ?: mutableMapOf()
        gmwTaskInfo[gmwTask.taskName] = buildCompletedTask(gmwTask)
        gmwLocalRepoImpl.saveLocalGMWTaskContent(gmwTaskInfo.values.toList())
    }

    override fun setTaskSkipCompleted(gmwTask: GMWTask) {
        val gmwTaskInfo = gmwLocalRepoImpl.getLocalGMWTaskContent()?.toMutableMap() ?: mutableMapOf()
        gmwTaskInfo[gmwTask.taskName] = buildSkippedTask(gmwTask)
        gmwLocalRepoImpl.saveLocalGMWTaskContent(gmwTaskInfo.values.toList())
    }

    /**
     * Logs the failure under TAG and wraps the same throwable.
     */
    private fun handleTaskPutError(it: Throwable): DataResult.Error {
        kaiserDeviceLog.e(TAG, "GMW PUT API Error: $it")
        return DataResult.Error(it)
    }

    private fun handleTaskSkipPutError(it: Throwable): DataResult.Error {
        kaiserDeviceLog.e(TAG, "GMW PUT API Error: $it")
        return DataResult.Error(it)
    }

    // Tasks not yet done, or only skipped so far, are sent as completed
    private fun buildTaskRequestList(tasks: Array<out GMWTask>): List<TaskModel> {
        val taskList = mutableListOf<TaskModel>()

        tasks.forEach { item ->
            when {
                // Because isTaskCompleted is also true for skipped tasks, skipped ones fall
                // through to the next branch and completed ones are dropped. With PCP completed,
                // RX skipped and BENEFIT absent, the list holds RX and BENEFIT, both as completed.
                !isTaskCompleted(item) -> taskList.add(buildCompletedTask(item))
                isTaskSkipped(item) -> taskList.add(buildCompletedTask(item))
            }
        }
        return taskList
    }

    private fun buildSkipTaskRequestList(tasks: Array<out GMWTask>): List<TaskModel> {
        val taskList = mutableListOf<TaskModel>()
        // Tasks already completed or skipped are left out, so skipping them again builds an empty
        // list and triggers the empty-list error.
        tasks.forEach { item ->
            if (!isTaskCompleted(item)) taskList.add(buildSkippedTask(item))
        }
        return taskList
    }

    /**
     * Builds a TaskModel from the task's id and name with the completed status string, the same
     * value that the local status checks compare against.
     */
    private fun buildCompletedTask(gmwTask: GMWTask) =
        TaskModel(gmwTask.id, gmwTask.taskName, GMWTaskStatus.COMPLETED.status)

    private fun buildSkippedTask(gmwTask: GMWTask) =
        TaskModel(gmwTask.id, gmwTask.taskName, GMWTaskStatus.SKIPPED.status)
}
