/*
 * Collects the title pairs that notification channels deliver into a list supplied by the caller,
 * and after each channel result emits the joined titles so far. Because that list is mutated here,
 * one instance gathers titles across several results. A failure gives an error only while the list
 * is still empty.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive

internal class CollectNotificationChannels(
    private val availableNotificationChannelList: MutableList<Pair<String, String>>,
    private val useCaseImpl: NotificationSettingsProviderUseCaseImpl
) : (DataResult<Any>) -> DataResult<Any> {
    override fun invoke(it: DataResult<Any>): DataResult<Any> {
        return when (it) {
            is DataResult.Success -> {
                // The cast assumes successful data is a Pair of strings; any other data throws
                // ClassCastException.
                availableNotificationChannelList.add(it.data as Pair<String, String>)
                // The whole list is joined, not just the new pair, so the latest emission covers
                // every channel seen so far.
                DataResult.Success(useCaseImpl.joinNotificationTitles(availableNotificationChannelList))
            }
            else -> {
                // A failed channel only counts as an error when no other channel delivered a title
                if (availableNotificationChannelList.isEmpty()) {
                    DataResult.Error(Throwable("Could not fetch order updates from notification channels"))
                } else {
                    DataResult.Success(useCaseImpl.joinNotificationTitles(availableNotificationChannelList))
                }
            }
        }.getExhaustive()
    }
}
