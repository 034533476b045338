/*
 * Schedules a one-time ClearDatabaseWorker run after a delay and can cancel it, with the shared
 * tag linking both functions. Scheduling first cancels every request with that tag and then
 * enqueues the new one, so an earlier pending run is replaced.
 */
@file:JvmName("WorkSchedulerKt")

package org.kp.m.commons.service

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

const val CLEAR_DATABASE_WORKER_TAG = "org.kp.m.commons.service.CLEAR_DATABASE_WORKER_TAG"

fun scheduleCleanUpDatabaseWorker(
    appContext: Context,
    interval: Long
) {
    val minInterval = TimeUnit.MILLISECONDS

    val clearDatabaseRequest =
        OneTimeWorkRequestBuilder<ClearDatabaseWorker>()
            .addTag(CLEAR_DATABASE_WORKER_TAG)
            .setInitialDelay(interval + 15000L, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15000L, minInterval)
            .build()
    cancelScheduledWorker(appContext)
    WorkManager
        .getInstance(appContext)
        .enqueue(clearDatabaseRequest)
}

fun cancelScheduledWorker(appContext: Context) {
    WorkManager
        .getInstance(appContext)
        .cancelAllWorkByTag(CLEAR_DATABASE_WORKER_TAG)
}
