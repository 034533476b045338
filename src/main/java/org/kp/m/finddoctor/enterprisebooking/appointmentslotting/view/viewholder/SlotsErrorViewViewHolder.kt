package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.SlotsErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState

/**
 * This ViewHolder implementation is for showing the slots error view
 *
 */
internal class SlotsErrorViewViewHolder(
    private val binding: SlotsErrorViewBinding,
    private val viewModel: AppointmentSlotListViewModel
) : BindingViewHolder<ApiErrorItemState>(binding) {

    /**
     * This layout declares errorItemState and errorViewModel rather than itemState and viewModel;
     * setVariable returns false and ignores a name the layout lacks, so these must match it.
     */
    override fun bindData(dataModel: ApiErrorItemState) {
        binding.setVariable(BindingVariables.errorItemState, dataModel)
        binding.setVariable(BindingVariables.errorViewModel, viewModel)
        binding.executePendingBindings()
    }
}
