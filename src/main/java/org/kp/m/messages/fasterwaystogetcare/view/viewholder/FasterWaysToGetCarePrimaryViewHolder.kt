/*
 * Binds one row of a data-binding list: the adapter's untyped item is cast to ViewTypeItem, then
 * the shared view model and that item are set as layout variables.
 */
package org.kp.m.messages.fasterwaystogetcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.FasterWaysEvisitsDescriptionBinding
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel

class FasterWaysToGetCarePrimaryViewHolder(
    private val binding: FasterWaysEvisitsDescriptionBinding,
    private val fasterWaysToGetCareViewModel: FasterWaysToGetCareViewModel,
) : BindingViewHolder<Any?>(binding) {

    override fun bindData(data: Any?) {
        bindData(data as ViewTypeItem)
    }

    fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BindingVariables.viewModel, fasterWaysToGetCareViewModel)
            setVariable(BindingVariables.itemState, dataModel)
            // Applies the variables at once, so the row shows this item's values before it is
            // drawn rather than on a later frame.
            executePendingBindings()
        }
    }
}
