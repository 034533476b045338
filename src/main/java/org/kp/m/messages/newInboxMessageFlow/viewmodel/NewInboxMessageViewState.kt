/*
 * Holds one immutable snapshot of the inbox screen. The ViewModel changes it only by copying it,
 * and it pairs the list items with loading, empty, paging and MyChart display flags.
 */
package org.kp.m.messages.newInboxMessageFlow.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

data class NewInboxMessageViewState(
    val inboxMessageItemList: List<ViewTypeItem>,
    val isLoading: Boolean,
    val isLoadMore: Boolean,
    val isEmptyList: Boolean,
    val hasMoreMessages: Boolean,
    val isPullToRefreshInbox: Boolean,
    val isLoadMoreInboxData: Boolean,
    val showMyChartContent: Boolean,
    val titleText: TextResource
)
