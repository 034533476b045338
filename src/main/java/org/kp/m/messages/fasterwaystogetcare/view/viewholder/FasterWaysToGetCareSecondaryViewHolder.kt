/*
 * Uses the same binding flow as the other row holders, here for the header layout: each bind
 * pushes the screen's single view model plus the current item into the layout.
 */
package org.kp.m.messages.fasterwaystogetcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.FasterWaysGetCareHeaderBinding
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel

class FasterWaysToGetCareSecondaryViewHolder(
    private val binding: FasterWaysGetCareHeaderBinding,
    private val fasterWaysToGetCareViewModel: FasterWaysToGetCareViewModel
) : BindingViewHolder<Any?>(binding) {

    override fun bindData(data: Any?) {
        // Any item that is not a ViewTypeItem, including null, throws here, so only matching items
        // may be sent to this holder.
        bindData(data as ViewTypeItem)
    }

    fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BindingVariables.viewModel, fasterWaysToGetCareViewModel)
            setVariable(BindingVariables.itemState, dataModel)
            executePendingBindings()
        }
    }
}
