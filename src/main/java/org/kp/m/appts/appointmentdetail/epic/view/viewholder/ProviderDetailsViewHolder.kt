/*
 * Binds an EpicAppointmentProviderItemState to its row by setting it as the layout's
 * providerItemState variable. It then evaluates the binding at once rather than waiting for the
 * next frame.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState
import org.kp.mobile.core.BindingViewHolder

class ProviderDetailsViewHolder(itemBinding: ViewDataBinding) :
    BindingViewHolder<EpicAppointmentProviderItemState>(itemBinding) {
    val binding: ViewDataBinding = itemBinding

    override fun bindData(dataModel: EpicAppointmentProviderItemState) {
        binding.setVariable(AppointmentsBR.providerItemState, dataModel)
        // Forces pending expressions to evaluate now, so the row already shows this item's values
        // when it is measured and drawn.
        binding.executePendingBindings()
    }
}
