/*
 * Declares the task operations the hub relies on: reading and setting per-task completion,
 * counting progress against a maximum list size, and sending task updates and survey answers as
 * single results.
 */
package org.kp.m.gmw.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.gmw.viewmodel.itemstate.GMWTask

interface GmwTaskUseCase2 {
    /**
     * The defaults describe a fully entitled user with scheduling available, so callers pass only
     * the flags that differ.
     */
    fun getCurrentProgress(
        isProfileOnly: Boolean = false,
        isBenefitSummaryEntitled: Boolean =true,
        isScheduleAppointmentKilled: Boolean =false,
        isMemberIdEntitled: Boolean = true,
        isRxTransferEntitled: Boolean = true,
        isPcpChildEntitled: Boolean = true,
    ): Int

    fun getMaxListSize(
        isProfileOnly: Boolean = false,
        isBenefitSummaryEntitled: Boolean =true,
        isScheduleAppointmentKilled: Boolean =false,
        isMemberIdEntitled: Boolean = true,
        isRxTransferEntitled: Boolean = true,
        isPcpChildEntitled: Boolean = true,
    ): Int

    fun isTaskCompleted(gmwTask: GMWTask): Boolean

    fun setGMWTask(vararg gmwTask: GMWTask): Single<DataResult<GMWTaskResponse>>

    fun setGmwSurvey(rating: String, comment: String): Single<DataResult<GMWTaskResponse>>

    fun setTaskCompleted(gmwTask: GMWTask)
}
