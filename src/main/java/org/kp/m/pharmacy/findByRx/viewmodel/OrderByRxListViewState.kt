/*
 * Holds an immutable snapshot of the order-by-Rx list screen.
 */
package org.kp.m.pharmacy.findByRx.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.aem.OrderByRxScreenResponse
import org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState

/**
 * Only isLoading and orderByRxSectionsList must be supplied; every other field defaults to null or
 * false, so updates are made with copy.
 */
data class OrderByRxListViewState(
    val isLoading: Boolean,
    val screenTitle: String? = null,
    val selectedProxy: Proxy? = null,
    val orderByRxScreenContent: OrderByRxScreenResponse? = null,
    val shouldNotAllowToNavigateOnDetailPage: Boolean = false,
    val orderByRxSectionsList: List<ViewTypeItem>,
    val goToCartButtonState: GoToCartButtonState? = null
)
