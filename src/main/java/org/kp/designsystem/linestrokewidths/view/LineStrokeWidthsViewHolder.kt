/*
 * Binds one LineStrokeWidths entry to its row through the layout variable lineStrokeWidth, then
 * executes pending bindings so the row updates immediately.
 */
package org.kp.designsystem.linestrokewidths.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder

class LineStrokeWidthsViewHolder(val binding: ViewDataBinding) : BindingViewHolder<LineStrokeWidths>(binding) {
    override fun bindData(dataModel: LineStrokeWidths) {
        binding.setVariable(org.kp.designsystem.BR.lineStrokeWidth, dataModel)
        binding.executePendingBindings()
    }
}
