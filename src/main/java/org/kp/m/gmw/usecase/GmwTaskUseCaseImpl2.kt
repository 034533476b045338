/*
 * Keeps guided-welcome task completion in a local store keyed by task name and reports it to the
 * remote service. The progress and maximum-size counts combine the stored statuses with
 * entitlement flags passed in by the caller. setGMWTask and setGmwSurvey build requests for the
 * remote repository, while setTaskCompleted writes to the local store. setGMWTask sends only tasks
 * not yet completed locally, so a task passed to setTaskCompleted first is left out of the
 * request.
 */
package org.kp.m.gmw.usecase

import io.reactivex.Single
import java.time.format.DateTimeFormatter
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.gmw.repository.local.GmwTaskContentStore
import org.kp.m.gmw.repository.remote.GMWRemoteRepo
import org.kp.m.gmw.repository.remote.requestmodel.GMWSetTaskRequestData
import org.kp.m.gmw.repository.remote.requestmodel.GmwSurveyRequest
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.gmw.repository.remote.responsemodel.TaskModel
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_AFFM
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_BENEFIT_SUMMARY
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_MEMBER_INFORMATION
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_NOTIFICATION_PREFERENCES
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_PCP_CHILD
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_PCP_INFORMATION
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_PROFILE_INFORMATION
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_RX_TRANSFER
import org.kp.m.gmw.viewmodel.itemstate.GMWTask.TASK_SCHEDULE_APPOINTMENT
import org.kp.m.gmw.viewmodel.itemstate.GMWTaskStatus
import org.kp.mdk.log.KaiserDeviceLog

