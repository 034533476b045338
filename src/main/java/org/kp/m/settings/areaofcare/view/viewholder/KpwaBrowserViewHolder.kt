/*
 * Holds the browser row and binds its item state and the shared view model into the generated
 * layout binding.
 */
package org.kp.m.settings.areaofcare.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.areaofcare.viewmodel.itemstate.KpwaBrowserItemState
import org.kp.m.settings.databinding.ItemAreaOfCareKpwaBrowserBinding

class KpwaBrowserViewHolder(
    val binding: ItemAreaOfCareKpwaBrowserBinding,
    val viewModel: AreaOfCareViewModel
) : BindingViewHolder<KpwaBrowserItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(addAreaOfCareItemState: KpwaBrowserItemState) {
        binding.setItemState(addAreaOfCareItemState)
        // Forces the new state onto the views right away, before RecyclerView lays out or measures
        // the row.
        binding.executePendingBindings()
    }
}
