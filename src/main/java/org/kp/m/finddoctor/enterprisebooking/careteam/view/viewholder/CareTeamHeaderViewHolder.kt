/*
 * Binds the soonest available appointment card at the top of the care team list. The view model is
 * attached once in init because it is the same for every row; bindData only swaps the item state
 * under the state variable and executes pending bindings immediately.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.SoonestAvailableAppointmentBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState

class CareTeamHeaderViewHolder(
    private val binding: SoonestAvailableAppointmentBinding,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<BookSoonestAvailableAppointmentItemState>(
    binding
) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: BookSoonestAvailableAppointmentItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
