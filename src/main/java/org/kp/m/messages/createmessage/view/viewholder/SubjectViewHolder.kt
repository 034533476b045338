/*
 * Binds one subject row. The view model is the same for every row, so it is set once when the
 * holder is created, while each bind only swaps in the row's item and flushes the bindings.
 */
package org.kp.m.messages.createmessage.view.viewholder

import org.kp.app.messages.BindingVariables
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel
import org.kp.m.messages.databinding.ItemMessagesSubjectBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class SubjectViewHolder(
    private val binding: ItemMessagesSubjectBinding,
    viewModel: SubjectSelectionViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BindingVariables.VIEW_MODEL, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // Rebinding a recycled holder replaces only the item; the view model set in init stays.
        binding.setVariable(BindingVariables.DATA_MODEL, dataModel)
        binding.executePendingBindings()
    }
}
