/*
 * Binds one SurroundingSpacings entry to the row's data-binding variable and executes pending
 * bindings at once, so the row shows its values before layout.
 */
package org.kp.designsystem.spacings.surroundingspacings.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

class SurroundingSpacingsViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<SurroundingSpacings>(binding) {

    override fun bindData(dataModel: SurroundingSpacings) {
        binding.setVariable(BR.surroundingSpacings, dataModel)
        binding.executePendingBindings()
    }
}
