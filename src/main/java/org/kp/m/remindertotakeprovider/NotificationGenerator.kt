/*
 * A background worker that turns one scheduled reminder into a posted medication notification with
 * Taken and Not taken buttons. createWork injects the worker from a lazily built component and
 * reads a schedule id and an Rx number string from its input data. It then loads the schedule and
 * its mapping data as a triple: the schedule to show, the linked prescriptions that are counted,
 * and the schedules handed to scheduleNotificationWorker to queue the next reminders.
 * showNotification builds broadcast intents for UpdateUserActionReceiver and a content intent for
 * the hub activity before posting. Without a schedule id, the work fails at once.
 */
package org.kp.m.remindertotakeprovider

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.random.Random
import org.kp.m.commons.R.drawable
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.OsVersions
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.OsVersionUtils.isGreaterThanOrEqual
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.localtime.parseLocalTime
import org.kp.m.core.time.localtime.print
import org.kp.m.remindertotakeprovider.di.ReminderComponent
import org.kp.m.remindertotakeprovider.di.RemindersToTakeComponent
import org.kp.m.remindertotakeprovider.receiver.UpdateUserActionReceiver
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubActivity

class NotificationGenerator(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {


    /**
     * Filled by reminderToTakeComponent.inject in createWork, and unset before that call.
     */
    @Inject
    lateinit var reminderToTakeProviderUseCase: ReminderToTakeUseCase

    @Inject
    lateinit var kpSessionManager: SessionManager
    /**
     * Built on first use from the core component of the application context, which happens at the
     * start of createWork.
     */
    private val reminderToTakeComponent: ReminderComponent by lazy {
        RemindersToTakeComponent.builder()
            .coreComponent(provideCoreComponent(appContext.applicationContext))
            .build()
    }

    private fun showNotification(
        scheduleLocal: ScheduleLocal,
        rxList: String?,
        prescriptionsCount: Any
    ) {
        // The random id names the notification and also becomes the action of both intents.
        // Because the actions differ, the PendingIntents of separate notifications stay distinct
        // even though their request codes are fixed.
        val notificationId = Random.nextInt()
        val takenIntent = Intent(applicationContext, UpdateUserActionReceiver::class.java).apply {
            action = notificationId.toString()
            // UpdateUserActionReceiver tells the two buttons apart by this INTENT_ACTION extra.
            // The schedule id, notification id and Rx string let it act on the right reminder and
            // notification.
            putExtra("INTENT_ACTION", "org.kp.m.remindertotakeprovider.workmanager.action.ACTION_TAKEN")
            putExtra("NOTIFICATION_ID", notificationId)
            putExtra("SCHEDULE_ID", scheduleLocal.schedule_id)
            putExtra("RX_NUMBER", rxList)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        // FLAG_IMMUTABLE keeps the extras from being changed when the intent is sent.
        val takenPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            RC_TAKEN, takenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notTakenIntent = Intent(applicationContext, UpdateUserActionReceiver::class.java).apply {
            action = notificationId.toString()
            putExtra("NOTIFICATION_ID", notificationId)
            putExtra("INTENT_ACTION", "org.kp.m.remindertotakeprovider.workmanager.action.ACTION_NOT_TAKEN")
            putExtra("SCHEDULE_ID", scheduleLocal.schedule_id)
            putExtra("RX_NUMBER", rxList)
        }

        val notTakenPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            RC_NOT_TAKEN, notTakenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        // The cast is nullable, so if no NotificationManager comes back, no notification is
        // posted.
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.run {
            // The trimmed schedule name goes in front of the localized reminder text, separated by
            // one space.
            val title: String = scheduleLocal.name.trim() + " " +
                    applicationContext.getString(R.string.medication_reminder)
            // The subtitle template is filled with the schedule time, parsed as 24-hour time with
            // seconds and printed in the H_MM_AM format; a time that cannot be parsed throws.
            val subTitle = AemContentHelper.getAemFormatData(
                applicationContext.getString(R.string.notification_subtitle),
                listOf(scheduleLocal.time.formatScheduleTime())
            )

            val notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                RTT_NOTIFICATION_CHANNEL_ID
            )
                .setContentTitle(title)
                .setShowWhen(true)
                .setContentText(subTitle)
                .setSmallIcon(drawable.kp_logo)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        drawable.kp_logo
                    )
                )
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(subTitle))
                .addAction(
                    NotificationCompat.Action(
                        0, applicationContext.getString(R.string.taken_action),
                        takenPendingIntent
                    )
                )
                .addAction(
                    NotificationCompat.Action(
                        0, applicationContext.getString(R.string.not_taken_action),
                        notTakenPendingIntent
                    )
                ).setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(createContentPendingIntent())

            val notification: Notification = notificationBuilder.build()
            // Assignment overwrites every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL

            // Channels exist only from Android 8. Creating a channel whose id already exists
            // updates its name to this title but keeps the importance it first had.
            if (isGreaterThanOrEqual(OsVersions.OREO_8)) {
                val notificationChannel = NotificationChannel(
                    RTT_NOTIFICATION_CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(false)
                notificationChannel.setShowBadge(true)

                createNotificationChannel(notificationChannel)
            }
            // Each call uses a new random id, so reminders pile up as separate notifications
            // instead of replacing one another.
            notify(notificationId, notification)
        }
    }

    override fun createWork(): Single<Result> {
        reminderToTakeComponent.inject(this)
        val scheduleId = inputData.getString("SCHEDULE_ID")
        val rxNumber = inputData.getString("RX_NUMBER")
        // A missing schedule id gives failure, while a null rxNumber is passed on as it is.
        if (scheduleId != null) {
            return reminderToTakeProviderUseCase.getRTTScheduleAndMappingData(
                scheduleId,
                rxNumber
            )
                .subscribeOn(Schedulers.io()).flatMap { scheduleData ->
                    val rxLinks = scheduleData.second
                    // One link gives the one_prescription text, three give "3 " followed by the
                    // prescriptions text, and none gives an empty string.
                    val prescriptionCountString = when {
                        rxLinks.size == 1 -> applicationContext.getString(
                            R.string.one_prescription
                        )
                        rxLinks.size > 1 -> "${rxLinks.size} " +
                                applicationContext.getString(R.string.prescriptions)
                        else -> ""
                    }
                    // The following reminders from scheduleData.third are queued before this one is shown.
                    scheduleNotificationWorker(
                        applicationContext,
                        scheduleData.third
                    )
                    showNotification(scheduleData.first, rxNumber, prescriptionCountString)
                    Single.just(Result.success())
                }
        }
        return Single.just(Result.failure())
    }

    private fun String.formatScheduleTime(): String {
        val time = this.parseLocalTime(DateTimeFormats.Time.HH_MM_SS_24)
        // The input must match HH_MM_SS_24, for example "08:30:00"; otherwise requireNotNull
        // throws with the given message.
        return requireNotNull(time) { "Couldn't parse time" }.print(DateTimeFormats.Time.H_MM_AM)
    }

    /**
     * The intent has no extras and the request code is fixed, so every notification's body tap
     * resolves to the same PendingIntent opening the hub activity.
     */
    private fun createContentPendingIntent(): PendingIntent {
        val intent = Intent(applicationContext, RTTLocalNotificationHubActivity::class.java)

        return PendingIntent.getActivity(
            applicationContext,
            RC_NOTIFICATION_CONTENT,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /**
         * All reminders share one channel id. The three request codes separate the Taken, Not
         * taken and content PendingIntents.
         */
        private const val RTT_NOTIFICATION_CHANNEL_ID = "reminders_to_take_notification_channel"
        private const val RC_TAKEN = 0
        private const val RC_NOT_TAKEN = 1
        private const val RC_NOTIFICATION_CONTENT = 2
    }
}
