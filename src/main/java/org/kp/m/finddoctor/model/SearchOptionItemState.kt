/*
 * Wraps a SearchOption as a ViewTypeItem; callers must pass the AutoSuggestionViewType, since it
 * has no default.
 */
package org.kp.m.finddoctor.model

import org.kp.m.finddoctor.presentation.adapter.searchOption.AutoSuggestionViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SearchOptionItemState(
        val searchOption: SearchOption,
        override val viewType: AutoSuggestionViewType
) : ViewTypeItem
