/*
 * Maps each kind of care team list row to the binding layout it inflates and the view holder that
 * displays it. Every holder receives the CareTeamViewModel owned by CareTeamAdapter. The adapter
 * turns a row's constant into its ordinal for the RecyclerView view type. It then turns that
 * ordinal back into the constant with values() before calling createViewHolder, so the order of
 * the constants sets the integer codes.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.CareTeamDeniedMessageBinding
import org.kp.m.finddoctor.databinding.CareTeamItemBinding3
import org.kp.m.finddoctor.databinding.CareTeamListErrorViewBinding
import org.kp.m.finddoctor.databinding.ItemChooseMemberCareTeamCardBinding
import org.kp.m.finddoctor.databinding.ItemNoAppointmentsCareTeamBinding
import org.kp.m.finddoctor.databinding.ItemNonPcpCareTeamCardBinding
import org.kp.m.finddoctor.databinding.SoonestAvailableAppointmentBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamActionViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamDetailViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamFooterViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamHeaderViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamNoticeViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamProviderViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamSectionViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel

/**
 * Reordering or inserting constants changes their ordinals. Both sides of the adapter's lookup use
 * this same enum, so they stay matched within one run.
 */
enum class EnterpriseBookingCareTeamViewType {
    CARE_TEAM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            // The row is inflated with attachToRoot false, because RecyclerView attaches holder
            // views itself and would fail on a view that already has a parent.
            val binding = CareTeamItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamDetailViewHolder(binding, viewModel)
        }
    },
    NON_PCP_CARE_TEAM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = ItemNonPcpCareTeamCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamActionViewHolder(binding, viewModel)
        }
    },
    CARE_TEAM_NO_APPOINTMENTS_AVAILABLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = ItemNoAppointmentsCareTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamNoticeViewHolder(binding, viewModel)
        }
    },
    /**
     * This header row is built from the choose member card layout.
     */
    CARE_TEAM_PROXY_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = ItemChooseMemberCareTeamCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamFooterViewHolder(binding, viewModel)
        }
    },
    BOOK_SOONEST_APPOINTMENTS_AVAILABLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = SoonestAvailableAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamHeaderViewHolder(binding, viewModel)
        }
    },
    CARE_TEAM_DENIED {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = CareTeamDeniedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamSectionViewHolder(binding, viewModel)
        }
    },
    /**
     * The last constant has ordinal 6, so the adapter's values()[6] lands here for rows typed as
     * the list error view.
     */
    CARE_TEAM_ERROR_VIEW {
        override fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?> {
            val binding = CareTeamListErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamProviderViewHolder(binding, viewModel)
        }
    };

    /**
     * Every constant must override this method. The adapter calls it only from onCreateViewHolder,
     * so the holder starts with no data and receives its row later through bindData.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: CareTeamViewModel): BindingViewHolder<Any?>
}
