/*
 * Holds a separator row that has nothing to bind, yet the Any? overload still casts to
 * SeparatorModel, so null or another type throws.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel
import org.kp.mobile.core.BindingViewHolder

class SeparatorViewHolder(val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: SeparatorModel) {
        // Binding is not required for this view
    }

    override fun bindData(dataModel: Any?) {
        bindData(dataModel as SeparatorModel)
    }
}
