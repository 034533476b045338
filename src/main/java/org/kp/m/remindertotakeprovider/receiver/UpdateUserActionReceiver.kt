/*
 * Handles a tap on a reminder notification's answer button. It injects the use case, reads the
 * schedule id, the rx numbers and the notification id from the intent extras, and clears the
 * notification. It then maps the tapped action to "1" or "0" and stores it with updateUserAction
 * on an IO thread, finishing the async broadcast either way.
 */
package org.kp.m.remindertotakeprovider.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.remindertotakeprovider.clearNotification
import org.kp.m.remindertotakeprovider.di.RemindersToTakeComponent
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase

/**
 * Receives the taken / not taken buttons of a reminder notification: closes the notification and
 * records the member's answer for the schedule's prescriptions ("1" taken, "0" not taken).
 */
class UpdateUserActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var reminderToTakeProviderUseCase: ReminderToTakeUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before the extras are checked, so the component is built even for intents
        // that return right after.
        RemindersToTakeComponent.builder()
            .coreComponent(provideCoreComponent(context.applicationContext))
            .build()
            .inject(this)
        // If either the schedule id or the rx numbers is missing, the method returns before
        // clearing the notification or starting any async work.
        val scheduleId = intent.getStringExtra(SCHEDULE_ID) ?: return
        val rxNumbers = intent.getStringExtra(RX_NUMBER) ?: return
        // A missing notification id becomes 0, and clearNotification gets that value.
        clearNotification(context.applicationContext, intent.getIntExtra(NOTIFICATION_ID, 0))
        // Only an exact ACTION_TAKEN string counts as taken. A missing or different action is
        // stored as not taken.
        val action = if (intent.getStringExtra(INTENT_ACTION) == ACTION_TAKEN) TAKEN else NOT_TAKEN
        val pendingResult = goAsync()
        // The rx numbers go on as the single string from the extra; nothing splits them here.
        reminderToTakeProviderUseCase.updateUserAction(scheduleId, action, rxNumbers)
            .subscribeOn(Schedulers.io())
            .subscribe({ pendingResult.finish() }, { pendingResult.finish() })
    }

    companion object {
        private const val INTENT_ACTION = "INTENT_ACTION"
        private const val NOTIFICATION_ID = "NOTIFICATION_ID"
        private const val SCHEDULE_ID = "SCHEDULE_ID"
        private const val RX_NUMBER = "RX_NUMBER"
        private const val ACTION_TAKEN = "org.kp.m.remindertotakeprovider.workmanager.action.ACTION_TAKEN"
        private const val TAKEN = "1"
        private const val NOT_TAKEN = "0"
    }
}
