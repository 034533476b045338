/*
 * Sender screen state, holding a required non-null list and no loading or error flags.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

data class EpicSenderMessageViewState(val senderItemList: List<EpicSenderMessageSelectionItemState>)
