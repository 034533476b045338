/*
 * Binds a row from any ViewDataBinding by setting the item at variable 136 and flushing pending
 * bindings, so the layout shows it only if it declares that variable.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class ActionSubHeaderViewHolder(private val binding: ViewDataBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        binding.executePendingBindings()
    }
}
