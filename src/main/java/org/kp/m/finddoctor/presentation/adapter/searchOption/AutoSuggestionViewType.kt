/*
 * Maps each row kind of the search-option list to a factory that inflates that row's layout and
 * wraps it in a view holder holding the view model. The adapter uses each constant's ordinal as
 * its view type, so the order of the constants matters.
 */
package org.kp.m.finddoctor.presentation.adapter.searchOption

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.SearchOptionRowBinding
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel

enum class AutoSuggestionViewType {
    SUGGESTION_ITEM {
        override fun createViewHolder(parent: ViewGroup, searchOptionViewModel: SearchOptionViewModel):
                BindingViewHolder<*> {
            // Passing false for attach lets the RecyclerView add the row itself, while the parent
            // still supplies the layout params.
            val binding = SearchOptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AutoSuggestionViewHolder(binding, searchOptionViewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        searchOptionViewModel: SearchOptionViewModel
    ): BindingViewHolder<*>
}
