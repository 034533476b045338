package org.kp.kpsecurity.fingerprint

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import org.kp.kpsecurity.SecurityGuard
import org.kp.kpsecurity.fingerprint.service.CountDownTimerService

object CountDownHelper {

    fun startIntentService(activity: Activity, counter: Long){
        val countDownIntent = Intent(activity, CountDownTimerService::class.java)
        // The Long counter travels under the service's action-named key, which the service must
        // read with the same string.
        countDownIntent.putExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.ACTION_START", counter)
        activity.applicationContext.startService(countDownIntent)
    }

    fun checkIfServiceRunning(context: Context): Boolean {
        val manager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The service is matched by its class name as a string, so renaming the class silently
        // makes this return false.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if ("org.kp.kpsecurity.fingerprint.service.CountDownTimerService" == service.service.className) {
                return true
            }
        }
        return false
    }

    // Remaining countdown in milliseconds: the stored counter (in seconds) minus the
    // seconds passed since the stored time.
    fun calculatePassedTime(activity: Activity): Long{
        val now: Long = System.currentTimeMillis()
        val instance = SecurityGuard
        val past = now - instance.getTimeForCountDownService(activity)
        val millisPerSecond = 1000L
        // For example, counter 30 with a stored time 12,500 ms ago gives 12 seconds passed and
        // 18,000 ms returned. The result goes negative once elapsed time exceeds the counter.
        val passedSeconds = past / millisPerSecond
        return (instance.getCounterForCountDownService(activity) - passedSeconds) * millisPerSecond
    }
}
