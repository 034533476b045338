/*
 * Binds the code of conduct row, setting the list view model and only the codeOfConduct value from
 * CodeOfConductItemState on the layout.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.CodeOfConductItemState
import org.kp.mobile.core.BindingViewHolder

class CodeOfConductViewHolder(
        private val viewModel: AppointmentListViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<CodeOfConductItemState>(binding) {
    override fun bindData(dataModel: CodeOfConductItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        // The layout variable receives the inner value, not the item state object.
        binding.setVariable(AppointmentsBR.codeOfConduct, dataModel.codeOfConduct)
        binding.executePendingBindings()
    }
}
