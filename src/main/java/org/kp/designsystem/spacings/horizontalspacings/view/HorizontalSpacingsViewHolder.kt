/*
 * Binds one HorizontalSpacings entry to its row via the layout variable horizontalSpacing, then
 * executes pending bindings so the row reflects it at once.
 */
package org.kp.designsystem.spacings.horizontalspacings.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder

class HorizontalSpacingsViewHolder(val binding: ViewDataBinding) : BindingViewHolder<HorizontalSpacings>(binding) {
    override fun bindData(dataModel: HorizontalSpacings) {
        binding.setVariable(org.kp.designsystem.BR.horizontalSpacing, dataModel)
        binding.executePendingBindings()
    }
}
