/*
 * Maps each kind of row in the appointment slot list to the view holder that displays it, with
 * every constant supplying its own factory through createViewHolder. Each factory inflates that
 * row's generated data-binding layout from the parent's context, passing false so the layout is
 * not attached to the parent, and wraps the binding in its holder. Slot, footer, other-clinician,
 * show-more and error rows also receive the shared list view model. Day, care-team and no-slots
 * rows accept it as a parameter but do not pass it to their holders.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.AppointmentSlotCareTeamBinding
import org.kp.m.finddoctor.databinding.AppointmentSlotDayBinding
import org.kp.m.finddoctor.databinding.AppointmentSlotFooterBinding
import org.kp.m.finddoctor.databinding.AppointmentSlotItemBinding
import org.kp.m.finddoctor.databinding.ItemAppointmentNoAvailabilityBinding
import org.kp.m.finddoctor.databinding.ItemOtherClinicianSlotBinding
import org.kp.m.finddoctor.databinding.ShowMoreAppointmentsBinding
import org.kp.m.finddoctor.databinding.SlotsErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel

/**
 * The declared type is BindingViewHolder<*>, so the caller must bind each holder with the item
 * state type that its constant's holder expects.
 */
enum class AppointmentSlotViewType {
    /**
     * Passes the view model so a slot row's layout can reach it once bound.
     */
    SLOT_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            SlotItemViewHolder(
                AppointmentSlotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
    },
    /**
     * The view model parameter is unused here because this holder binds only its day state.
     */
    DAY_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            DayItemViewHolder(
                AppointmentSlotDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    },
    /**
     * Like the day row, this factory ignores the view model and builds the holder from its binding
     * alone.
     */
    CARE_TEAM_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            CareTeamItemViewHolder(
                AppointmentSlotCareTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    },
    /**
     * The no-availability row needs only its own state, so the view model is not handed on.
     */
    NO_SLOTS_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            NoSlotsItemViewHolder(
                ItemAppointmentNoAvailabilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    },
    FOOTER_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            FooterItemViewHolder(
                AppointmentSlotFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
    },
    /**
     * Shares the same view model with the holder so the other-clinician row can reach it.
     */
    OTHER_CLINICIAN_SLOT_DETAILS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            OtherClinicianSlotDetailsViewHolder(
                ItemOtherClinicianSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
    },
    /**
     * The view model goes to the holder along with the binding, so the show-more row can reach it.
     */
    SHOW_MORE_SLOTS_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            ShowMoreSlotsItemViewHolder(
                ShowMoreAppointmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
    },
    /**
     * The holder for this constant binds under different variable names than the other holders.
     */
    SLOTS_ERROR_VIEW {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: AppointmentSlotListViewModel
        ): BindingViewHolder<*> =
            SlotsErrorViewViewHolder(
                SlotsErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
    };

    /**
     * Being abstract, this makes every constant, including any added later, provide its own
     * factory or the enum will not compile.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: AppointmentSlotListViewModel): BindingViewHolder<*>
}
