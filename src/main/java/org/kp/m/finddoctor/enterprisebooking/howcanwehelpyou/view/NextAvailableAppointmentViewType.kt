/*
 * Maps the three row kinds of a next-available-appointment list to their view holders. Each
 * constant inflates its own binding against the parent without attaching it. It hands that
 * binding, with the shared HowCanWeHelpYouViewModel, to its holder, returned as
 * BindingViewHolder<ViewTypeItem>.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.IncludeAppointmentTypeCareOptionBinding
import org.kp.m.finddoctor.databinding.ItemNextAvailableAppointmentBinding
import org.kp.m.finddoctor.databinding.ItemNextAvailableAppointmentForOtherClinicianBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.NextAvailableAppointmentOtherClinicianViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.NextAvailableAppointmentShowLocationCardViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.NextAvailableAppointmentViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel

enum class NextAvailableAppointmentViewType {
    /**
     * Plain next-available rows use NextAvailableAppointmentViewHolder.
     */
    NEXT_AVAILABLE_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return NextAvailableAppointmentViewHolder(ItemNextAvailableAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },
    /**
     * The show-location card uses the included appointment-type care option layout.
     */
    NEXT_AVAILABLE_SHOW_LOCATION_CARD_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return NextAvailableAppointmentShowLocationCardViewHolder(IncludeAppointmentTypeCareOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },
    /**
     * Rows for another clinician get their own layout and holder.
     */
    NEXT_AVAILABLE_ITEM_OTHER_CLINICIAN_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return NextAvailableAppointmentOtherClinicianViewHolder(ItemNextAvailableAppointmentForOtherClinicianBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    };

    /**
     * Abstract, so no constant can be added without its own holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem>
}
