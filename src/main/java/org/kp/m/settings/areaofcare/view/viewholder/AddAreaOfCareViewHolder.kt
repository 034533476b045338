/*
 * Holds one add-area-of-care row, whose layout binds both the shared view model and the row's item
 * state.
 */
package org.kp.m.settings.areaofcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.AddAreaOfCareItemState
import org.kp.m.settings.databinding.ItemAddAreaOfCareBinding

internal class AddAreaOfCareViewHolder(val binding: ItemAddAreaOfCareBinding, val viewModel: AreaOfCareViewModel) :
    BindingViewHolder<AddAreaOfCareItemState>(binding) {

    init {
        // Set once here because the view model stays the same while the holder is reused for other
        // rows.
        binding.setViewModel(viewModel)
    }

    override fun bindData(addAreaOfCareItemState: AddAreaOfCareItemState) {
        binding.setItemState(addAreaOfCareItemState)
        binding.executePendingBindings()
    }
}
