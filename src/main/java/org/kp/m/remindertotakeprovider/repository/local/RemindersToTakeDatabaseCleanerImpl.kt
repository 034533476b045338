/*
 * Empties the reminder tables when clean is called, by subscribing to the DAO's deleteAllTable
 * stream and logging either success or the error. Subscriptions are held in one
 * CompositeDisposable.
 */
package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.disposables.CompositeDisposable
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mdk.log.KaiserDeviceLog

class RemindersToTakeDatabaseCleanerImpl(
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val logger: KaiserDeviceLog
) : Cleanable {

    companion object {
        const val TAG = "RemindersToTakeDatabaseCleanerImpl"
    }

    private val disposables = CompositeDisposable()

    private fun subscribeToClearAll() {
        disposables.add(
            remindersToTakeProviderLocalRepository.deleteAllTable().iOSubscribeMainThreadObserve().subscribe(
                { logger.d("ReminderToTakeProvider:$TAG", "Cleared All Table") },
                { error ->
                    logger.e("ReminderToTakeProvider:$TAG", "Error on clearing reminder table $error") }
            )
        )
    }

    override fun clean() {
        // Clearing disposes any earlier delete subscription before a new one starts, so repeated
        // calls don't pile up subscriptions.
        disposables.clear()
        subscribeToClearAll()
    }
}
