/*
 * Receiver screen state, where the default of a null list with both flags false differs from an
 * empty loaded list.
 */
package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

data class EpicReceiverMessageViewState(val receiverItemList: List<EpicReceiverMessageSelectionItemState>? = null,
                                        val isLoading: Boolean = false,
                                        val isError: Boolean = false)
