/*
 * Declares the dependency-injection entry points for the appointments feature. There is one inject
 * overload for each activity, fragment or bottom sheet type that needs dependencies, plus one for
 * the appointments module itself. A separate method hands out an AppointmentsMembersInjector. Java
 * picks an overload by the argument's compile-time type, so a screen must call inject with a
 * reference typed as its own class. Otherwise only the members known to the chosen overload's type
 * are filled.
 */
package org.kp.m.appts.di;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity;
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentInviteGuestActivity;
import org.kp.m.appts.appointmentdetail.epic.view.ViewMyHomePageWebActivity;
import org.kp.m.appts.appointmentdetail.ncal.ui.activity.NCalAppointmentDetailsActivity;
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity;
import org.kp.m.appts.codeofconduct.view.CodeOfConductWebViewActivity;
import org.kp.m.appts.enviorment.view.PexipNonProdEnvironmentSelectorActivity;
import org.kp.m.appts.epicappointmentcancel.view.EpicAppointmentReasonsForCancelActivity;
import org.kp.m.appts.epicappointmentcancelreasons.view.EpicAppointmentCancelReasonsActivity;
import org.kp.m.appts.epicfaq.view.EpicFAQWebActivity;
import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity;
import org.kp.m.appts.mobileweb.KPathAppointmentsActivity;
import org.kp.m.appts.mobileweb.MedReconWebActivity;
import org.kp.m.appts.mobileweb.PreCheckinWebActivity;
import org.kp.m.appts.mobileweb.SurgeryChecklistWebViewActivity;
import org.kp.m.appts.mobileweb.SurgeryInstructionsWebViewActivity;
import org.kp.m.appts.mobileweb.aem.DirectSchedulingActivity;
import org.kp.m.appts.mobileweb.aem.EvisitsActivity;
import org.kp.m.appts.mobileweb.aem.MyChartAppointmentsBaseActivity;
import org.kp.m.appts.mobileweb.aem.PastAppointmentsActivity;
import org.kp.m.appts.mobileweb.aem.VideoVisitNowActivity;
import org.kp.m.appts.ncalcreateappointment.view.NCalCreateAppointmentActivity;
import org.kp.m.appts.ncalrescheduleappointment.view.ReScheduleAppointmentWebViewActivity;
import org.kp.m.appts.ncalreschedulehealthclass.view.ReScheduleHealthClassWebViewActivity;
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ManageNotificationsActivity;
import org.kp.m.appts.notifications.view.NotificationActivity;
import org.kp.m.appts.presentation.AppointmentGeneralQuestionnaireActivity;
import org.kp.m.appts.presentation.AppointmentQuestionnaireActivity;
import org.kp.m.appts.presentation.BaseAppointmentCreateActivity;
import org.kp.m.appts.presentation.activity.ChooseProxyActivity;
import org.kp.m.appts.presentation.activity.SymptomCheckerHelpActivity;
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment;
import org.kp.m.appts.presentation.activity.epic.PexipLegalConsentActivity;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;
import org.kp.m.appts.presentation.fragment.ncal.BookForSomeoneElseFragment;
import org.kp.m.appts.presentation.fragment.ncal.ChooseLocationFragment;
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment;
import org.kp.m.appts.presentation.fragment.ncal.NCalChooseDateFragment;
import org.kp.m.appts.presentation.fragment.ncal.NCalChoosePhoneNumberFragment;
import org.kp.m.appts.presentation.fragment.ncal.NCalTimeSlotListFragment;
import org.kp.m.appts.presentation.fragment.ncal.ReasonForVisitFragment;
import org.kp.m.appts.presentation.fragment.ncal.ReasonForVisitFragment2;
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity;
import org.kp.m.appts.rescheduleappointment.view.RescheduleWebViewActivity;
import org.kp.m.appts.scheduleappointment.view.ScheduleAppointmentWebViewActivity;
import org.kp.m.appts.schedulehealthclass.view.ScheduleHealthClassWebViewActivity;
import org.kp.m.appts.schedulingticket.view.MyChartSchedulingTicketWebViewActivity;
import org.kp.m.appts.surgicalprocedure.view.ContactCareTeamActivity;
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheet;
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheetFragment;
import org.kp.m.appts.fragments.NoEntitlementFragment;
import org.kp.m.appts.dualchoice.view.LegalDisclaimerBottomSheet;

/**
 * Each screen listed here must call its inject overload before it reads any injected member; a
 * field read before injection is still unset.
 */
public interface AppointmentsComponent {

  void inject(EpicAppointmentDetailsActivity activity);

  void inject(EpicAppointmentInviteGuestActivity activity);

  void inject(ViewMyHomePageWebActivity activity);

  void inject(NCalAppointmentDetailsActivity activity);

  /**
   * This overload takes the list screen typed exactly. A subclass instance passed through this
   * type gets only the list screen's own injected members.
   */
  void inject(AppointmentsListActivity appointmentsListActivity);

  void inject(CodeOfConductWebViewActivity activity);

