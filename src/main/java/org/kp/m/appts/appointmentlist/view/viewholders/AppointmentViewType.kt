/*
 * Lists the row kinds of the appointments list and, for each, which generated binding to inflate
 * and which view holder wraps it. All constants share one signature: the caller passes the parent
 * ViewGroup and the AppointmentListViewModel, each body inflates its own layout from the parent's
 * context without attaching it, and the new holder receives the view model so its layout can reach
 * it. One holder class, ViewModelBindingViewHolder, serves two kinds, PAST_VISIT and
 * ITEM_LOADING_REFRESH, with different layouts.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.databinding.AppointmentDataItemBinding
import org.kp.m.appts.databinding.AppointmentLoadingRefreshBinding
import org.kp.m.appts.databinding.AppointmentNotificationBannerBinding
import org.kp.m.appts.databinding.AppointmentPartialFailureItemBinding
import org.kp.m.appts.databinding.CodeOfConductLayoutBinding
import org.kp.m.appts.databinding.CreateAppointmentButtonBinding
import org.kp.m.appts.databinding.DualChoiceItemBinding
import org.kp.m.appts.databinding.EpicAppointmentDayTitleBinding
import org.kp.m.appts.databinding.ItemAppointmentErrorBinding
import org.kp.m.appts.databinding.ItemAppointmentSurgicalFailureBinding
import org.kp.m.appts.databinding.ItemAppointmentSurgicalPartialBinding
import org.kp.m.appts.databinding.ItemEpicAppointmentRefreshBinding
import org.kp.m.appts.databinding.ItemPastVisitsBinding
import org.kp.m.appts.databinding.ItemThreeTierChoiceBinding
import org.kp.m.appts.databinding.NewScalMedicalAppointmentButtonBinding
import org.kp.m.appts.databinding.NotificationPreferencesItemBinding
import org.kp.mobile.core.BindingViewHolder

enum class AppointmentViewType {
    /**
     * One kind covers both the partial failure and the surgery kill switch case, so both show the
     * same layout and holder.
     */
    PARTIAL_FAILURE_OR_SURGERY_KILL_SWITCH {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            // As in every kind here, inflation passes the parent only for context and layout
            // params; attachToParent is false because the list adds the view itself.
            val binding = AppointmentPartialFailureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionViewHolder(appointmentsViewModel, binding)
        }
    },
    RC_SURGERY_KILL_SWITCH {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = ItemAppointmentSurgicalFailureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LinkViewHolder(appointmentsViewModel, binding)
        }
    },
    RC_SURGERY_PARTIAL_APPOINTMENT {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = ItemAppointmentSurgicalPartialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActionViewHolder(appointmentsViewModel, binding)
        }
    },

    /**
     * AppointmentViewHolder sets both the view model and the AppointmentItemState, so this layout
     * can read per-row data as well as view model actions.
     */
    APPOINTMENT {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = AppointmentDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentViewHolder(appointmentsViewModel, binding)
        }
    },
    /**
     * NewAppointmentButtonViewHolder adds its plus icon only when it gets a
     * CreateAppointmentButtonBinding, which this body supplies; inflating another binding here
     * would bind the row without the icon.
     */
    NEW_APPOINTMENT_BUTTON {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = CreateAppointmentButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewAppointmentButtonViewHolder(appointmentsViewModel, binding)
        }
    },
    UPDATE_NOTIFICATION_PREFERENCES {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = AppointmentNotificationBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DataModelViewHolder(appointmentsViewModel, binding)
        }
    },
    /**
     * ViewModelBindingViewHolder binds only the view model and drops the item state, so anything
     * this row shows must come from the view model.
     */
    PAST_VISIT {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = ItemPastVisitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewModelBindingViewHolder(appointmentsViewModel, binding)
        }
    },
    /**
     * The two choice kinds each pair a dedicated layout with a dedicated holder; the view model is
     * passed first, as in every kind of this enum.
     */
    DUAL_CHOICE {
        override fun createViewHolder(
                parent: ViewGroup,
                appointmentsViewModel: AppointmentListViewModel
        ): BindingViewHolder<*> {
            val binding = DualChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DualChoiceViewHolder(appointmentsViewModel, binding)
        }
    },
    THREE_TIER_CHOICE {
        override fun createViewHolder(
                parent: ViewGroup,
                appointmentsViewModel: AppointmentListViewModel
        ): BindingViewHolder<*> {
            val binding = ItemThreeTierChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThreeTierChoiceViewHolder(appointmentsViewModel, binding)
        }
    },
    /**
     * Shares ViewModelBindingViewHolder with PAST_VISIT; only the inflated layout differs, and the
     * item state passed at bind time is again ignored.
     */
    ITEM_LOADING_REFRESH {
        override fun createViewHolder(
                parent: ViewGroup,
                appointmentsViewModel: AppointmentListViewModel
        ): BindingViewHolder<*> {
            val binding = AppointmentLoadingRefreshBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewModelBindingViewHolder(appointmentsViewModel, binding)
        }
    },
    ERROR {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = ItemAppointmentErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentInfoViewHolder(appointmentsViewModel, binding)
        }
    },
    MANAGE_NOTIFICATION {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = NotificationPreferencesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailViewHolder(appointmentsViewModel, binding)
        }
    },
    REFRESH {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = ItemEpicAppointmentRefreshBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(appointmentsViewModel, binding)
        }
    },
    /**
     * CodeOfConductViewHolder hands the layout only the codeOfConduct value from its item state,
     * not the state itself.
     */
    CODE_OF_CONDUCT {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = CodeOfConductLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CodeOfConductViewHolder(appointmentsViewModel, binding)
        }
    },
    DAY_TITLE {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = EpicAppointmentDayTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TitleViewHolder(appointmentsViewModel, binding)
        }
    },
    SCAL_MEDICAL_AND_LAB_APPOINMENT {
        override fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*> {
            val binding = NewScalMedicalAppointmentButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CardViewHolder(appointmentsViewModel, binding)
        }
    };

    /**
     * Holders built here take the view model first and the binding second, the reverse of the
     * order used by the bottom sheet holders.
     */
    abstract fun createViewHolder(parent: ViewGroup, appointmentsViewModel: AppointmentListViewModel): BindingViewHolder<*>
}
