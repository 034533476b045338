/*
 * Binds one receiver row: the ComposeEpicMessageViewModel is set once when the holder is created,
 * and each bind swaps in the row's ViewTypeItem as itemState.
 */
package org.kp.m.messages.composeepicmessage.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel
import org.kp.m.messages.databinding.ItemMessageEpicReceiverBinding

class EpicReceiverViewHolder(
    private val binding: ItemMessageEpicReceiverBinding,
    viewModel: ComposeEpicMessageViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // Set once per holder, since the view model stays the same while the row item changes on
        // each recycle.
        binding.setVariable(BindingVariables.composeEpicMessageViewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Applies the new item at once rather than on the next frame, so a recycled row does not
        // briefly show its previous receiver.
        binding.executePendingBindings()
    }
}
