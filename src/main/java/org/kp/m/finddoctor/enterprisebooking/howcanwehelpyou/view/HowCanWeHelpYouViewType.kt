/*
 * Lists every row kind that HowCanWeHelpYouAdapter can show and builds the matching view holder
 * for each. The adapter uses a constant's ordinal as the RecyclerView view type and later calls
 * createViewHolder on the constant it reads back from that int. The order of the declarations
 * therefore fixes which int stands for which row. Each constant inflates its own binding against
 * the parent without attaching it, then passes the binding and the shared HowCanWeHelpYouViewModel
 * to its holder.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import android.view.LayoutInflater
import android.view.ViewGroup

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.BookSoonestAvailableCareOptionsBinding
import org.kp.m.finddoctor.databinding.FeatureNotAvailableItemBinding
import org.kp.m.finddoctor.databinding.HowCanWeHelpCareTeamBinding
import org.kp.m.finddoctor.databinding.ItemChooseMemberCareOptionsBinding
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamBinding
import org.kp.m.finddoctor.databinding.ItemScheduleHealthAssessmentBinding
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouErrorViewBinding
import org.kp.m.finddoctor.databinding.NoAppointmentHowCanWeHelpBinding
import org.kp.m.finddoctor.databinding.ScheduleAppointmentButtonBinding
import org.kp.m.finddoctor.databinding.ScheduleHeaderItemBinding
import org.kp.m.finddoctor.databinding.UnPaneledMemberItemBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.CareTeamAccordionViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionFooterViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionHeaderViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionNoteViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionProviderViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HelpOptionSlotViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HowCanWeHelpYouBookSoonestViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HowCanWeHelpYouChooseProxyViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.ScheduleSoonestAvailableAppointmentHeaderViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.HowCanWeHelpYouScheduleAnAppointmentViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder.NextAvailableAppointmentNestedModalitiesViewHolder
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel

enum class HowCanWeHelpYouViewType {

    /**
     * Ordinal 0: care team rows are drawn by NextAvailableAppointmentNestedModalitiesViewHolder
     * over the care team layout.
     */
    CARE_TEAM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return NextAvailableAppointmentNestedModalitiesViewHolder(HowCanWeHelpCareTeamBinding.inflate
            (LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },

    /**
     * Ordinal 1: the choose-member layout goes to HowCanWeHelpYouChooseProxyViewHolder.
     */
    CARE_TEAM_PROXY_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HowCanWeHelpYouChooseProxyViewHolder(ItemChooseMemberCareOptionsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },

    /**
     * Ordinal 2: the book-soonest care options layout goes to
     * HowCanWeHelpYouBookSoonestViewHolder.
     */
    BOOK_SOONEST_APPOINTMENTS_AVAILABLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HowCanWeHelpYouBookSoonestViewHolder(BookSoonestAvailableCareOptionsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },

    /**
     * Ordinal 3: the error layout is paired with HelpOptionNoteViewHolder.
     */
    CARE_TEAM_ERROR_VIEW {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HelpOptionNoteViewHolder(ItemHowCanWeHelpYouErrorViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * Ordinal 4: the feature-not-available layout is paired with HelpOptionSlotViewHolder.
     */
    FEATURE_NOT_AVAILABLE_VIEW {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HelpOptionSlotViewHolder(FeatureNotAvailableItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * Ordinal 5: the unpaneled member layout is paired with HelpOptionFooterViewHolder.
     */
    UNPANELED_MEMBER {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HelpOptionFooterViewHolder(UnPaneledMemberItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), viewModel)
        }
    },


    /**
     * Ordinal 6: the no-appointment layout is paired with HelpOptionProviderViewHolder.
     */
    CARE_TEAM_NO_APPOINTMENTS_AVAILABLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HelpOptionProviderViewHolder(NoAppointmentHowCanWeHelpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * Ordinal 7: the schedule header layout goes to
     * ScheduleSoonestAvailableAppointmentHeaderViewHolder.
     */
    SCHEDULE_SOONEST_APPOINTMENT_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return ScheduleSoonestAvailableAppointmentHeaderViewHolder(ScheduleHeaderItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false), viewModel)
        }
    },

    /**
     * Ordinal 8: the schedule button layout goes to
     * HowCanWeHelpYouScheduleAnAppointmentViewHolder.
     */
    SCHEDULE_AN_APPOINTMENT {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HowCanWeHelpYouScheduleAnAppointmentViewHolder(ScheduleAppointmentButtonBinding.inflate
            (LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    },



    /**
     * Ordinal 9: the health assessment layout is paired with HelpOptionHeaderViewHolder.
     */
    SCHEDULE_HEALTH_ASSESSMENT {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return HelpOptionHeaderViewHolder(ItemScheduleHealthAssessmentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    },

    /**
     * Ordinal 10 and the last constant. Inserting a constant above it shifts the int of every
     * constant below, but the adapter reads both directions from this same enum, so the mapping
     * stays consistent.
     */
    CARE_TEAM_ACCORDION {
        override fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?> {
            return CareTeamAccordionViewHolder(ItemHowCanWeHelpYouCareTeamBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false), viewModel)

        }
    };




    /**
     * Abstract, so every constant must supply a holder; BindingViewHolder<Any?> matches the
     * adapter's holder type with no cast.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: HowCanWeHelpYouViewModel): BindingViewHolder<Any?>
}
