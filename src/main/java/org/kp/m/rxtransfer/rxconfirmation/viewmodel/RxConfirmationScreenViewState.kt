/*
 * Holds the confirmation screen's whole state: the loading flag, optional texts, the ordered row
 * items the adapter binds, and three flags.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Only isLoading must be given. Any other field left out is null, an empty list or false.
 */
data class RxConfirmationScreenViewState(val isLoading: Boolean,
                                         val screenTitle: String? = null,
                                         val footerButtonText: String? = null,
                                         val rxConfirmationScreenSections: List<ViewTypeItem> = emptyList(),
                                         val isGMWFlow: Boolean = false,
                                         val notificationBannerDismissed: Boolean = false,
                                         val recentRxTransfer: Boolean = false) {
}
