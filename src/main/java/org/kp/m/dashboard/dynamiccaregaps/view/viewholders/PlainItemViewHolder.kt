/*
 * Binds a detail header row by putting each item into its binding at variable 136 and flushing
 * pending bindings, so the row is measured with the new item.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.ItemDynamicCareDapsDetailHeaderStateBinding

internal class PlainItemViewHolder(private val binding: ItemDynamicCareDapsDetailHeaderStateBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        binding.executePendingBindings()
    }
}
