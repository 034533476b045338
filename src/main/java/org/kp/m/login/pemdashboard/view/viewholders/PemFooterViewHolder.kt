/*
 * Binds each dashboard list item given to it into the layout's footerItemState variable, then
 * flushes the binding.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR

/**
 * View holder to be used for PEM Dashboard screen
 */
class PemFooterViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BR.footerItemState, dataModel)
            // Runs the pending binding work now rather than on the next frame, so the row shows
            // this item before it is laid out.
            executePendingBindings()
        }
    }
}
