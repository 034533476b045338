package org.kp.m.messages.composeepicmessage.viewmodel.itemstates

/**
 * A null receiverItemList and an empty one compare unequal.
 */
data class EpicReceiverMessageViewState(val receiverItemList: List<EpicReceiverMessageSelectionItemState>?,
                                        val isLoading: Boolean = false,
                                        private val isDoctorOutOfOffice: Boolean = false)
