/*
 * Binds a row whose layout needs only the item. No view model is set, and each bindData call
 * writes the item and forces the pending bindings to run immediately.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.ItemDynamicCareGapsEmptyStateBinding

internal class DynamicCareGapsSecondaryViewHolder(
    private val binding: ItemDynamicCareGapsEmptyStateBinding
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            executePendingBindings()
        }
    }
}
