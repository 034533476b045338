/*
 * Binds one subject row: the view model is set once at creation, and each bind swaps in the row's
 * item.
 */
package org.kp.m.messages.composekanamessage.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel
import org.kp.m.messages.databinding.KanaReasonItemBinding

class SubjectItemViewHolder(
    private val binding: KanaReasonItemBinding,
    viewModel: KanaMessageReasonsViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // Set once here, because the same view model serves every item this recycled holder shows.
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.dataModel, dataModel)
        // Forces bindings to apply now, so a reused row never briefly shows the previous item.
        binding.executePendingBindings()
    }

}
