/*
 * Binds a facility-name row by setting the list item as the careGapFacilityNameViewModel layout
 * variable. It then executes pending bindings right away, so a recycled row shows the new item
 * before it is drawn instead of on the next frame.
 */
package org.kp.m.dashboard.caregaps.view.viewholders

import org.kp.app.BR
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.CareGapFacilityNameBinding

class FacilityViewHolder(private val binding: CareGapFacilityNameBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.careGapFacilityNameViewModel, dataModel)
        binding.executePendingBindings()
    }
}
