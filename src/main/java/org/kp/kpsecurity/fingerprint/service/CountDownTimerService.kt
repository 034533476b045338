/*
 * Runs a countdown for a given number of milliseconds and broadcasts the remaining whole seconds
 * to this app's own package, tagged with a per-process token. A caller starts it with the duration
 * in the ACTION_START extra, and each start cancels any running timer before starting a new one.
 * When the app's task is removed, the remaining seconds and the current time are handed to
 * SecurityGuard before the timer is cancelled.
 */
package org.kp.kpsecurity.fingerprint.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.SecurityGuard
import java.util.UUID

class CountDownTimerService : Service() {

    private var timer: CountDownTimer? = null
    private var broadcastIntent: Intent? = null
    private var remainingSeconds: Int = 0

    companion object {
        const val ACTION_START = "org.kp.kpsecurity.fingerprint.service.CountDownTimerService.ACTION_START"
        const val COUNT_DOWN_TIMER = "org.kp.kpsecurity.fingerprint.service.CountDownTimerService.COUNT_DOWN_TIMER"
        const val BROADCAST_TOKEN_EXTRA = "org.kp.kpsecurity.fingerprint.service.CountDownTimerService.BROADCAST_TOKEN"
        /**
         * Random for each process; receivers compare it with the broadcast extra and act only on
         * broadcasts that carry this value.
         */
        val BROADCAST_TOKEN: String = UUID.randomUUID().toString()
    }

    private fun broadCastRemainingSeconds(time: Int) {
        try {
            // setPackage limits delivery to receivers inside this app's package.
            broadcastIntent = Intent("org.kp.kpsecurity.fingerprint.service.receiver")
                .setPackage(packageName)
                .putExtra(COUNT_DOWN_TIMER, time)
                .putExtra(BROADCAST_TOKEN_EXTRA, BROADCAST_TOKEN)
            sendBroadcast(broadcastIntent)
        } catch (e: Exception) {
            Logger2.i("CountDownTimerService", "Exception in broadcast reciever" + Logger2.getStackTraceString(e))
        }
    }

    private fun countDownTimer(playServicesTimer: Long) {
        val _1SEC = 500L
        // Cancelling first keeps a repeated start from leaving two timers broadcasting at once.
        timer?.cancel()
        timer = object : CountDownTimer(playServicesTimer, _1SEC) {
            override fun onFinish() {
                // Resends the last value stored by onTick rather than computing a new one.
                broadCastRemainingSeconds(remainingSeconds)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 4700 ms left broadcasts 4, and with 500 ms ticks
                // 4200 ms left broadcasts 4 again.
                remainingSeconds = (millisUntilFinished / 1000).toInt()
                broadCastRemainingSeconds(remainingSeconds)
            }
        }
        timer!!.start()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSelf()
        timer!!.cancel()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            // The duration in milliseconds is read from the ACTION_START extra; without it the
            // timer runs for 1 ms.
            countDownTimer(intent.getLongExtra(ACTION_START, 1))
        } catch (e: Exception) {
            Logger2.i("CountDownTimerService", "Unable to start CountDownTimerService" + Logger2.getStackTraceString(e))
        }
        // Not sticky, so if the process is killed the system does not recreate the service on its
        // own.
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        // Stores the removal time and the last remaining seconds through SecurityGuard.
        SecurityGuard.saveCountDownServiceInfo(System.currentTimeMillis(), remainingSeconds, applicationContext)
        timer!!.cancel()
    }
}
