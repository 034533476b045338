/*
 * Puts one VerticalSpacings entry into the row binding's verticalSpacing variable and executes
 * pending bindings immediately, so the row is filled before it is shown.
 */
package org.kp.designsystem.spacings.verticalspacings.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

class VerticalSpacingsViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<VerticalSpacings>(binding) {

    override fun bindData(dataModel: VerticalSpacings) {
        binding.setVariable(BR.verticalSpacing, dataModel)
        binding.executePendingBindings()
    }
}
