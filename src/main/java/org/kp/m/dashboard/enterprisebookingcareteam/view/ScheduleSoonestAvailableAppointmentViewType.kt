/*
 * Maps each list view type to a factory that builds its view holder. The single constant inflates
 * the soonest-available-appointment layout and wraps it in a CareTeamMemberViewHolder, together
 * with the shared HomeViewModel.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder.CareTeamMemberViewHolder
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.ItemScheduleSoonestAvailableAppointmentBinding

enum class ScheduleSoonestAvailableAppointmentViewType {
    SCHEDULE_SOONEST_ITEM_SECTION {
        // Passing false leaves the inflated view detached, because RecyclerView attaches item
        // views itself. The parent is used only for layout parameters.
        override fun createViewHolder(parent: ViewGroup, viewModel: HomeViewModel): BindingViewHolder<ViewTypeItem> {
            return CareTeamMemberViewHolder(
                ItemScheduleSoonestAvailableAppointmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                viewModel
            )
        }
    };

    /**
     * Being abstract, this method forces every new constant to supply its own holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: HomeViewModel): BindingViewHolder<ViewTypeItem>
}
