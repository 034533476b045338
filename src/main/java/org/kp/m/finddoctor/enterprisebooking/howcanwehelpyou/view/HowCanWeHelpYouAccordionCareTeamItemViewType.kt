/*
 * Maps each kind of row in the care team accordion to the view holder that draws it, so an adapter
 * can turn a row type into an inflated holder. Each constant overrides createViewHolder to inflate
 * its own layout binding from the parent's context. It then hands that binding, with the shared
 * HowCanWeHelpYouViewModel, to its holder. Every holder built here is typed
 * BindingViewHolder<ViewTypeItem>, not the BindingViewHolder<Any?> that HowCanWeHelpYouViewType
 * returns.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.CareTeamSlotsUnavailableBinding
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamAccordianBinding
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding
import org.kp.m.finddoctor.databinding.OtherClinicianErrorViewBinding
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.NextAvailableAppointmentModalitiesViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionItemViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionLinkViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HowCanWeHelpYouOtherClinicianErrorViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HowCanWeHelpYouOtherClinicianSlotsUnavailableViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel

enum class HowCanWeHelpYouAccordionCareTeamItemViewType {
    /**
     * Care team item rows use the accordion layout, drawn by
     * NextAvailableAppointmentModalitiesViewHolder.
     */
    CARE_TEAM_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToParent is false because the RecyclerView adds the holder's view itself;
            // parent is passed so the layout params resolve against it.
            return NextAvailableAppointmentModalitiesViewHolder(ItemHowCanWeHelpYouCareTeamAccordianBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * The care team error layout is paired with HelpOptionLinkViewHolder.
     */
    CARE_TEAM_ERROR_VIEW_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return HelpOptionLinkViewHolder(ItemHowCanWeHelpYouCareTeamErrorViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * The no-appointments layout for the care team is paired with HelpOptionItemViewHolder.
     */
    CARE_TEAM_NO_APPOINTMENTS_AVAILABLE_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return HelpOptionItemViewHolder(CareTeamSlotsUnavailableBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false), viewModel)

        }
    },

    /**
     * The error state for another clinician has its own layout and holder.
     */
    CARE_TEAM_OTHER_CLINICIAN_ERROR_VIEW_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return HowCanWeHelpYouOtherClinicianErrorViewHolder(OtherClinicianErrorViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * Another clinician with no open slots gets its own layout and holder.
     */
    CARE_TEAM_OTHER_CLINICIAN_SLOTS_UNAVAILABLE_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem> {
            return HowCanWeHelpYouOtherClinicianSlotsUnavailableViewHolder(ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    };


    /**
     * Declared abstract, so a new constant does not compile until it supplies its own holder, and
     * every row type has one.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<ViewTypeItem>
}
