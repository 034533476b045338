/*
 * Binds a care-team member card. It sets the card's accessibility text and shows or hides the
 * divider and subtitle. In the branch that hides them, it also fills a nested list of
 * soonest-available appointment rows. That list comes from getScheduleSoonestAppointment, using
 * the member's gender, age, region and booking settings. Each result is wrapped in an item state
 * and shown through a ViewHolderListAdapter, whose rows are created by
 * ScheduleSoonestAvailableAppointmentViewType.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.enterprisebookingcareteam.view.ScheduleSoonestAvailableAppointmentViewType
import org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.dashboard.viewmodel.viewstates.EnterPriseBookingScheduleSoonestItemState
import org.kp.m.databinding.EnterpriseBookingCareTeamBinding
import org.kp.m.sharedfeatures.enterprisebooking.utils.getScheduleSoonestAppointment

class ScheduleSoonestViewHolder(val viewModel: HomeViewModel, val binding: ViewDataBinding)
  : BindingViewHolder<EnterpriseBookingCareTeamMemberUiModel>(binding) {

  override fun bindData(dataModel: EnterpriseBookingCareTeamMemberUiModel) {
    // The cast throws ClassCastException if this holder was built with any other binding type.
    val careTeamBinding = binding as EnterpriseBookingCareTeamBinding
    careTeamBinding.actionView.root.contentDescription = dataModel.getAdaTextForCurrentAppointment()
    // This is true only when isPCPMember is exactly false; null and true both take the else
    // branch, which builds no appointment list.
    val isPcpMember = dataModel.careTeamMemberAppointmentData.isPCPMember == false
    if (isPcpMember) {
      careTeamBinding.dividerView.visibility = View.GONE
      careTeamBinding.subtitleView.visibility = View.GONE
      setupRecyclerView(careTeamBinding, dataModel)
    } else {
      careTeamBinding.dividerView.visibility = View.VISIBLE
      careTeamBinding.subtitleView.visibility = View.VISIBLE
    }

    binding.let {
      it.setVariable(249, dataModel)
      it.setVariable(115, viewModel)
      it.executePendingBindings()
    }
  }

  private fun setupRecyclerView(binding: EnterpriseBookingCareTeamBinding, dataModel: EnterpriseBookingCareTeamMemberUiModel) {

    val recyclerView = binding.footerView.itemsRecyclerView

    // The view type is the enum ordinal, and buildViewHolder indexes values() with it, so the two
    // lambdas must stay in step.
    val callsListAdapter = ViewHolderListAdapter(
      buildViewHolder = { parent: ViewGroup, viewType ->
        ScheduleSoonestAvailableAppointmentViewType.values()[viewType].createViewHolder(
          parent,
          viewModel
        )
      },
      itemState = { viewItemList -> (viewItemList.viewType as ScheduleSoonestAvailableAppointmentViewType).ordinal })

    // A new adapter is attached on each bind that takes this branch.
    recyclerView.adapter = callsListAdapter

    val items = ArrayList<ViewTypeItem>()
    val scheduleSoonestAppointment = getScheduleSoonestAppointment(
      dataModel.patientGender, dataModel.patientAge,
      dataModel.enterpriseBookingCommon, dataModel.region, dataModel.logger
    )

    // A null or empty result still reaches submitList below as an empty list, which clears the
    // rows.
    if (!scheduleSoonestAppointment.isNullOrEmpty()) {
      for (appointmentDataItem in scheduleSoonestAppointment) {
        items.add(
          EnterPriseBookingScheduleSoonestItemState(
            appointmentDataItem.title,
            appointmentDataItem.accessLabel,
            dataModel.patientGender,
            dataModel.patientAge,
            appointmentDataItem.appliedClinicians,
            dataModel.ptPrimaryFacility
          )
        )
      }
    }
    callsListAdapter.submitList(items)
  }
}
