/*
 * Holds one immutable snapshot of the order status list screen: loading and API-failure flags, the
 * typed section items to render, title, relation and analytics values.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class OrderStatusListViewState(
    val isLoading: Boolean,
    val orderStatusSectionsList: List<ViewTypeItem>,
    val screenTitle: String,
    val relId: String,
    val isSelf: Boolean,
    val analyticsTag: String,
    val orderStatusApiFailed: Boolean,
    val digitalOrderStatus: String? = null,
    val mocaOrderResolved: Boolean? = false,
)
