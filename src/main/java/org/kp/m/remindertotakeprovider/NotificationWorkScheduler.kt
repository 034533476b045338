/*
 * Turns schedule preferences into delayed one-time WorkManager jobs that run
 * NotificationGenerator, replacing the reminder jobs already queued. Each job carries the schedule
 * id and its Rx numbers, and its delay comes from calculateTimeDifference between the schedule and
 * the current hour and minute. Separate helpers dismiss a shown notification by id and cancel
 * every job with the reminder tag.
 */
package org.kp.m.remindertotakeprovider

import android.app.NotificationManager
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.repository.local.calculateTimeDifference

fun scheduleNotificationWorker(
    appContext: Context,
    schedules: List<RttScheduleUserPreference>
) {
    val constraints: Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
    val workRequests = mutableListOf<OneTimeWorkRequest>()
    schedules.forEach {
        // A schedule with no prescriptions gets no job.
        if (it.rxList.isNotEmpty()) {
            val builder = Data.Builder()
            builder.putString("SCHEDULE_ID", it.scheduleId).build()
            val rxList = it.rxList.map { rx -> rx.rxNumber }
            // The list is stored through its toString, for example "[123, 456]", and the worker
            // reads it back as one RX_NUMBER string.
            builder.putString("RX_NUMBER", rxList.toString()).build()
            val oneTimeWorkRequestBuilder =
                OneTimeWorkRequest.Builder(NotificationGenerator::class.java)
            oneTimeWorkRequestBuilder.setConstraints(constraints)
            oneTimeWorkRequestBuilder.setInputData(builder.build())
            // The current time is formatted to hours and minutes only, so seconds are dropped
            // before the delay is computed.
            val currentTime =
                SimpleDateFormat(DateTimeFormats.Time.HH_MM_24.text, Locale.getDefault()).format(Date())
            val difference = it.calculateTimeDifference(currentTime)

            oneTimeWorkRequestBuilder.setInitialDelay(difference, TimeUnit.MILLISECONDS)
            // With linear backoff, each retry waits ten seconds times the attempt count.
            oneTimeWorkRequestBuilder.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L, TimeUnit.MILLISECONDS
            )

            oneTimeWorkRequestBuilder.addTag("org.kp.m.remindertotakeprovider.workmanager.CLEAR_NOTIFICATION_WORKER_TAG")

            val oneTimeWorkRequest = oneTimeWorkRequestBuilder.build()
            workRequests.add(oneTimeWorkRequest)
        }
    }

    // Jobs with the tag are cancelled first; then all new requests are enqueued together under one
    // unique name, so REPLACE drops any earlier set.
    cancelAllNotificationScheduledWorkers(appContext)

    WorkManager.getInstance(appContext)
        .enqueueUniqueWork(
            "org.kp.m.remindertotakeprovider.workmanager.NOTIFICATION_UNIQUE_NAME",
            ExistingWorkPolicy.REPLACE,
            workRequests
        )
}

/**
 * Dismisses the notification whose id the worker drew at random and put into the action intents.
 */
fun clearNotification(appContext: Context, notificationId: Int) {
    val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(notificationId)
}
fun cancelAllNotificationScheduledWorkers(appContext: Context) {
    WorkManager.getInstance(appContext)
        .cancelAllWorkByTag("org.kp.m.remindertotakeprovider.workmanager.CLEAR_NOTIFICATION_WORKER_TAG")
}
