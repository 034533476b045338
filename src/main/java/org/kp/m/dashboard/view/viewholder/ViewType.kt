/*
 * Turns a kind of home-screen row into a freshly built view holder for that row. Each constant
 * overrides createViewHolder: it inflates one generated data-binding layout against the given
 * parent without attaching it, then wraps the binding in a holder class, and most holders also
 * receive the shared HomeViewModel. The caller chooses a constant and passes the parent ViewGroup,
 * an inflater and the view model, and gets back a BindingViewHolder<Any?>. No constant holds
 * state, and every call inflates a new binding and builds a new holder, so one constant can serve
 * any number of rows. Some constants inflate with the supplied inflater and others build one from
 * parent.context.
 */
package org.kp.m.dashboard.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.appointments.view.AppointmentsViewHolder
import org.kp.m.dashboard.billpay.view.viewholder.BillPayViewHolder
import org.kp.m.dashboard.caregaps.onprem.view.viewholders.CareGapOnPremViewHolder
import org.kp.m.dashboard.covidcare.view.viewholder.Covid19CareViewHolder
import org.kp.m.dashboard.digitalaccount.view.viewholder.UnlinkedAccountViewHolder
import org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder.EnterpriseBookingHeaderViewHolder
import org.kp.m.dashboard.enterprisebookingcareteam.view.viewholder.ScheduleSoonestViewHolder
import org.kp.m.dashboard.facilities.view.FacilityBinder
import org.kp.m.dashboard.gmw.view.viewholder.GmwViewHolder
import org.kp.m.dashboard.getcare.view.viewholder.AfterHourCareViewHolder
import org.kp.m.dashboard.getcare.view.viewholder.GetCareShimmerViewHolder
import org.kp.m.dashboard.getcare.view.viewholder.GetCareViewHolder
import org.kp.m.dashboard.greeting.view.viewholder.GreetingViewHolder
import org.kp.m.dashboard.importantalert.view.ImportantAlertBinding
import org.kp.m.dashboard.importantalert.view.ImportantAlertDetailBinding
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryAlertViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryBannerViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryDayViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryDetailViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryFooterViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryHeaderViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryItemViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryLegViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryNoteViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryPermissionBannerViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItinerarySummaryViewHolder
import org.kp.m.dashboard.itinerary.view.viewholders.ItineraryStopViewHolder
import org.kp.m.dashboard.medicaid.view.viewholder.MedicaidViewHolder
import org.kp.m.dashboard.membertransition.view.viewholder.MemberTransitionViewHolder
import org.kp.m.dashboard.mycareteam.view.viewholder.MyCareTeamViewHolder
import org.kp.m.dashboard.pharmacy.view.PharmacyViewBinding
import org.kp.m.dashboard.preventivecare.view.PreventiveCareGapViewHolder
import org.kp.m.dashboard.preventivecare.view.PreventiveCareSecondaryViewHolder
import org.kp.m.dashboard.regionswitcherdynamic.viewholder.RegionSwitcherViewHolder
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.AfterHourCareBinding
import org.kp.m.databinding.EnterpriseBookingCareTeamBinding
import org.kp.m.databinding.EnterpriseBookingHomeHeaderBinding
import org.kp.m.databinding.HomeAppointmentBinding2
import org.kp.m.databinding.HomeBillPayBinding
import org.kp.m.databinding.HomeCareTeamItemBinding
import org.kp.m.databinding.HomeCovid19CareBinding
import org.kp.m.databinding.HomeDetailFooterBinding
import org.kp.m.databinding.HomeEmptyViewBinding
import org.kp.m.databinding.HomeErrorViewBinding
import org.kp.m.databinding.HomeGetCareBinding
import org.kp.m.databinding.HomeGmwBinding
import org.kp.m.databinding.HomeHeaderBinding
import org.kp.m.databinding.HomeHeaderWithLeftIconBinding
import org.kp.m.databinding.HomeKillswitchDeniedBinding
import org.kp.m.databinding.HomeOffPremAppointmentHealthTodoBinding
import org.kp.m.databinding.HomeOffPremBinding
import org.kp.m.databinding.HomeOffPremHealthTodoBinding
import org.kp.m.databinding.HomeOffPremSurgicalBinding
import org.kp.m.databinding.HomeOffPremWithAppointmentBinding
import org.kp.m.databinding.HomeOffPremWithPviBinding
import org.kp.m.databinding.ItemHomeOnPremCareGapBinding
import org.kp.m.databinding.HomeOnPremWithAppointmentBinding
import org.kp.m.databinding.HomeOnPremWithGreetingBinding
import org.kp.m.databinding.HomePermissionBannerBinding
import org.kp.m.databinding.ItemHomeGotToPlayStoreFooterBinding
import org.kp.m.databinding.HomePrescriptionBinding
import org.kp.m.databinding.HomeP1AlertBinding
import org.kp.m.databinding.HomeP2AlertBinding
import org.kp.m.databinding.HomeRefreshLayoutBinding
import org.kp.m.databinding.HomeRegionChangeBinding
import org.kp.m.databinding.HomeSubHeaderBinding
import org.kp.m.databinding.HomeSubHeaderRightAlignedBinding
import org.kp.m.databinding.HomeSubHeaderWithIconItemBinding
import org.kp.m.databinding.HomeViewMoreFooterBinding
import org.kp.m.databinding.HomeWithAppointmentBinding
import org.kp.m.databinding.ItemEnterpriseBookingDeniedMsgBinding
import org.kp.m.databinding.ItemGetCareShimmerBinding
import org.kp.m.databinding.ItemHomeFavoriteFacilitiesBinding
import org.kp.m.databinding.ItemHomeGreetingBinding
import org.kp.m.databinding.ItemHomeOffPremWithHealthTodoListBinding
import org.kp.m.databinding.ItemHomeOnPremWayfindingBinding
import org.kp.m.databinding.ItemHomeOnPremWithHealthTodoListBinding
import org.kp.m.databinding.ItemHomePreventiveCareLayoutBinding
import org.kp.m.databinding.ItemHomeShimmerBinding
import org.kp.m.databinding.ItemHomeSurgicalKillswitchErrorViewBinding
import org.kp.m.databinding.ItemMediCaidBinding
import org.kp.m.databinding.ItemMemberTransitionBinding
import org.kp.m.databinding.ItemLinkAccountFooterViewBinding
import org.kp.m.databinding.MemberTransitionFooterViewBinding
import org.kp.m.databinding.NoAppointmentsHomeCareTeamBinding
import org.kp.m.databinding.ItemPreventiveCareGapLayoutBinding

