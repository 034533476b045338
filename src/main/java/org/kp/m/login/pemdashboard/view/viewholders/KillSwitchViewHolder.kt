/*
 * Sets each item as the layout's killSwitchItemState and runs pending bindings at once; nothing
 * else is bound, not even the view model.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR

class KillSwitchViewHolder(val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.killSwitchItemState, dataModel)
        binding.executePendingBindings()
    }

}
