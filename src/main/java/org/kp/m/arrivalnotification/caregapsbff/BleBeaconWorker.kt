/*
 * Background work that, for a facility handed in at enqueue time, asks the arrival use case
 * whether a care gap exists and, on a success result, records on-premises status, posts a
 * high-priority arrival notification and records the timestamp and trigger event. The companion
 * enqueueWork packs the facility id and name into the work's input data and schedules one unique
 * request. createWork then injects its dependencies from a lazily built component before reading
 * those inputs. Only one such request exists at a time, since a new enqueue replaces the old one.
 */
package org.kp.m.arrivalnotification.caregapsbff

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.kp.m.arrivalnotification.caregapsbff.di.BleBeaconWorkerComponent
import org.kp.m.arrivalnotification.caregapsbff.di.CaregapsBffComponent
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity
import org.kp.m.locator.R
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.notifications.NotificationChannelCreator
import org.kp.m.core.notifications.NotificationChannels

class BleBeaconWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {
    @Inject
    lateinit var arrivalNotificationsUseCase: ArrivalDetectionUseCase

    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * Built on first access from the core component of the application context, so each worker
     * instance builds its own.
     */
    private val bleBeaconComponent: BleBeaconWorkerComponent by lazy {
        CaregapsBffComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .build()
    }

    /**
     * Missing input falls back to an empty name and facility id 0, the same id enqueueWork writes
     * when the facility id is null.
     */
    private val facilityName by lazy { inputData.getString(FACILITY_NAME_KEY) ?: "" }
    private val facilityId by lazy { inputData.getInt(FACILITY_ID_KEY, 0) }

    override fun createWork(): Single<Result> {
        // Injection must come first, because the logger and use case used below are lateinit and
        // throw if read before it.
        bleBeaconComponent.inject(this)
        logger.i(TAG, " we hit bff work manger")
        // The work's outcome is whatever Result the use case emits; the side effects run in
        // doAfterSuccess, so they happen after that Result reaches the subscriber and only when it
        // is Result.Success.
        return arrivalNotificationsUseCase.verifyCareGapPresent(facilityId)
            .doAfterSuccess {
                if (it is Result.Success) {
                    logger.i(TAG, "Care Gap found")
                    // The returned stream is subscribed with no callbacks, and nothing here waits
                    // on or reads its outcome.
                    arrivalNotificationsUseCase.persistOnPremStatus(facilityId).subscribe()
                    // The Arrivals channel is created before posting, since the notification built
                    // below targets its channel id.
                    NotificationChannelCreator.createNew(
                        applicationContext,
                        NotificationChannels.Arrivals
                    )
                    showNotification()
                    // The timestamp and event are recorded even when the permission check in
                    // showNotification skips posting.
                    arrivalNotificationsUseCase.saveNotificationTimestamp()
                    arrivalNotificationsUseCase.recordBLENotificationTriggeredEvent()
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun showNotification() {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val notification = this.buildNotification()

        // Without POST_NOTIFICATIONS granted, nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(
                this.applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Fixed id 1, so each new arrival notification replaces any earlier one still shown.
            notificationManager.notify(1, notification)
        }
    }

    private fun buildNotification(): Notification {
        // Max priority with an event category; public visibility shows full content on the lock
        // screen, and auto-cancel removes it once tapped.
        return NotificationCompat.Builder(
            this.applicationContext,
            NotificationChannels.Arrivals.channelId
        )
            .setCategory(Notification.CATEGORY_EVENT)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentTitle(
                this.applicationContext.getString(
                    R.string.facility_notification_title,
                    facilityName
                )
            )
            .setContentText(this.applicationContext.getString(R.string.facility_notification_message))
            .setSmallIcon(R.drawable.kp_notification)
            .setContentIntent(this.createLaunchIntent())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setOngoing(false)
            .build()
    }

    private fun createLaunchIntent(): PendingIntent {
        val intent = Intent(applicationContext, ArrivalLocalNotificationHubActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means every call maps to the same PendingIntent
        // for the hub activity, updating it rather than adding a new one.
        return PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        fun enqueueWork(context: Context, facility: FacilityEntity) {
            val data = Data.Builder()
                .putInt(FACILITY_ID_KEY, facility.id ?: 0)
                .putString(FACILITY_NAME_KEY, facility.name)
                .build()
            // REPLACE cancels any pending or running work under the same unique name before
            // enqueuing this one. The linear backoff base is 900000 ms, i.e. 15 minutes, so
            // retries wait 15, then 30, then 45 minutes and so on.
            WorkManager.getInstance(context).enqueueUniqueWork(
                BLE_WORK_MANAGER_TAG, ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(BleBeaconWorker::class.java)
                    .addTag(BLE_WORK_MANAGER_TAG)
                    .setInputData(data)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        900000L,
                        TimeUnit.MILLISECONDS
                    )
                    .build()
            )
        }
    }
}

private const val TAG = "ArrivalNotification:BleBeaconWorker"
private const val FACILITY_NAME_KEY = "FACILITY_NAME_KEY"
private const val FACILITY_ID_KEY = "FACILITY_ID_KEY"
/**
 * Serves as both unique work name and tag; public, unlike the keys above, so code outside this
 * file can refer to the work.
 */
const val BLE_WORK_MANAGER_TAG = "ArrivalNotification:BleBeaconWorker"
