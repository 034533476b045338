/*
 * Row holder for the links layout: binding sets the view model and the item state, then flushes
 * pending bindings so a recycled row never keeps the previous item's values.
 */
package org.kp.m.messages.fasterwaystogetcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.ItemFasterWaysToGetCareLinksBinding
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel

class FasterWaysToGetCareTertiaryViewHolder(
    private val binding: ItemFasterWaysToGetCareLinksBinding,
    private val fasterWaysToGetCareViewModel: FasterWaysToGetCareViewModel,
) : BindingViewHolder<Any?>(binding) {

    override fun bindData(data: Any?) {
        bindData(data as ViewTypeItem)
    }

    /**
     * Public and typed, so callers that already hold a ViewTypeItem can bind without going through
     * the Any? override.
     */
    fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BindingVariables.viewModel, fasterWaysToGetCareViewModel)
            setVariable(BindingVariables.itemState, dataModel)
            executePendingBindings()
        }
    }
}