class GmwTaskUseCaseImpl2(
    val gmwRemoteRepo: GMWRemoteRepo,
    val gmwLocalRepo: GmwTaskContentStore,
    val kaiserDeviceLog: KaiserDeviceLog,
    val kpSessionManager: SessionManager,
) : GmwTaskUseCase2 {

    fun buildCompletedTask(task: GMWTask) =
        TaskModel(task.id, task.taskName, GMWTaskStatus.COMPLETED.status)

    /**
     * Drops tasks already completed locally, so the request carries only new completions; the
     * result may be empty.
     */
    fun buildCompletedTasks(tasks: Array<out GMWTask>) =
        tasks.filterNot { isTaskCompleted(it) }.map(this::buildCompletedTask)

    /**
     * The submission date is today's date in the MM_DD_YYYY_SLASH format, and the request is
     * always marked as not skipped.
     */
    fun buildSurveyRequest(rating: String, comment: String) =
        GmwSurveyRequest(
            comment = comment,
            submissionDate = RelativeDates.now.format(
                DateTimeFormatter.ofPattern(
                    DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text
                )
            ),
            isSurveySkipped = false, rating = rating, guid = kpSessionManager.guId,
            userAgent = "Android"
        )

    /**
     * A task missing from the map gives null, which never equals the completed status, so it
     * counts as incomplete.
     */
    fun isTaskStatusCompleted(
        map: Map<String, TaskModel>,
        task: GMWTask
    ) = map[task.taskName]?.status == GMWTaskStatus.COMPLETED.status


    /**
     * With no stored content the result is 0. In profile-only mode only the profile task counts,
     * so the result is 0 or 1. Otherwise each gated task counts only when its flag allows it.
     * Example: with profile, member ID, PCP and AFFM completed but isMemberIdEntitled false,
     * progress is 3.
     */
    override fun getCurrentProgress(
        isProfileOnly: Boolean,
        isBenefitSummaryEntitled: Boolean,
        isScheduleAppointmentKilled: Boolean,
        isMemberIdEntitled: Boolean,
        isRxTransferEntitled: Boolean,
        isPcpChildEntitled: Boolean,
    ): Int {
        var progress = 0
        gmwLocalRepo.getLocalGMWTaskContent()?.let { gmwTaskMap ->
            when {
                isProfileOnly -> {
                    progress = if (isTaskStatusCompleted(gmwTaskMap, TASK_PROFILE_INFORMATION)) 1 else 0
                }
                else -> {
                    // Check if each task is completed and increment progress accordingly
                    if (isTaskStatusCompleted(gmwTaskMap, TASK_PROFILE_INFORMATION)) progress +=1
                    if (isMemberIdEntitled && isTaskStatusCompleted(gmwTaskMap, TASK_MEMBER_INFORMATION)) progress +=1
                    if (isBenefitSummaryEntitled && isTaskStatusCompleted(gmwTaskMap, TASK_BENEFIT_SUMMARY)) progress +=1
                    if (isRxTransferEntitled && isTaskStatusCompleted(gmwTaskMap, TASK_RX_TRANSFER)) progress +=1
                    if (isTaskStatusCompleted(gmwTaskMap, TASK_PCP_INFORMATION)) progress +=1
                    if (!isScheduleAppointmentKilled && isTaskStatusCompleted(gmwTaskMap, TASK_SCHEDULE_APPOINTMENT)) progress +=1
                    if (isTaskStatusCompleted(gmwTaskMap, TASK_NOTIFICATION_PREFERENCES)) progress +=1
                    if (isTaskStatusCompleted(gmwTaskMap, TASK_AFFM)) progress +=1
                    if (isTaskStatusCompleted(gmwTaskMap, TASK_PCP_CHILD) && isPcpChildEntitled) progress +=1
                }
            }
        }
        return progress
    }

    /**
     * Gives the denominator for getCurrentProgress: it starts at 5 with member ID entitled or 4
     * without, and adds one for each other enabled flag; isProfileOnly is not read. Example:
     * member ID not entitled, benefit summary entitled, Rx transfer not entitled, scheduling
     * available and no PCP child gives 4+1+0+1+0 = 6.
     */
    override fun getMaxListSize(
        isProfileOnly: Boolean,
        isBenefitSummaryEntitled: Boolean,
        isScheduleAppointmentKilled: Boolean,
        isMemberIdEntitled: Boolean,
        isRxTransferEntitled: Boolean,
        isPcpChildEntitled: Boolean,
    ): Int {
        var maxlist = if (isMemberIdEntitled) 5 else 4
        if (isBenefitSummaryEntitled) maxlist += 1
        if (isRxTransferEntitled) maxlist += 1
        if (!isScheduleAppointmentKilled) maxlist += 1
        if (isPcpChildEntitled) maxlist += 1
        return maxlist
    }

    /**
     * Reads the store on every call; a missing store or a missing task gives false.
     */
    override fun isTaskCompleted(gmwTask: GMWTask) =
        gmwLocalRepo.getLocalGMWTaskContent()?.get(gmwTask.taskName)?.status == GMWTaskStatus.COMPLETED.status


    /**
     * Remote errors are logged and turned into DataResult.Error, so the returned Single succeeds
     * either way. When there is nothing new to send, it returns an Error without calling the
     * remote repository.
     */
    override fun setGMWTask(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>> {
        val completedTaskList = buildCompletedTasks(gmwTask)
        return if (completedTaskList.isNotEmpty())
            gmwRemoteRepo.setTaskGMW(GMWSetTaskRequestData(tasks = completedTaskList), kpSessionManager.user.isCanUserAccessPEM()).onErrorReturn {
                kaiserDeviceLog.e(LOG_TAG, "GMW PUT API Error: $it")
                DataResult.Error(it)
            }
        else
            Single.just<DataResult<GMWTaskResponse>>(DataResult.Error(Throwable("Can't call GMW PUT API with empty Task list")))

    }

    /**
     * No error mapping is applied here, so a remote failure reaches the subscriber as a Single
     * error.
     */
    override fun setGmwSurvey(rating: String, comment: String): Single<DataResult<GMWTaskResponse>> {
        return gmwRemoteRepo.setGmwSurvey(GMWSetTaskRequestData(surveyDetails = buildSurveyRequest(rating, comment)))
    }


    /**
     * Copies the stored map, or starts empty, then replaces this task's entry with a completed
     * model and saves every entry back, so other tasks keep their statuses.
     */
    override fun setTaskCompleted(gmwTask: GMWTask) {
        // Get the current local GMW task content
        val currGMWTasks = gmwLocalRepo.getLocalGMWTaskContent()?.toMutableMap() ?: mutableMapOf<String, TaskModel>()
        // Add or update the task in the map
        currGMWTasks[gmwTask.taskName] = buildCompletedTask(gmwTask)
        // Save the updated list of GMW tasks to the local repository
        gmwLocalRepo.saveLocalGMWTaskContent(currGMWTasks.values.toList())
    }

    companion object {
        private const val LOG_TAG = "GMW:GMWTaskUseCaseImpl"
    }
}
