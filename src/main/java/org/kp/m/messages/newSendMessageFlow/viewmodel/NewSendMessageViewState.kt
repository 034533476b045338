/*
 * Read-only screen state for the sent-messages list: the row items, loading and paging flags,
 * empty-view and MyChart visibility, and the title text.
 */
package org.kp.m.messages.newSendMessageFlow.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

data class NewSendMessageViewState(
    val sentMessageItemList: List<ViewTypeItem>,
    val isLoading: Boolean,
    val isLoadMore: Boolean,
    val isEmptyViewVisible: Boolean,
    val hasMoreMessages: Boolean,
    val pullToRefreshInbox: Boolean,
    val showMyChartContent: Boolean,
    val titleText: TextResource
)
