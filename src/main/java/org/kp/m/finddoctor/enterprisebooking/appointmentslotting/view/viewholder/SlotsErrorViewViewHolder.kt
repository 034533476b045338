package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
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
     * This layout declares slotErrorState and slotViewModel rather than itemState and viewModel;
     * setVariable returns false and ignores a name the layout lacks, so these must match it.
     */
    override fun bindData(dataModel: ApiErrorItemState) {
        binding.setVariable(BR.slotErrorState, dataModel)
        binding.setVariable(BR.slotViewModel, viewModel)
        binding.executePendingBindings()
    }
}
