/*
 * Binds one action header row: each bind puts the item into the ActionHeaderBinding and flushes it
 * at once, and no view model is ever set.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.ActionHeaderBinding

internal class ActionHeaderViewHolder(private val binding: ActionHeaderBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        binding.executePendingBindings()
    }
}
