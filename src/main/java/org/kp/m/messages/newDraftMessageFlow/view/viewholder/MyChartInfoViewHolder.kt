/*
 * Holds the MyChart transition info row. On every bind it passes the item as itemState, along with
 * the view model, into its layout.
 */
package org.kp.m.messages.newDraftMessageFlow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.ItemMyChartTransitionInfoBinding
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel

class MyChartInfoViewHolder(
    private val viewModel: NewDraftMessageViewModel,
    private val binding: ItemMyChartTransitionInfoBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Unlike DraftItemViewHolder, this holder sets the view model again on each bind rather
        // than once at creation.
        binding.setVariable(BindingVariables.viewModel, viewModel)
        // Flushes the bindings now, so a recycled row shows the new item before it is drawn.
        binding.executePendingBindings()
    }
}
