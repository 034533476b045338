/*
 * Binds a provider detail row: the Any? overload casts to ProviderDetailModel, throwing on null or
 * another type, then sets that single variable and executes pending bindings at once.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.ncal.ui.model.ProviderDetailModel
import org.kp.mobile.core.BindingViewHolder

class ModelViewHolder(val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding) {
    override fun bindData(dataModel: Any?) {
        bindData(dataModel as ProviderDetailModel)
    }

    fun bindData(dataModel: ProviderDetailModel) {
        binding.setVariable(AppointmentsBR.providerDetailModel, dataModel)
        binding.executePendingBindings()
    }
}
