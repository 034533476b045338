/*
 * View model holding a message-list use case; it declares no members of its own.
 */
package org.kp.m.messages.messageinbox.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.messagelist.usecase.MessageListUseCase

class MessageInboxViewModel(private val messageListUseCase: MessageListUseCase) : BaseViewModel2<Any, Any>()
