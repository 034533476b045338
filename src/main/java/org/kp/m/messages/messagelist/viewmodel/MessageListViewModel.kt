/*
 * View model for the message list that takes the message-list use case, analytics and device
 * logging through its constructor.
 */
package org.kp.m.messages.messagelist.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.messagelist.usecase.MessageListUseCase
import org.kp.mdk.log.KaiserDeviceLog

internal class MessageListViewModel(
    private val messageListUseCase: MessageListUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {
    companion object
}
