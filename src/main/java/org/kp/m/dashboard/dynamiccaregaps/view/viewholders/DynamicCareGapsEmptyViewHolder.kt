/*
 * Binds a row from any generated binding type. It sets only the item, under its own variable id,
 * and attaches no view model.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class DynamicCareGapsEmptyViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the layout's data variable
            setVariable(254, dataModel)
            executePendingBindings()
        }
    }
}
