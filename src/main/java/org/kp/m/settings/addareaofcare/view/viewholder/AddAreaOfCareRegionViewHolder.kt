/*
 * Binds one AreaOfCareItemState to a dropdown-style row by setting its areaOfCareItemState layout
 * variable.
 */
package org.kp.m.settings.addareaofcare.view.viewholder

import org.kp.m.settings.SettingsBR
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState
import org.kp.m.settings.databinding.ItemAreaOfCareDropdownBinding
import org.kp.mobile.core.BindingViewHolder

class AddAreaOfCareRegionViewHolder(private val binding: ItemAreaOfCareDropdownBinding) : BindingViewHolder<AreaOfCareItemState>(binding) {
    override fun bindData(dataModel: AreaOfCareItemState) {
        binding.setVariable(SettingsBR.areaOfCareItemState, dataModel)
        // Flushing at once makes a reused row show the new item before it is drawn.
        binding.executePendingBindings()
    }
}
