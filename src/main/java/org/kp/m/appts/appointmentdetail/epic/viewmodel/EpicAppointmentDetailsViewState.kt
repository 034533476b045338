/*
 * Holds everything the Epic appointment detail screen needs to draw as one immutable value:
 * loading and progress flags, feature switches, and a nullable model for each section, such as
 * date, check-in, video join, surgery and wayfinding. A null section model means that section has
 * no data in this state. List fields differ in how they start: the provider and invited-guest
 * lists start as null, and the questionnaire list starts empty. A change means building a new
 * instance, for example with the generated copy(). The two group-session flags in the class body
 * are worked out again from confirmNowModel and isGroupSessionType on every construction, copy()
 * included, so they always follow their inputs.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel

import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddToCalendarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAlertModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentArrivalTimeModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckinJoinVideoToolbarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCoPayModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentConfirmNowModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDateModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInstructionsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentMemberInfoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentQuestionnaireListModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentReasonForVisitModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentStandByAppointment
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentStaticMapDownloadModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicCancelAppointmentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.NetworkStrengthModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicRescheduleAppointmentModel as RescheduleAppointmentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicSurgeryRescheduleContactModel as RescheduleContactModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.WayfindingModel
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.core.viewmodel.FlowCurrentState
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData

/**
 * The defaults describe a screen that is empty and not loading. Every section model is null except
 * questionnaireListModel, which starts as a default EpicAppointmentQuestionnaireListModel, so
 * readers can see it non-null before any appointment data is applied. Of the Boolean flags,
 * showAppointmentDetails is the only one that defaults to true, and flowState starts at
 * FlowCurrentState.NATIVE_FLOW. Equality compares only these constructor properties, so two states
 * with the same inputs are equal and also carry the same derived flags.
 */
data class EpicAppointmentDetailsViewState(
    val isLoading: Boolean = false,
    val isQualtricsKillswitchDisabled: Boolean = false, // Flag for Qualtrics Kill Switch
    val inProgress: Boolean = false,
    val dateModel: EpicAppointmentDateModel? = null,
    val addToCalendarModel: EpicAppointmentAddToCalendarModel? = null,
    val memberInfoModel: EpicAppointmentMemberInfoModel? = null,
    val coPayModel: EpicAppointmentCoPayModel? = null,
    val reasonForVisitModel: EpicAppointmentReasonForVisitModel? = null,
    val instructionsModel: EpicAppointmentInstructionsModel? = null,
    val alertModel: EpicAppointmentAlertModel? = null,
    val cancelAppointmentModel: EpicCancelAppointmentModel? = null,
    val rescheduleAppointmentModel: RescheduleAppointmentModel? = null,
    val checkInModel: EpicAppointmentCheckInModel? = null,
    val arrivalTimeModel: EpicAppointmentArrivalTimeModel? = null,
    val addressModel: EpicAppointmentAddressModel? = null,
    val phoneNumberModel: EpicAppointmentPhoneNumberModel? = null,
    val providerItemStateList: List<EpicAppointmentItemState>? = null,
    val questionnaireItemStateList: List<EpicAppointmentItemState> = emptyList(),
    val shouldShowNetworkStrength: Boolean = false,
    val networkStrengthModel: NetworkStrengthModel? = null,
    val joinVideoModel: JoinVideoModel? = null,
    val standByAppointment: EpicAppointmentStandByAppointment? = null,
    val checkinJoinVideoToolbarModel: EpicAppointmentCheckinJoinVideoToolbarModel? = null,
    val confirmNowModel: EpicAppointmentConfirmNowModel? = null,
    val inviteGuestModel: EpicAppointmentInviteGuestModel? = null,
    val invitedGuestItemStateList: List<EpicAppointmentItemState>? = null,
    val isFAQVisible: Boolean = false,
    val isAppointmentDetailsVisible: Boolean = false,
    val epicAppointmentDetailsModel: EpicAppointmentDetailsModel? = null,
    val staticMapDownloadModel: EpicAppointmentStaticMapDownloadModel? = null,
    val questionnaireItemStateListForceUpdate: Boolean = false,
    val questionnaireListModel: EpicAppointmentQuestionnaireListModel? = EpicAppointmentQuestionnaireListModel(),
    val beforeYourAppointmentSectionVisible: Boolean = false,
    val showPreVisitTaskSubtext: Boolean = false,
    val showAppointmentDetails: Boolean = true,
    val isEciVisibleInHeader: Boolean = false,
    val wayfindingModel: WayfindingModel? = null,
    val arrivalStatus: Boolean = false,
    val isEciArrivalStatusUpdated: Boolean = false,
    val isArrivalStatusResolved: Boolean = false,
    val isSurgicalProcedureEnabled: Boolean = false,
    val epicAppointmentSurgeryDetailsModel: SurgeryDetailsModel? = null,
    val isGroupSessionType: Boolean = false,
    val surgicalProcedureResponse: SurgicalProcedureResponse? = null,
    val epicSurgeryRescheduleContactModel: RescheduleContactModel? = null,
    val oldAppointmentData: OldAppointmentData? = null,
    val isSecondPhaseZoom: Boolean = false,
    val isPreSurgeryTaskEnabled: Boolean = false,
    val isSurgeryGuidesAndInstructionsEnabled: Boolean = false,
    val flowState: FlowCurrentState = FlowCurrentState.NATIVE_FLOW
) {
    // Derived once at construction; not part of equals/hashCode/toString
    val isGroupSessionConfirmationButtonVisible: Boolean =
        confirmNowModel?.isButtonVisible == true && isGroupSessionType

    // Uses the same null-safe test as the button flag. A null confirmNowModel, or an isTextVisible
    // that is anything but true, gives false, and isGroupSessionType must also be true. For
    // example, isTextVisible = true with isGroupSessionType = false gives false. The text and
    // button flags are worked out separately from their own model fields, so both can be true at
    // once, or only one of them.
    val isGroupSessionConfirmationTextVisible: Boolean =
        confirmNowModel?.isTextVisible == true && isGroupSessionType
}
