/*
 * Maps each kind of row on the appointment confirmation screen to the layout it inflates and the
 * view holder that binds it, so a holder can be built from one enum constant. Each constant
 * inflates its generated binding from the parent's context without attaching it, then wraps the
 * binding in its holder. Only the office, cost share, reminder and confidential constants hand the
 * view model to their holders; the others ignore that argument. createViewHolder is abstract, so a
 * new row kind must come as a new constant with its own override.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.finddoctor.databinding.AppointmentConfirmationDetailBinding
import org.kp.m.finddoctor.databinding.ConfirmationAdditionalDetailBinding
import org.kp.m.finddoctor.databinding.ConfirmationAppointmentReminderBinding
import org.kp.m.finddoctor.databinding.ConfidentialConfirmationBinding
import org.kp.m.finddoctor.databinding.ConfirmationClinicianDetailBinding
import org.kp.m.finddoctor.databinding.ConfirmationNotificationBinding
import org.kp.m.finddoctor.databinding.ItemAppointmentConfirmationCostShareBinding
import org.kp.m.finddoctor.databinding.ItemConfirmationOfficeVisitBinding
import org.kp.m.finddoctor.databinding.ItemConfirmationPatientInfoBinding
import org.kp.m.finddoctor.databinding.ItemConfirmationPhoneVisitBinding
import org.kp.m.finddoctor.databinding.ItemConfirmationVideoVisitBinding
import org.kp.m.finddoctor.databinding.VisitTypeDescriptionBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.mobile.core.BindingViewHolder

enum class ConfirmationAppointmentViewType {
    CARE_TEAM {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            // attachToParent is false because the list attaches the row itself. The parent is
            // still passed so the root's layout params from XML are kept.
            val binding = ConfirmationClinicianDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamViewHolder(binding)
        }
    },
    ADDITIONAL_COMMENTS {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ConfirmationAdditionalDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdditionalCommentsViewHolder(binding)
        }
    },
    APPOINTMENT_PROXY_DETAIL {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ItemConfirmationPatientInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentNoteViewHolder(binding)
        }
    },
    APPOINTMENT_PHONE {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ItemConfirmationPhoneVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentDetailsViewHolder(binding)
        }
    },
    /**
     * The office holder needs the view model so that map, marker and title taps can reach
     * tapOnMapView.
     */
    APPOINTMENT_OFFICE {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ItemConfirmationOfficeVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentOfficeViewHolder(binding, viewModel)
        }
    },
    APPOINTMENT_VIDEO {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ItemConfirmationVideoVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentSectionViewHolder(binding)
        }
    },
    /**
     * The cost share holder gets the view model at creation and binds it once, in its init block.
     */
    COST_SHARE_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ItemAppointmentConfirmationCostShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CostShareItemSectionViewHolder(binding, viewModel)
        }
    },
    /**
     * The reminder holder likewise sets the view model once in init and binds the item under
     * itemState.
     */
    APPOINTMENT_REMAINDER {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ConfirmationAppointmentReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentRemainderViewHolder(binding, viewModel)
        }
    },

    APPOINTMENT_SLOT_DETAILS {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = AppointmentConfirmationDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentActionViewHolder(binding)
        }
    },
    /**
     * No view model is passed here, because the notification holder manages its checkbox's spoken
     * text by itself.
     */
    APPOINTMENT_NOTIFICATION {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ConfirmationNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NotificationViewHolder(binding)
        }
    },
    APPOINTMENT_VISIT_TYPE_DESC {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = VisitTypeDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentFooterViewHolder(binding);
        }
    },
    /**
     * The confidential section is the fourth and last constant whose holder receives the view
     * model.
     */
    CONFIDENTIAL_APPOINTMENT_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*> {
            val binding = ConfidentialConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActionItemViewHolder(binding, viewModel)
        }
    };

    /**
     * The holder is returned with a star projection because each holder takes a different item
     * state type. The caller must therefore pair each holder with the matching state, and the
     * compiler does not check it.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: AppointmentConfirmationViewModel): BindingViewHolder<*>
}