/**
 * Declaration order fixes each constant's ordinal and its place in values(). Inserting, removing
 * or moving a constant shifts the ordinal of every constant after it, so any code that stores
 * these ordinals as plain ints has to change with the list. A new constant must override
 * createViewHolder, because the method is abstract and the compiler rejects a constant without a
 * body for it.
 */
enum class ViewType {
    /**
     * Inflates with the caller's layoutInflater. The holder takes the view model first and the
     * binding second, which is the reverse of the order most constants below use.
     */
    CRA_TIP {
        // Passing parent with attachToParent false lets the inflated root take its layout params
        // from parent without being added to it. With true, the view would be added to parent
        // here, and a caller that adds it itself would then add it a second time.
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeRegionChangeBinding.inflate(layoutInflater, parent, false)
            .run {
                // Inside run, this is the binding that was just inflated. The lambda's last
                // expression, the holder, becomes the value returned by createViewHolder.
                RegionSwitcherViewHolder(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * Splits the inflate call across lines but otherwise has the same shape as CRA_TIP: the
     * caller's inflater, then the view model before the binding.
     */
    P1ALERT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeP1AlertBinding
            .inflate(layoutInflater, parent, false)
            .run {
                // ImportantAlertBinding is built the way the holders elsewhere are built, and it
                // has to fit the BindingViewHolder<Any?> return type of createViewHolder or this
                // constant will not compile.
                ImportantAlertBinding(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * Mirrors P1ALERT step for step. Only the inflated layout, HomeP2AlertBinding, and the
     * wrapper, ImportantAlertDetailBinding, differ.
     */
    P2ALERT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeP2AlertBinding
            .inflate(layoutInflater, parent, false)
            .run {
                ImportantAlertDetailBinding(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * The holder gets the binding alone. The homeViewModel parameter is accepted to match the
     * abstract signature, but it is not passed on for this row type.
     */
    GREETING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeGreetingBinding.inflate(layoutInflater, parent, false).run {
            // The single-argument constructor means nothing from the view model reaches this
            // holder through createViewHolder.
            GreetingViewHolder(this)
        }
    },
    /**
     * Creates its own inflater with LayoutInflater.from(parent.context) and ignores the
     * layoutInflater argument, so inflation here always uses the parent's context, whatever
     * inflater the caller handed in.
     */
    GMW {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeGmwBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            // Binding first, view model second. This is the argument order most of the remaining
            // constants follow.
            GmwViewHolder(this, homeViewModel)
        }
    },
    /**
     * Same pattern as GMW: an inflater from parent.context, then the binding, then the view model.
     */
    MEDICAID {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemMediCaidBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            MedicaidViewHolder(this, homeViewModel)
        }
    },
    /**
     * CardViewHolder has no import, and neither do the other holders below that lack one, such as
     * SectionViewHolder, TileViewHolder and ErrorViewHolder. They resolve from this same package,
     * so moving this file or those classes to another package needs matching imports.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeHeaderBinding.inflate(layoutInflater, parent, false).run {
            CardViewHolder(this, homeViewModel)
        }
    },
    /**
     * Uses the caller's inflater and a holder from this package, with the binding first and the
     * view model second.
     */
    ENTERPRISE_BOOKING_CARE_TEAM_MEMBER_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = EnterpriseBookingHomeHeaderBinding.inflate(layoutInflater, parent, false).run {
            SectionViewHolder(this, homeViewModel)
        }
    },
    /**
     * Follows HEADER exactly except for the layout and the holder class it builds.
     */
    HEADER_WITH_LEFT_ALIGNED_ICON {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeHeaderWithLeftIconBinding.inflate(layoutInflater, parent, false).run {
            TileViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * One of six constants whose holder is built from the binding alone. The others are GREETING,
     * SUB_HEADER_RIGHT_ALIGNED, SUB_HEADER_WITH_ICON, ITEM_SHIMMER and GETCARE_SHIMMER.
     */
    SUB_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeSubHeaderBinding.inflate(layoutInflater, parent, false).run {
            ContentViewHolder(this)
        }
    },
    /**
     * Another constant that uses only the binding. The caller's inflater is used and homeViewModel
     * is dropped.
     */
    SUB_HEADER_RIGHT_ALIGNED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeSubHeaderRightAlignedBinding.inflate(layoutInflater, parent, false).run {
            SectionViewHolder2(this)
        }
    },
    /**
     * Also uses only the binding: it inflates with the caller's inflater and ignores
     * homeViewModel.
     */
    SUB_HEADER_WITH_ICON {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeSubHeaderWithIconItemBinding.inflate(layoutInflater, parent, false).run {
            BannerViewHolder2(this)
        }
    },
    /**
     * Starts the run of on-premises and off-premises constants. Each builds its inflater from
     * parent.context and passes the binding, then the view model.
     */
    ON_PREM_CARE_GAP {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeOnPremCareGapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                // The holder constructor accepts ItemHomeOnPremCareGapBinding, so pairing it with
                // a different layout type here would fail to compile rather than fail at run time.
                CareGapOnPremViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Pairs this layout with ItineraryFooterViewHolder. The holder's class name does not follow
     * the constant's name, so the pairing is defined only by this line.
     */
    ON_PREM_WITH_HEALTH_TODO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeOnPremWithHealthTodoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
            .run {
                ItineraryFooterViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds ItineraryBannerViewHolder over the on-premises appointment layout, inflated from
     * parent.context.
     */
    ON_PREM_WITH_APPOINTMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOnPremWithAppointmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            ItineraryBannerViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * The layout type is HomeWithAppointmentBinding, with no on-premises prefix in its name, and
     * this constant is the one that inflates it, for ItineraryHeaderViewHolder.
     */
    ON_PREM_WITH_APPOINTMENT_HEALTH_TODO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeWithAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryHeaderViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds ItineraryDetailViewHolder over the greeting variant of the on-premises layout.
     */
    ON_PREM_WITH_GREETING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOnPremWithGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryDetailViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * First of the off-premises constants. Each one pairs a distinct off-premises layout with a
     * distinct Itinerary holder, binding first.
     */
    OFF_PREM_WITH_APPOINTMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremWithAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryStopViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    OFF_PREM_WITH_APPOINTMENT_HEALTH_TODO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremAppointmentHealthTodoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItinerarySummaryViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Kept separate from OFF_PREM_WITH_HEALTH_TODO below: the two inflate different layouts and
     * build different holder classes, so picking the wrong constant changes both.
     */
    OFF_PREM_WITH_HEALTH_TODO_ONLY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremHealthTodoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryLegViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    OFF_PREM_WITH_HEALTH_TODO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeOffPremWithHealthTodoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryDayViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds ItineraryItemViewHolder over the plain off-premises layout.
     */
    OFF_PREM_BEDSIDE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryItemViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds ItineraryNoteViewHolder over the PVI variant of the off-premises layout.
     */
    OFF_PREM_PVI {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremWithPviBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryNoteViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Returns to the caller's layoutInflater, with the view model first and the binding second.
     */
    APPOINTMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeAppointmentBinding2.inflate(layoutInflater, parent, false).run {
            AppointmentsViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * View model first, then binding, inflated with the caller's inflater.
     */
    PREVENTIVE_CARE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomePreventiveCareLayoutBinding
            .inflate(layoutInflater, parent, false)
            .run {
                PreventiveCareSecondaryViewHolder(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * Differs from PREVENTIVE_CARE only in its layout and holder. The argument order, view model
     * first, is the same.
     */
    PREVENTIVE_CARE_GAPS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemPreventiveCareGapLayoutBinding.inflate(layoutInflater, parent, false)
            .run {
                PreventiveCareGapViewHolder(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * PharmacyViewBinding is built with the view model first and has to satisfy the same
     * BindingViewHolder<Any?> return type as the holders.
     */
    PRESCRIPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomePrescriptionBinding.inflate(layoutInflater, parent, false).run {
            PharmacyViewBinding(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Builds MyCareTeamViewHolder over the care-team item layout, with the view model before the
     * binding.
     */
    CARE_TEAM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeCareTeamItemBinding.inflate(layoutInflater, parent, false).run {
            MyCareTeamViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Builds ScheduleSoonestViewHolder over the enterprise-booking care-team layout, view model
     * first.
     */
    ENTERPRISE_BOOKING_CARE_TEAM_MEMBER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = EnterpriseBookingCareTeamBinding.inflate(layoutInflater, parent, false).run {
            ScheduleSoonestViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Builds EnterpriseBookingHeaderViewHolder over the denied-message layout. Here the holder
     * named as a header is paired with the denied layout, and that pairing is fixed only by this
     * line.
     */
    ENTERPRISE_BOOKING_CARE_TEAM_MEMBER_DENIED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemEnterpriseBookingDeniedMsgBinding.inflate(layoutInflater, parent, false).run {
            EnterpriseBookingHeaderViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Switches back to binding-first order. NoAppointmentsViewHolder resolves from this package.
     */
    ENTERPRISE_BOOKING_NO_APPOINTMENTS_CARE_TEAM_MEMBER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = NoAppointmentsHomeCareTeamBinding.inflate(layoutInflater, parent, false).run {
            NoAppointmentsViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Footer rows from here on mostly use the caller's inflater, with the binding before the view
     * model.
     */
    VIEW_MORE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeViewMoreFooterBinding.inflate(layoutInflater, parent, false).run {
            ViewMoreViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds ItemViewHolder, a class from this package, over the play-store footer layout.
     */
    GO_TO_PLAY_STORE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeGotToPlayStoreFooterBinding.inflate(layoutInflater, parent, false).run {
            ItemViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds BannerViewHolder, a class from this package, over the member-transition footer
     * layout.
     */
    MEMBER_TRANSITION_VIEW_DETAIL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = MemberTransitionFooterViewBinding.inflate(layoutInflater, parent, false).run {
            BannerViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds ActionViewHolder over the detail footer layout, with the binding first.
     */
    VIEW_DETAIL {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeDetailFooterBinding.inflate(layoutInflater, parent, false).run {
            ActionViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * From here to the end, every constant except UNLINKED_ACCOUNT inflates with
     * LayoutInflater.from(parent.context).
     */
    AFTER_HOUR_CARE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = AfterHourCareBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            AfterHourCareViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds GetCareViewHolder, binding first. GETCARE_SHIMMER further down builds a different
     * holder from its own layout.
     */
    GET_CARE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeGetCareBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            GetCareViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds ErrorViewHolder from this package, with the binding and the view model.
     */
    ERROR_VIEW {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ErrorViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds FooterViewHolder over the surgical kill-switch error layout. As elsewhere, the
     * holder's name does not follow the constant's name.
     */
    KILL_SWITCH_SURGICAL_ERROR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeSurgicalKillswitchErrorViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
            .run {
                FooterViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds NoDataViewHolder, from this package, over the empty-view layout.
     */
    NO_DATA {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            NoDataViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds DashboardViewHolder from the binding alone, so the view model goes unused.
     */
    ITEM_SHIMMER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                DashboardViewHolder(this)
            }
    },
    /**
     * Builds GetCareShimmerViewHolder from the binding alone, with no view model.
     */
    GETCARE_SHIMMER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemGetCareShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                GetCareShimmerViewHolder(this)
            }
    },
    /**
     * BILL_PAY and COVERAGE_COST below create the same layout type and the same holder with the
     * same argument order. Only the enum value differs.
     */
    BILL_PAY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeBillPayBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            BillPayViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Builds exactly what BILL_PAY builds. Keeping it as its own constant still lets callers tell
     * the two rows apart by value, even though the views built for them are alike.
     */
    COVERAGE_COST {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeBillPayBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            BillPayViewHolder(
                homeViewModel,
                this
            )
        }
    },
    /**
     * Builds MemberTransitionViewHolder with the view model first, unlike its footer counterpart
     * MEMBER_TRANSITION_VIEW_DETAIL.
     */
    MEMBER_TRANSITION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemMemberTransitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                MemberTransitionViewHolder(
                    homeViewModel,
                    this
                )
            }
    },
    /**
     * FacilityBinder is built with the binding first and must fit the same BindingViewHolder<Any?>
     * return type.
     */
    FAVORITE_FACILITIES {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeFavoriteFacilitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                FacilityBinder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * Builds HeaderViewHolder, from this package, over the kill-switch denied layout.
     */
    KILL_SWITCH_DENIED_ENTITLEMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeKillswitchDeniedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                HeaderViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * The one constant in this final run that inflates with the caller's layoutInflater instead of
     * one from parent.context.
     */
    UNLINKED_ACCOUNT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemLinkAccountFooterViewBinding.inflate(layoutInflater, parent, false).run {
            UnlinkedAccountViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds AlertViewHolder, from this package, over the off-premises surgical layout.
     */
    RC_SURGICAL_PROCEDURE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeOffPremSurgicalBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            AlertViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds Covid19CareViewHolder with the binding first and the view model second.
     */
    COVID_19_CARE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeCovid19CareBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            Covid19CareViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds HomeSectionViewHolder, from this package, over the refresh layout.
     */
    REFRESH {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomeRefreshLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            HomeSectionViewHolder(
                this,
                homeViewModel
            )
        }
    },
    /**
     * Builds ItineraryAlertViewHolder over the on-premises wayfinding layout.
     */
    ON_PREM_WITH_WAYFINDING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = ItemHomeOnPremWayfindingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryAlertViewHolder(
                    this,
                    homeViewModel
                )
            }
    },
    /**
     * This is the last constant, and the semicolon after its body ends the constant list. Kotlin
     * requires that semicolon before the abstract member declared below.
     */
    PERMISSION_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            homeViewModel: HomeViewModel
        ) = HomePermissionBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItineraryPermissionBannerViewHolder(this, homeViewModel)
            }
    };

    /**
     * The contract every constant fulfils: build a new holder for one row of this type under
     * parent. All constants share one parameter list even where a constant ignores an argument.
     * Whatever an override builds must be assignable to BindingViewHolder<Any?>, or that override
     * does not compile.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        homeViewModel: HomeViewModel
    ): BindingViewHolder<Any?>
}
