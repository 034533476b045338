/*
 * Holds a static row: it accepts a SeparatorItemState, but bindData sets no binding variable, so
 * whatever state is passed in never reaches the layout.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.SeparatorItemState
import org.kp.mobile.core.BindingViewHolder

class MedReconViewHolder2(binding: ViewDataBinding) : BindingViewHolder<SeparatorItemState>(binding) {
    val binding: ViewDataBinding = binding

    override fun bindData(dataModel: SeparatorItemState) {
        // Nothing to bind: the layout is static
    }
}
