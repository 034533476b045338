/*
 * Runs a foreground service whose notification comes from PointrServiceParams. The params are
 * taken from the start intent or, when the system recreates the sticky service with a null intent,
 * from the JSON copy saved in the "PointrSDK" shared preferences. Each successful start saves the
 * params, shows the notification and schedules a wakeup broadcast through AlarmManager. A start
 * with the stop action sets a flag, so that onDestroy and onTaskRemoved later clear the saved
 * params and cancel the alarm instead of broadcasting a restart.
 */
package com.brabevel.core.service

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.receiver.PointrServiceRestartReceiver
import com.brabevel.core.receiver.StartupBroadcastReceiver
import com.brabevel.core.util.NotificationHelper

class PointrService : Service() {

    /**
     * Set only when onStartCommand succeeds; handleRestart broadcasts a restart only when it is
     * non-null.
     */
    private var params: PointrServiceParams? = null
    /**
     * Cached so that later starts reuse the PendingIntent and handleRestart can cancel the alarm;
     * it stays null if this instance scheduled none.
     */
    private var alarmIntent: PendingIntent? = null
    /**
     * Set only by the stop action; it switches handleRestart from restarting to cleaning up.
     */
    private var stoppedIntentionally = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Plog.d("onDestroy")
        handleRestart()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Plog.d("onStartCommand")

        // Checking whether it's an intentional destruction call or not
        if (intent?.action == "ACTION_POINTR_SERVICE_STOP") {
            stoppedIntentionally = true
            stopSelf()
            return Service.START_NOT_STICKY
        }

        // Initializing params
        if (intent == null) {
            Plog.d("Intent is null. Will try to read from storage")
            val serviceParamsJson = applicationContext.getSharedPreferences("PointrSDK", Context.MODE_PRIVATE)
                .getString("POINTR_SERVICE_PARAMS", null)
            if (serviceParamsJson.isNullOrEmpty()) {
                Plog.w("Service restarted with null intent and params is not available. Either storage is corrupted or a system error occurred!")
                stopSelf()
                return Service.START_NOT_STICKY
            } else {
                Plog.d("Intent was null but, notification params recovered")
                params = PointrServiceParams.deserialize(serviceParamsJson)
                if (params == null) {
                    Plog.e("${PointrServiceParams::class.java} is null. Can't start foreground service")
                    stopSelf()
                    return Service.START_NOT_STICKY
                }
            }
        } else {
            params =
                    intent.getParcelableExtra("POINTR_SERVICE_PARAMS") as PointrServiceParams?
            if (params == null) {
                Plog.w("PointrServiceParams can't be null. Can't properly start foreground service")
                stopSelf()
                return Service.START_NOT_STICKY
            }

            Plog.d("Notification params available. params = " + params?.serialize())
            // This saved JSON is what the null-intent branch reads back after the service is
            // killed.
            applicationContext.getSharedPreferences("PointrSDK", Context.MODE_PRIVATE).edit().putString("POINTR_SERVICE_PARAMS", params!!.serialize())
                .apply()
        }

        // Reached only with non-null params, because every branch above that fails to get them
        // returns.
        startForeground(
            NOTIFICATION_ID,
            getNotification()
        )

        // Wakes the service up again after 9 minutes in case it gets killed
        val alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager?

        if (alarmManager == null) {
            Plog.w("AlarmManager is null. Can't set wakeup alarm")
        } else {
            // 540000 ms is 9 × 60 × 1000, measured on elapsedRealtime to match
            // ELAPSED_REALTIME_WAKEUP, which counts time spent asleep.
            val timeToWakeup = SystemClock.elapsedRealtime() + 540000
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent slot
            // across starts.
            val intent = alarmIntent ?: PendingIntent.getBroadcast(
                applicationContext, 0,
                StartupBroadcastReceiver.getWakeupIntent(applicationContext), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).also { alarmIntent = it }

            // Setting an alarm with an equal PendingIntent replaces the pending one, so the wakeup
            // lands 9 minutes after the latest start, even in Doze.
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeToWakeup, intent)
        }

        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent case above.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Plog.d("onTaskRemoved")
        handleRestart()
    }

    private fun handleRestart() {
        if (stoppedIntentionally) {
            Plog.v("Service is intentionally stopped. Won't trigger restart")
            // With the saved params removed, any later null-intent start takes the stopSelf
            // branch.
            applicationContext.getSharedPreferences("PointrSDK", Context.MODE_PRIVATE)
                .edit()
                .remove("POINTR_SERVICE_PARAMS")
                .apply()

            // If this instance never scheduled an alarm, alarmIntent is null and no cancel is
            // attempted.
            alarmIntent?.let {
                val alarmManager =
                    applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager?
                if (alarmManager == null) {
                    Plog.w("AlarmManager is null. Can't set wakeup alarm")
                } else {
                    alarmManager.cancel(it)
                }
            } ?: Plog.v("Alarm is not set previously. Can't cancel")
            return
        }

        Plog.v("${PointrService::class.java} should restart")
        // No broadcast is sent if no start succeeded, because params is still null then.
        params?.let {
            Plog.v("Will restart with params =  ${it.serialize()}")
            applicationContext.sendBroadcast(PointrServiceRestartReceiver.getBroadcast(it))
        } ?: run {
            Plog.d("Params are null. Can't restart ${PointrService::class.java} ")
        }
    }

    private fun getNotification(): Notification {
        Plog.d("getNotification")
        NotificationHelper.createNotificationChannel(applicationContext, "com.brabevel.core.service.NOTIFICATION_CHANNEL")
        val mBuilder = Notification.Builder(applicationContext, "com.brabevel.core.service.NOTIFICATION_CHANNEL")

        // A local copy lets the mutable property smart-cast to non-null.
        val notificationParams = params

        if (notificationParams == null) {
            Plog.d("Notification related params are null, returning default notification")
            return mBuilder.build()
        }

        return mBuilder
            .setContentTitle(notificationParams.title)
            .setContentText(notificationParams.description)
            .setSmallIcon(notificationParams.smallIconRes)
            .setOnlyAlertOnce(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, notificationParams.targetActivity),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
    }

    companion object {
        /**
         * Hashing the class name gives the same id on every start, so repeated startForeground
         * calls update a single notification.
         */
        private val NOTIFICATION_ID = PointrService::class.java.toString().hashCode()
    }
}
