/*
 * Declares the reads and writes of stored user actions, each delivered as an RxJava Single.
 */
package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel

/**
 * Room DAO of what the member answered to a reminder (table UserAction).
 */
interface UserActionDao {
    fun insertUserAction(userActions: List<UserActionLocalModel>): Single<Any>

    fun updateUserAction(scheduleId: String, action: String, createdOnFrom: String, createdOnTo: String): Single<Int>

    fun deleteUserAction(scheduleId: String): Single<Unit>

    fun getUserActionByScheduleId(scheduleId: String, createdOnFrom: String, createdOnTo: String): Single<List<UserActionLocalModel>>

    /**
     * Unlike the other reads, this one also narrows by a list of rxNumbers within the same
     * scheduleId and createdOn arguments.
     */
    fun getUserActionByScheduleIdAndRxNumber(
        scheduleId: String,
        rxNumbers: List<String>,
        createdOnFrom: String,
        createdOnTo: String
    ): Single<List<UserActionLocalModel>>

    fun getUserActionByScheduleIdOrderByCreatedOn(scheduleId: String): Single<List<UserActionLocalModel>>
}
