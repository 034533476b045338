/*
 * Binds one soonest-available appointment row by handing the shared HomeViewModel and the row's
 * item state to the generated binding, then running the bindings at once.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.dashboard.viewmodel.viewstates.EnterPriseBookingScheduleSoonestItemState
import org.kp.m.databinding.ItemScheduleSoonestAvailableAppointmentBinding

class CareTeamMemberViewHolder(
  val binding: ItemScheduleSoonestAvailableAppointmentBinding,
  val ebViewModel: HomeViewModel
) : BindingViewHolder<EnterPriseBookingScheduleSoonestItemState>(binding) {

  override fun bindData(dataModel: EnterPriseBookingScheduleSoonestItemState) {
    binding.setVariable(282, ebViewModel)
    binding.setVariable(249, dataModel)
    // Running the bindings now keeps a recycled row from showing its previous item.
    binding.executePendingBindings()
  }

}
