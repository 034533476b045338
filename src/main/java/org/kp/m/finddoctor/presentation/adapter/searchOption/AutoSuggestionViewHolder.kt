/*
 * Binds one auto-suggestion row by setting the item's state and the shared search-option view
 * model on the generated binding. Pending bindings run at once, so the row shows the new data
 * before the recycler lays it out.
 */
package org.kp.m.finddoctor.presentation.adapter.searchOption

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.SearchOptionRowBinding
import org.kp.m.finddoctor.model.SearchOptionItemState
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel

internal class AutoSuggestionViewHolder(val binding: SearchOptionRowBinding,
                                        private val searchOptionViewModel: SearchOptionViewModel) :
    BindingViewHolder<SearchOptionItemState>(binding) {
    override fun bindData(dataModel: SearchOptionItemState) {
        binding.viewState = dataModel
        binding.viewModel = searchOptionViewModel
        binding.executePendingBindings()
    }
}
