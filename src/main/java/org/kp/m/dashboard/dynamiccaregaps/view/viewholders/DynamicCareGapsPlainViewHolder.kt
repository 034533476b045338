/*
 * Binds a row from any generated binding type with only its item variable set. It then flushes the
 * bindings so the recycled view shows that item at once.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class DynamicCareGapsPlainViewHolder(val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            executePendingBindings()
        }
    }
}