  /**
   * Bottom sheets are injected the same way as activities, with the sheet passed as its own type.
   */
  void inject(LegalDisclaimerBottomSheet dualChoiceView);

  void inject(PexipNonProdEnvironmentSelectorActivity activity);

  void inject(EpicAppointmentReasonsForCancelActivity activity);

  void inject(EpicAppointmentCancelReasonsActivity activity);

  void inject(EpicFAQWebActivity activity);

  void inject(VideoVisitActivity videoVisitActivity);

  /**
   * Fragments have their own overloads, so a fragment injects itself rather than relying on its
   * host activity's injection.
   */
  void inject(NoEntitlementFragment noEntitlementFragment);

  void inject(KPathAppointmentsActivity kPathAppointmentsActivity);

  void inject(MedReconWebActivity medReconWebActivity);

  void inject(PreCheckinWebActivity preCheckinWebActivity);

  void inject(SurgeryChecklistWebViewActivity surgeryChecklistWebViewActivity);

  void inject(SurgeryInstructionsWebViewActivity surgeryInstructionsWebViewActivity);

  void inject(DirectSchedulingActivity directSchedulingActivity);

  void inject(EvisitsActivity evisitsActivity);

  /**
   * Both this base web activity and its subclass overloads below are declared. A subclass must
   * call inject with its own type to get the members it declares.
   */
  void inject(MyChartAppointmentsBaseActivity myChartAppointmentsBaseActivity);

  /**
   * Because this overload exists, a reference typed as this activity resolves here rather than to
   * the base-activity overload above it.
   */
  void inject(PastAppointmentsActivity pastAppointmentsActivity);

  void inject(VideoVisitNowActivity videoVisitNowActivity);

  void inject(NCalCreateAppointmentActivity appointmentDetailsNcalActivity);

  void inject(ReScheduleAppointmentWebViewActivity reScheduleAppointmentWebViewActivity);

  void inject(ReScheduleHealthClassWebViewActivity reScheduleHealthClassWebViewActivity);

  void inject(ManageNotificationsActivity manageNotificationsActivity);

  void inject(NotificationActivity notificationActivity);

  void inject(AppointmentGeneralQuestionnaireActivity appointmentGeneralQuestionnaireActivity);

  void inject(AppointmentQuestionnaireActivity appointmentQuestionnaireActivity);

  /**
   * A base create-appointment activity is injectable on its own. Subclasses without an overload of
   * their own fall back to this one and receive only the base members.
   */
  void inject(BaseAppointmentCreateActivity baseAppointmentCreateActivity);

  void inject(ChooseProxyActivity chooseProxyActivity);

  void inject(SymptomCheckerHelpActivity symptomCheckerHelpActivity);

  /**
   * This overload and the other create-appointment activity overload below each take a concrete
   * activity type. Each concrete screen resolves to its own entry point instead of the base one.
   */
  void inject(EpicNewAppointmentActivity_CreateAppointment epicNewAppointmentActivity);

  void inject(PexipLegalConsentActivity pexipLegalConsentActivity);

  void inject(NCalAppointmentActivity_CreateAppointment NCalAppointmentActivity);

  /**
   * ReasonForVisitFragment and ReasonForVisitFragment2 are separate overloads. Each fragment gets
   * the members of its own class, not those of the other.
   */
  void inject(ReasonForVisitFragment NCalReasonForVisitFragment);

  void inject(BookForSomeoneElseFragment bookForSomeoneElseFragment);

  void inject(NCalChooseDateFragment NCalChooseDateFragment);

  void inject(ReasonForVisitFragment2 NCalReasonForVisitFragment2);

  void inject(NCalTimeSlotListFragment ncalTimeSlotListFragment);

  void inject(ChooseLocationFragment chooseLocationFragment);

  void inject(NCalChoosePhoneNumberFragment ncalChoosePhoneNumberFragment);

  void inject(NCalAppointmentFragment ncalAppointmentFragment);

  void inject(ApptQuestionnaireActivity apptQuestionnaireActivity);

  void inject(RescheduleWebViewActivity rescheduleWebViewActivity);

  void inject(ScheduleAppointmentWebViewActivity scheduleAppointmentWebViewActivity);

  void inject(ScheduleHealthClassWebViewActivity scheduleHealthClassWebViewActivity);

  void inject(MyChartSchedulingTicketWebViewActivity webViewActivity);

  void inject(ContactCareTeamActivity contactCareTeamActivity);

  /**
   * A bottom sheet and a bottom-sheet fragment with similar names have separate overloads. Passing
   * the wrong static type selects the other entry point.
   */
  void inject(ProcedureTimeBottomSheet procedureTimeBottomSheet);

  void inject(ProcedureTimeBottomSheetFragment procedureTimeBottomSheetFragment);

  /**
   * Returns a separate AppointmentsMembersInjector object instead of filling a target directly.
   * Callers use it for injection targets not covered by the overloads above.
   */
  AppointmentsMembersInjector appointmentsSubComponent();

  /**
   * The appointments module is itself an injection target, so its injected members are filled
   * through this component.
   */
  void inject(AppointmentsModule appointmentsModule);
}
