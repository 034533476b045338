/*
 * Binds one LineSpacings entry into the row layout's lineSpacing variable, then executes pending
 * bindings at once so the row is current before it is drawn.
 */
package org.kp.designsystem.linespacings.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder

class LineSpacingsViewHolder(val binding: ViewDataBinding) : BindingViewHolder<LineSpacings>(binding) {
    override fun bindData(dataModel: LineSpacings) {
        binding.setVariable(org.kp.designsystem.BR.lineSpacing, dataModel)
        binding.executePendingBindings()
    }
}
