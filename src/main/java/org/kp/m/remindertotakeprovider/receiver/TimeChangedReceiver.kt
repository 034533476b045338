/*
 * Reschedules reminder notifications when the clock or time zone changes. The receiver injects its
 * use case, fetches the schedules on an IO thread and passes them to scheduleNotificationWorker.
 * The broadcast is held open with goAsync until that work ends or fails.
 */
package org.kp.m.remindertotakeprovider.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.remindertotakeprovider.di.RemindersToTakeComponent
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase

/**
 * When the device time or time zone changes, the pending reminder notifications are scheduled
 * again from today's schedules, so they still fire at the schedules' times.
 */
class TimeChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var reminderToTakeProviderUseCase: ReminderToTakeUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before any component is built.
        if (intent.action != Intent.ACTION_TIME_CHANGED && intent.action != Intent.ACTION_TIMEZONE_CHANGED) return
        // The system, not the injector, creates receivers, so the use-case field has to be filled
        // here before it is read below.
        RemindersToTakeComponent.builder()
            .coreComponent(provideCoreComponent(context.applicationContext))
            .build()
            .inject(this)
        val appContext = context.applicationContext
        // goAsync keeps the broadcast alive past onReceive while the schedules load on the IO
        // thread.
        val pendingResult = goAsync()
        reminderToTakeProviderUseCase.getRTTForSchedule()
            .subscribeOn(Schedulers.io())
            .subscribe({ schedules ->
                @Suppress("UNCHECKED_CAST")
                scheduleNotificationWorker(appContext, schedules as List<RttScheduleUserPreference>)
                // finish is called on both the success and the error path, so the pending
                // broadcast is always released.
                pendingResult.finish()
            }, { pendingResult.finish() })
    }
}
