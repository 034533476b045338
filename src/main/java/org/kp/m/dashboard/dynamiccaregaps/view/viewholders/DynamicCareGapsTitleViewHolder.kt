/*
 * Binds a row whose layout takes the item under a variable id different from the other rows, with
 * no view model. It flushes the bindings right after each assignment.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.FacilityNameBinding

internal class DynamicCareGapsTitleViewHolder(
    private val binding: FacilityNameBinding
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the layout's data variable
            setVariable(85, dataModel)
            executePendingBindings()
        }
    }
}
