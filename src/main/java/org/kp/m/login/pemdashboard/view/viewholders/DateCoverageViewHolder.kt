/*
 * Sets each date coverage item as the layout's dateCoverageItemState and runs pending bindings at
 * once, so a recycled row is updated before it is next drawn.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR

class DateCoverageViewHolder(val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.dateCoverageItemState, dataModel)
        binding.executePendingBindings()
    }

}
