/*
 * Immutable snapshot of the draft messages screen: the list of view-type items to render, plus the
 * loading, empty, pull-to-refresh and load-more flags. Only the first five fields are required.
 * The rest default to false or zero, and the title defaults to the messages navigation label.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.R

data class NewDraftMessageViewState(
    val draftMessageItemList: List<ViewTypeItem>,
    val isLoading: Boolean,
    val isNoDraftMassages: Boolean,
    val relationshipId: String?,
    val pullToRefreshDraft: Boolean,
    val isLoadMore: Boolean = false,
    val isLoadMoreCalled: Boolean = false,
    val mOffset: Int = 0,
    val totalNumberRecord: Int = 0,
    val showMyChartContent: Boolean = false,
    val titleText: TextResource = TextResource.fromStringId(R.string.navigation_panel_label_messages),
    val showMyChartTransitionInfo: Boolean = false
)
