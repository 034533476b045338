/*
 * Maps each row kind of the appointment detail list to the binding layout it inflates and the
 * holder that will bind it. The adapter stores an entry's ordinal as the RecyclerView view type
 * and later indexes values() with it, so the entry order is the key both sides share. Each entry
 * inflates with attachToRoot false, leaving RecyclerView to add the view to its parent. Six
 * entries pass the details view model to their holders; SEPARATOR, INVITED_GUEST_INFO,
 * INVITE_GUEST_TITLE and PROVIDER_DETAILS pass only the binding.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.databinding.EpicDetailsSeparatorBinding
import org.kp.m.appts.databinding.EpicEciItemBinding
import org.kp.m.appts.databinding.EpicMedReconItemBinding
import org.kp.m.appts.databinding.InvitedGuestInfoBinding
import org.kp.m.appts.databinding.InvitedGuestsTitleBinding
import org.kp.m.appts.databinding.ItemEpicAppointmentDetailsQuestionnaireBinding
import org.kp.m.appts.databinding.ItemEpicAppointmentDetailsSmartSurveyBinding
import org.kp.m.appts.databinding.ItemEpicInviteGuestLinkBinding
import org.kp.m.appts.databinding.ProviderInformationBinding
import org.kp.m.appts.databinding.SurgenDetailsItemBinding
import org.kp.mobile.core.BindingViewHolder

enum class EpicAppointmentDetailViewType {
    /**
     * Med-recon rows go to MedReconViewHolder, which sets the view model and the med-recon item
     * state on each bind.
     */
    MED_RECON {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: EpicMedReconItemBinding =
                EpicMedReconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MedReconViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },
    /**
     * Questionnaire rows use their own item layout. Their holder binds the view model and the
     * questionnaire item state.
     */
    QUESTIONNAIRE {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: ItemEpicAppointmentDetailsQuestionnaireBinding =
                ItemEpicAppointmentDetailsQuestionnaireBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return QuestionnaireViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },
    /**
     * The layout binding class is SurgenDetailsItemBinding. Its holder sets the view model under
     * surgeonDetailsViewModel instead of viewModel.
     */
    SURGEON_DETAILS {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: SurgenDetailsItemBinding =
                SurgenDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SurgeonDetailsViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },
    /**
     * Separator rows build their holder from the binding alone, with no view model.
     */
    SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: EpicDetailsSeparatorBinding = EpicDetailsSeparatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MedReconViewHolder2(binding)
        }
    },
    /**
     * Invited-guest info rows also get a holder made from the binding only.
     */
    INVITED_GUEST_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: InvitedGuestInfoBinding =
                InvitedGuestInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuestionnaireViewHolder2(binding)
        }
    },
    /**
     * The invited-guests title row is built from the binding only and receives no view model.
     */
    INVITE_GUEST_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: InvitedGuestsTitleBinding =
                InvitedGuestsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SmartSurveyViewHolder2(binding)
        }
    },
    /**
     * The invite-guest-link holder binds any EpicAppointmentBaseItemState together with the view
     * model.
     */
    INVITE_GUEST_LINK {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: ItemEpicInviteGuestLinkBinding =
                ItemEpicInviteGuestLinkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return InviteGuestLinkViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },

    /**
     * ECI rows bind the view model and the ECI item state through EciViewHolder.
     */
    ECI {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: EpicEciItemBinding = EpicEciItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EciViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },

    /**
     * The smart-survey holder sets the view model once at creation and only the item state on each
     * bind.
     */
    SMART_SURVEY {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: ItemEpicAppointmentDetailsSmartSurveyBinding =
                ItemEpicAppointmentDetailsSmartSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return SmartSurveyViewHolder(epicAppointmentDetailsViewModel, binding)
        }
    },

    /**
     * Provider detail rows are built from the binding only.
     */
    PROVIDER_DETAILS {
        override fun createViewHolder(
            parent: ViewGroup,
            epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
        ): BindingViewHolder<Any?> {
            val binding: ProviderInformationBinding =
                ProviderInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProviderDetailsViewHolder(binding)
        }
    };

    /**
     * Each entry must override this. The adapter calls it from onCreateViewHolder with the parent
     * RecyclerView and the adapter's view model.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        epicAppointmentDetailsViewModel: EpicAppointmentDetailsViewModel
    ): BindingViewHolder<Any?>
}
