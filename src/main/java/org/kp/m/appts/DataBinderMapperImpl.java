/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * maps tag strings and binding-variable ids back to resource ids and names. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 70. That number picks
 * one switch case in getDataBinder, which checks the root view's tag against one exact string
 * before it builds a binding. getLayoutId runs the reverse path, from a tag string to a resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The two layout
 * tables and the switch are written separately, so a layout added, renamed or removed must change
 * in all three together.
 */
package org.kp.m.appts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.appts.databinding.EpicAppointmentDetailBinding;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBinding3;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBindingImpl;
import org.kp.m.appts.databinding.SurgicalProcedureBinding2;
import org.kp.m.appts.databinding.AppointmentDetailNcalBinding2;
import org.kp.m.appts.databinding.AppointmentDetailNcalBinding3;
import org.kp.m.appts.databinding.EpicInviteGuestBinding;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBinding7;
import org.kp.m.appts.databinding.EpicPatientVisitGuideBindingImpl;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBindingImpl2;
import org.kp.m.appts.databinding.AppointmentCreationOptionBinding;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBindingImpl4;
import org.kp.m.appts.databinding.CancelReasonsBindingImpl;
import org.kp.m.appts.databinding.EpicAppointmentDetailsBindingImpl3;
import org.kp.m.appts.databinding.EpicAppointmentActionsBindingImpl;
import org.kp.m.appts.databinding.EpicSurgeryDetailsBinding;
import org.kp.m.appts.databinding.SurgeryDetailsBindingImpl;
import org.kp.m.appts.databinding.NcalAppointmentDetailsBindingImpl;
import org.kp.m.appts.databinding.NCalAppointmentDetailBinding;
import org.kp.m.appts.databinding.AppointmentReminderBinding;
import org.kp.m.appts.databinding.NetworkStrengthBindingImpl;
import org.kp.m.appts.databinding.CodeOfConductLayoutBindingImpl;
import org.kp.m.appts.databinding.AppointmentListItemBinding;
import org.kp.m.appts.databinding.ProviderInfoItemBindingImpl;
import org.kp.m.appts.databinding.QuestionnaireItemBinding;
import org.kp.m.appts.databinding.NcalVisibilityBindingImpl;
import org.kp.m.appts.databinding.ErrorItemBinding;
import org.kp.m.appts.databinding.AppointmentLoadingRefreshBindingImpl;
import org.kp.m.appts.databinding.NotificationChannelItemBinding;
import org.kp.m.appts.databinding.AppointmentNotificationBannerBindingImpl;
import org.kp.m.appts.databinding.PartialFailureItemBinding;
import org.kp.m.appts.databinding.PartialFailureItemBinding2;
import org.kp.m.appts.databinding.SurgeryPartialBindingImpl;
import org.kp.m.appts.databinding.EpicSurgicalTileBinding;
import org.kp.m.appts.databinding.AppointmentListButtonsBinding;
import org.kp.m.appts.databinding.DualChoiceItemBindingImpl;
import org.kp.m.appts.databinding.EpicAppointmentDayTitleBinding;
import org.kp.m.appts.databinding.EciItemBindingImpl;
import org.kp.m.appts.databinding.InviteGuestLinkBinding;
import org.kp.m.appts.databinding.InviteGuestInfoItemBindingImpl;
import org.kp.m.appts.databinding.InviteGuestTitleBinding;
import org.kp.m.appts.databinding.EpicMedReconItemBinding2;
import org.kp.m.appts.databinding.EpicQuestionnaireBinding;
import org.kp.m.appts.databinding.SeparatorItemBinding;
import org.kp.m.appts.databinding.SmartSurveyItemBinding;
import org.kp.m.appts.databinding.EpicRefreshBindingImpl;
import org.kp.m.appts.databinding.FileTypeItemBinding;
import org.kp.m.appts.databinding.AppointmentBottomViewBinding;
import org.kp.m.appts.databinding.NcalAppointmentCreationBindingImpl;
import org.kp.m.appts.databinding.EciItemBinding;
import org.kp.m.appts.databinding.AppointmentActionsBinding;
import org.kp.m.appts.databinding.PastVisitsBinding;
import org.kp.m.appts.databinding.ProviderItemBindingImpl;
import org.kp.m.appts.databinding.NotificationItemBinding2;
import org.kp.m.appts.databinding.ReminderNotificationHeaderBinding;
import org.kp.m.appts.databinding.NotificationItemBinding;
import org.kp.m.appts.databinding.SurgeonDetailsBindingImpl;
import org.kp.m.appts.databinding.SurgeryDetailsBinding;
import org.kp.m.appts.databinding.ThreeTierChoiceBindingImpl;
import org.kp.m.appts.databinding.InviteGuestBinding;
import org.kp.m.appts.databinding.UserApptsNotificationBinding;
import org.kp.m.appts.databinding.PexipNonprodEnvironmentSelectorBindingImpl;
import org.kp.m.appts.databinding.LegalConsentBindingImpl;
import org.kp.m.appts.databinding.FragmentAppointmentListBindingImpl;
import org.kp.m.appts.databinding.AppointmentOptionsBottomSheetBindingImpl;
import org.kp.m.appts.databinding.FragmentDualchoiceLegalDisclaimerBottomsheetBindingImpl;
import org.kp.m.appts.databinding.SurgicalProcedureBindingImpl;
import org.kp.m.appts.databinding.ActivityApptsNotificationsBindingImpl;
import org.kp.m.appts.databinding.SurgicalProcedureContactCareTeamBinding;
import org.kp.m.appts.databinding.ActivityLearningLibraryBindingImpl;

/**
 * Has no instance fields. Every method reads static tables that are filled in static initializers
 * and are not written anywhere else in this class, or returns newly built objects. One instance
 * gives the same answers as any other.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout this module does not map. A layout given the number 0 would
   * never reach its switch case. Each number must also be unique, since the number alone chooses
   * the case.
   */
  private static final int LAYOUT_ACTIVITYAPPTSNOTIFICATIONS = 1;

  private static final int LAYOUT_ACTIVITYCONTACTCARETEAM = 2;

  private static final int LAYOUT_ACTIVITYEPICAPPOINTMENTCANCELREASONS = 3;

  private static final int LAYOUT_ACTIVITYEPICAPPOINTMENTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYLEARNINGLIBRARY = 5;

  private static final int LAYOUT_ACTIVITYMANAGENOTIFICATIONS = 6;

  private static final int LAYOUT_ACTIVITYNCALAPPOINTMENTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYPEXIPNONPRODENVIRONMENTSELECTOR = 8;

  private static final int LAYOUT_APPTSACTIVITYLEGALCONSENT = 9;

  /**
   * Local numbers follow the alphabetical order of the layout file names, as the table and switch
   * below do; nothing reads that order, so a new layout may simply take the next free number.
   */
  private static final int LAYOUT_FRAGMENTAPPOINTMENTLIST = 10;

  private static final int LAYOUT_FRAGMENTCREATENEWAPPOINTMENTOPTIONSBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTDUALCHOICELEGALDISCLAIMERBOTTOMSHEET = 12;

  private static final int LAYOUT_FRAGMENTPATIENTFRIENDLYNAMEBOTTOMSHEET = 13;

  private static final int LAYOUT_FRAGMENTPROCEDURETIMEBOTTOMSHEET = 14;

  private static final int LAYOUT_INCLUDEADDINVITEGUESTLINK = 15;

  private static final int LAYOUT_INCLUDEEPICAPPOINTMENTDETAILS = 16;

  private static final int LAYOUT_INCLUDEEPICAPPOINTMENTDETAILSPATIENTVISITGUIDE = 17;

  private static final int LAYOUT_INCLUDEEPICAPPOINTMENTFACILITYDETAILS = 18;

  private static final int LAYOUT_INCLUDEEPICAPPOINTMENTINVITEGUESTS = 19;

  private static final int LAYOUT_INCLUDEEPICAPPOINTMENTWAYFINDING = 20;

  private static final int LAYOUT_INCLUDEEPICCANCELRESCHEDULEALERTS = 21;

  private static final int LAYOUT_INCLUDEEPICECI = 22;

  private static final int LAYOUT_INCLUDEITEMPROCEDUREINFORMATION = 23;

  private static final int LAYOUT_INCLUDEITEMSURGERYDETAILS = 24;

  private static final int LAYOUT_INCLUDEJOINVIDEOVISIT = 25;

  private static final int LAYOUT_INCLUDENCALAPPOINTMENTDETAILS = 26;

  private static final int LAYOUT_INCLUDENCALAPPOINTMENTFACILITYDETAILS = 27;

  private static final int LAYOUT_INCLUDENCALAPPOINTMENTINFO = 28;

  private static final int LAYOUT_INCLUDENCALAPPOINTMENTREMINDERS = 29;

  private static final int LAYOUT_INCLUDENETWORKSTRENGTH = 30;

  private static final int LAYOUT_ITEMAPPOINTMENTCODEOFCONDUCTLAYOUT = 31;

  private static final int LAYOUT_ITEMAPPOINTMENTDATA = 32;

  private static final int LAYOUT_ITEMAPPOINTMENTDETAILSPROVIDERINFO = 33;

  private static final int LAYOUT_ITEMAPPOINTMENTDETAILSQUESTIONNAIRE = 34;

  private static final int LAYOUT_ITEMAPPOINTMENTDETAILSSEPARATOR = 35;

  private static final int LAYOUT_ITEMAPPOINTMENTERROR = 36;

  private static final int LAYOUT_ITEMAPPOINTMENTLOADINGREFRESH = 37;

  private static final int LAYOUT_ITEMAPPOINTMENTMANAGENOTIFICATION = 38;

  private static final int LAYOUT_ITEMAPPOINTMENTNOTIFICATIONBANNER = 39;

  private static final int LAYOUT_ITEMAPPOINTMENTOPTIONSLIST = 40;

  private static final int LAYOUT_ITEMAPPOINTMENTPARTIALFAILURE = 41;

  private static final int LAYOUT_ITEMAPPOINTMENTSURGICALFAILURE = 42;

  private static final int LAYOUT_ITEMAPPOINTMENTSURGICALPARTIAL = 43;

  private static final int LAYOUT_ITEMAPPTDETAILSLEARNINGANDSUPPORT = 44;

  private static final int LAYOUT_ITEMCREATEAPPOINTMENTBUTTON = 45;

  private static final int LAYOUT_ITEMDUALCHOICE = 46;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDAYTITLE = 47;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSECI = 48;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEGUESTLINK = 49;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTINFO = 50;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTSTITLE = 51;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSMEDRECON = 52;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSQUESTIONNAIRE = 53;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSSEPARATOR = 54;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTDETAILSSMARTSURVEY = 55;

  private static final int LAYOUT_ITEMEPICAPPOINTMENTREFRESHLAYOUT = 56;

  private static final int LAYOUT_ITEMLEARNINGLIBRARYPROCEDURE = 57;

  private static final int LAYOUT_ITEMMANAGENOTIFICATIONPREFERENCES = 58;

  private static final int LAYOUT_ITEMMOREOPTIONLIST = 59;

  private static final int LAYOUT_ITEMNCALAPPOINTMENTDETAILSECI = 60;

  private static final int LAYOUT_ITEMNEWSCALMEDICALAPPOINTMENTBUTTON = 61;

  private static final int LAYOUT_ITEMPASTVISITS = 62;

  private static final int LAYOUT_ITEMPROVIDERINFORMATION = 63;

  private static final int LAYOUT_ITEMREMINDERMANAGENOTIFICATIONFOOTERVIEW = 64;

  private static final int LAYOUT_ITEMREMINDERNOTIFICATIONHEADERVIEW = 65;

  private static final int LAYOUT_ITEMSTATEREMINDERNOTIFICATIONTYPE = 66;

  private static final int LAYOUT_ITEMSURGENDETAILS = 67;

  private static final int LAYOUT_ITEMSURGERYDETAILSPRESURGERYPREP = 68;

  private static final int LAYOUT_ITEMTHREETIERCHOICE = 69;

  /**
   * The highest local number, 70, equals the number of layouts and the initial capacity given to
   * both layout tables. A new layout would take 71 and need a put in INTERNAL_LAYOUT_ID_LOOKUP, a
   * case in the switch and a key in InnerLayoutIdLookup; missing any one of these makes that
   * layout return null or 0.
   */
  private static final int LAYOUT_VIDEOVISITINVITEGUEST = 70;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. It is public and mutable, so
   * a put from outside this class would change which case getDataBinder picks for a layout. The
   * capacity of 70 matches the 70 puts below, so the array does not grow while the static block
   * runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Example: R.layout.activity_appts_notifications stores local number 1. If two resource ids
    // ever shared a local number, both would reach the same case and the tag test there would
    // reject the one whose tag differs. Putting the same resource id twice keeps only the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appts_notifications, LAYOUT_ACTIVITYAPPTSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_care_team, LAYOUT_ACTIVITYCONTACTCARETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epic_appointment_cancel_reasons, LAYOUT_ACTIVITYEPICAPPOINTMENTCANCELREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epic_appointment_details, LAYOUT_ACTIVITYEPICAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_library, LAYOUT_ACTIVITYLEARNINGLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_notifications, LAYOUT_ACTIVITYMANAGENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ncal_appointment_details, LAYOUT_ACTIVITYNCALAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pexip_nonprod_environment_selector, LAYOUT_ACTIVITYPEXIPNONPRODENVIRONMENTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appts_activity_legal_consent, LAYOUT_APPTSACTIVITYLEGALCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_list, LAYOUT_FRAGMENTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_appointment_options_bottomsheet, LAYOUT_FRAGMENTCREATENEWAPPOINTMENTOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dualchoice_legal_disclaimer_bottomsheet, LAYOUT_FRAGMENTDUALCHOICELEGALDISCLAIMERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_friendly_name_bottom_sheet, LAYOUT_FRAGMENTPATIENTFRIENDLYNAMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_procedure_time_bottom_sheet, LAYOUT_FRAGMENTPROCEDURETIMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_add_invite_guest_link, LAYOUT_INCLUDEADDINVITEGUESTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_appointment_details, LAYOUT_INCLUDEEPICAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_appointment_details_patient_visit_guide, LAYOUT_INCLUDEEPICAPPOINTMENTDETAILSPATIENTVISITGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_appointment_facility_details, LAYOUT_INCLUDEEPICAPPOINTMENTFACILITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_appointment_invite_guests, LAYOUT_INCLUDEEPICAPPOINTMENTINVITEGUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_appointment_wayfinding, LAYOUT_INCLUDEEPICAPPOINTMENTWAYFINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_cancel_reschedule_alerts, LAYOUT_INCLUDEEPICCANCELRESCHEDULEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_eci, LAYOUT_INCLUDEEPICECI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_procedure_information, LAYOUT_INCLUDEITEMPROCEDUREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_surgery_details, LAYOUT_INCLUDEITEMSURGERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_join_video_visit, LAYOUT_INCLUDEJOINVIDEOVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ncal_appointment_details, LAYOUT_INCLUDENCALAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ncal_appointment_facility_details, LAYOUT_INCLUDENCALAPPOINTMENTFACILITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ncal_appointment_info, LAYOUT_INCLUDENCALAPPOINTMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ncal_appointment_reminders, LAYOUT_INCLUDENCALAPPOINTMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_network_strength, LAYOUT_INCLUDENETWORKSTRENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_code_of_conduct_layout, LAYOUT_ITEMAPPOINTMENTCODEOFCONDUCTLAYOUT);
    // Example: R.layout.item_appointment_data maps to 32, so getDataBinder takes the case
    // LAYOUT_ITEMAPPOINTMENTDATA and, when the tag is "layout/item_appointment_data_0", builds an
    // AppointmentListItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_data, LAYOUT_ITEMAPPOINTMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_details_provider_info, LAYOUT_ITEMAPPOINTMENTDETAILSPROVIDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_details_questionnaire, LAYOUT_ITEMAPPOINTMENTDETAILSQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_details_separator, LAYOUT_ITEMAPPOINTMENTDETAILSSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_error, LAYOUT_ITEMAPPOINTMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_loading_refresh, LAYOUT_ITEMAPPOINTMENTLOADINGREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_manage_notification, LAYOUT_ITEMAPPOINTMENTMANAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_notification_banner, LAYOUT_ITEMAPPOINTMENTNOTIFICATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_options_list, LAYOUT_ITEMAPPOINTMENTOPTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_partial_failure, LAYOUT_ITEMAPPOINTMENTPARTIALFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_surgical_failure, LAYOUT_ITEMAPPOINTMENTSURGICALFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_surgical_partial, LAYOUT_ITEMAPPOINTMENTSURGICALPARTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appt_details_learning_and_support, LAYOUT_ITEMAPPTDETAILSLEARNINGANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_appointment_button, LAYOUT_ITEMCREATEAPPOINTMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dual_choice, LAYOUT_ITEMDUALCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_day_title, LAYOUT_ITEMEPICAPPOINTMENTDAYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_eci, LAYOUT_ITEMEPICAPPOINTMENTDETAILSECI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_invite_guest_link, LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEGUESTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_invited_guest_info, LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_invited_guests_title, LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_med_recon, LAYOUT_ITEMEPICAPPOINTMENTDETAILSMEDRECON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_questionnaire, LAYOUT_ITEMEPICAPPOINTMENTDETAILSQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_separator, LAYOUT_ITEMEPICAPPOINTMENTDETAILSSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_details_smart_survey, LAYOUT_ITEMEPICAPPOINTMENTDETAILSSMARTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epic_appointment_refresh_layout, LAYOUT_ITEMEPICAPPOINTMENTREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learning_library_procedure, LAYOUT_ITEMLEARNINGLIBRARYPROCEDURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_notification_preferences, LAYOUT_ITEMMANAGENOTIFICATIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_option_list, LAYOUT_ITEMMOREOPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ncal_appointment_details_eci, LAYOUT_ITEMNCALAPPOINTMENTDETAILSECI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_scal_medical_appointment_button, LAYOUT_ITEMNEWSCALMEDICALAPPOINTMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_visits, LAYOUT_ITEMPASTVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_information, LAYOUT_ITEMPROVIDERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder_managenotification_footer_view, LAYOUT_ITEMREMINDERMANAGENOTIFICATIONFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder_notification_header_view, LAYOUT_ITEMREMINDERNOTIFICATIONHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_reminder_notification_type, LAYOUT_ITEMSTATEREMINDERNOTIFICATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surgen_details, LAYOUT_ITEMSURGENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surgery_details_pre_surgery_prep, LAYOUT_ITEMSURGERYDETAILSPRESURGERYPREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_tier_choice, LAYOUT_ITEMTHREETIERCHOICE);
    // Last of the 70 puts. Their order does not matter for lookups, because SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_visit_invite_guest, LAYOUT_VIDEOVISITINVITEGUEST);
  }

  /**
   * Builds the binding for one inflated root view. The caller passes the resource id it inflated,
   * and the view's tag must hold that layout's "layout/<name>_0" string. The result is one of
   * three: a new binding for a mapped layout with the expected tag; an exception for a mapped
   * layout whose tag is missing or different; or null for a resource id this mapper does not hold,
   * including 0. The component argument is passed unchanged to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into a local number from 1 to 70. Any id not put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is touched only after this test. An unmapped layout therefore returns null even
    // when the view has no tag. The view itself is not null-checked, so a null view with a mapped
    // layout fails with a NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      // The tag is read once into a local and used both for the string comparison and for the
      // exception message.
      final Object tag = view.getTag();
      // A missing tag is reported here, before the switch, with a plain RuntimeException. Every
      // mapped layout shares this one message instead of its own IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag string and builds one binding class, and no case falls through,
      // since each either returns or throws. The literal is the receiver of equals, so a tag of
      // any type can be compared without a cast and a non-String tag just fails the test. The
      // message shows the received tag through string concatenation, which uses its toString.
      switch(localizedLayoutId) {
        // Example: a view inflated from activity_appts_notifications and tagged
        // "layout/activity_appts_notifications_0" yields an ActivityApptsNotificationsBindingImpl.
        // The same resource id passed with a view tagged "layout/item_past_visits_0" reaches this
        // case too, but fails the comparison and throws.
        case  LAYOUT_ACTIVITYAPPTSNOTIFICATIONS: {
          if ("layout/activity_appts_notifications_0".equals(tag)) {
            return new ActivityApptsNotificationsBindingImpl(component, view);
          }
          // Thrown when the tag differs from the expected string in any character, for example
          // when the view was inflated from another layout but paired with this resource id.
          throw new IllegalArgumentException("The tag for activity_appts_notifications is invalid. Received: " + tag);
        }
        // The class built need not share the layout's name: activity_contact_care_team yields
        // SurgicalProcedureContactCareTeamBinding. To find which binding a layout gets, read its
        // case here, not the class names.
        case  LAYOUT_ACTIVITYCONTACTCARETEAM: {
          if ("layout/activity_contact_care_team_0".equals(tag)) {
            return new SurgicalProcedureContactCareTeamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_care_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPICAPPOINTMENTCANCELREASONS: {
          if ("layout/activity_epic_appointment_cancel_reasons_0".equals(tag)) {
            return new CancelReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epic_appointment_cancel_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPICAPPOINTMENTDETAILS: {
          if ("layout/activity_epic_appointment_details_0".equals(tag)) {
            return new EpicAppointmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epic_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNINGLIBRARY: {
          if ("layout/activity_learning_library_0".equals(tag)) {
            return new ActivityLearningLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_library is invalid. Received: " + tag);
        }
        // activity_manage_notifications (local 6) builds UserApptsNotificationBinding, while
        // activity_appts_notifications (local 1) builds a different class. The two screens do not
        // share a binding type.
        case  LAYOUT_ACTIVITYMANAGENOTIFICATIONS: {
          if ("layout/activity_manage_notifications_0".equals(tag)) {
            return new UserApptsNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNCALAPPOINTMENTDETAILS: {
          if ("layout/activity_ncal_appointment_details_0".equals(tag)) {
            return new AppointmentDetailNcalBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ncal_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEXIPNONPRODENVIRONMENTSELECTOR: {
          if ("layout/activity_pexip_nonprod_environment_selector_0".equals(tag)) {
            return new PexipNonprodEnvironmentSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pexip_nonprod_environment_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTSACTIVITYLEGALCONSENT: {
          if ("layout/appts_activity_legal_consent_0".equals(tag)) {
            return new LegalConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appts_activity_legal_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTLIST: {
          if ("layout/fragment_appointment_list_0".equals(tag)) {
            return new FragmentAppointmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWAPPOINTMENTOPTIONSBOTTOMSHEET: {
          if ("layout/fragment_create_new_appointment_options_bottomsheet_0".equals(tag)) {
            return new AppointmentOptionsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_appointment_options_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUALCHOICELEGALDISCLAIMERBOTTOMSHEET: {
          if ("layout/fragment_dualchoice_legal_disclaimer_bottomsheet_0".equals(tag)) {
            return new FragmentDualchoiceLegalDisclaimerBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dualchoice_legal_disclaimer_bottomsheet is invalid. Received: " + tag);
        }
        // fragment_patient_friendly_name_bottom_sheet (13) and
        // fragment_procedure_time_bottom_sheet (14) build two different classes,
        // SurgicalProcedureBindingImpl and SurgicalProcedureBinding2. The local number picks the
        // class and the tag only confirms it.
        case  LAYOUT_FRAGMENTPATIENTFRIENDLYNAMEBOTTOMSHEET: {
          if ("layout/fragment_patient_friendly_name_bottom_sheet_0".equals(tag)) {
            return new SurgicalProcedureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_friendly_name_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCEDURETIMEBOTTOMSHEET: {
          if ("layout/fragment_procedure_time_bottom_sheet_0".equals(tag)) {
            return new SurgicalProcedureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_procedure_time_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDINVITEGUESTLINK: {
          if ("layout/include_add_invite_guest_link_0".equals(tag)) {
            return new EpicInviteGuestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_add_invite_guest_link is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICAPPOINTMENTDETAILS: {
          if ("layout/include_epic_appointment_details_0".equals(tag)) {
            return new EpicAppointmentDetailsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICAPPOINTMENTDETAILSPATIENTVISITGUIDE: {
          if ("layout/include_epic_appointment_details_patient_visit_guide_0".equals(tag)) {
            return new EpicPatientVisitGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_appointment_details_patient_visit_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICAPPOINTMENTFACILITYDETAILS: {
          if ("layout/include_epic_appointment_facility_details_0".equals(tag)) {
            return new EpicAppointmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_appointment_facility_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICAPPOINTMENTINVITEGUESTS: {
          if ("layout/include_epic_appointment_invite_guests_0".equals(tag)) {
            return new EpicAppointmentDetailsBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_appointment_invite_guests is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICAPPOINTMENTWAYFINDING: {
          if ("layout/include_epic_appointment_wayfinding_0".equals(tag)) {
            return new EpicAppointmentDetailsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_appointment_wayfinding is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICCANCELRESCHEDULEALERTS: {
          if ("layout/include_epic_cancel_reschedule_alerts_0".equals(tag)) {
            return new EpicAppointmentActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_cancel_reschedule_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEPICECI: {
          if ("layout/include_epic_eci_0".equals(tag)) {
            return new EpicAppointmentDetailsBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for include_epic_eci is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMPROCEDUREINFORMATION: {
          if ("layout/include_item_procedure_information_0".equals(tag)) {
            return new EpicSurgeryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_procedure_information is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMSURGERYDETAILS: {
          if ("layout/include_item_surgery_details_0".equals(tag)) {
            return new SurgeryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_surgery_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEJOINVIDEOVISIT: {
          if ("layout/include_join_video_visit_0".equals(tag)) {
            return new EpicAppointmentDetailsBindingImpl4(component, view);
          }
          throw new IllegalArgumentException("The tag for include_join_video_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENCALAPPOINTMENTDETAILS: {
          if ("layout/include_ncal_appointment_details_0".equals(tag)) {
            return new NcalAppointmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ncal_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENCALAPPOINTMENTFACILITYDETAILS: {
          if ("layout/include_ncal_appointment_facility_details_0".equals(tag)) {
            return new NCalAppointmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ncal_appointment_facility_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENCALAPPOINTMENTINFO: {
          if ("layout/include_ncal_appointment_info_0".equals(tag)) {
            return new AppointmentDetailNcalBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ncal_appointment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENCALAPPOINTMENTREMINDERS: {
          if ("layout/include_ncal_appointment_reminders_0".equals(tag)) {
            return new AppointmentReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ncal_appointment_reminders is invalid. Received: " + tag);
        }
        // Example: include_network_strength maps to 30 and builds NetworkStrengthBindingImpl.
        // Because the layout is matched by resource id and tag, it gets this binding wherever it
        // is inflated.
        case  LAYOUT_INCLUDENETWORKSTRENGTH: {
          if ("layout/include_network_strength_0".equals(tag)) {
            return new NetworkStrengthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_network_strength is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTCODEOFCONDUCTLAYOUT: {
          if ("layout/item_appointment_code_of_conduct_layout_0".equals(tag)) {
            return new CodeOfConductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_code_of_conduct_layout is invalid. Received: " + tag);
        }
        // item_appointment_data (32) builds AppointmentListItemBinding. Its constructor receives
        // the same component and view that were passed in.
        case  LAYOUT_ITEMAPPOINTMENTDATA: {
          if ("layout/item_appointment_data_0".equals(tag)) {
            return new AppointmentListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTDETAILSPROVIDERINFO: {
          if ("layout/item_appointment_details_provider_info_0".equals(tag)) {
            return new ProviderInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_details_provider_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTDETAILSQUESTIONNAIRE: {
          if ("layout/item_appointment_details_questionnaire_0".equals(tag)) {
            return new QuestionnaireItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_details_questionnaire is invalid. Received: " + tag);
        }
        // item_appointment_details_separator builds NcalVisibilityBindingImpl. The other separator
        // layout, at local 54, builds SeparatorItemBinding, so the two separators are not
        // interchangeable even though their names are alike.
        case  LAYOUT_ITEMAPPOINTMENTDETAILSSEPARATOR: {
          if ("layout/item_appointment_details_separator_0".equals(tag)) {
            return new NcalVisibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_details_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTERROR: {
          if ("layout/item_appointment_error_0".equals(tag)) {
            return new ErrorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTLOADINGREFRESH: {
          if ("layout/item_appointment_loading_refresh_0".equals(tag)) {
            return new AppointmentLoadingRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_loading_refresh is invalid. Received: " + tag);
        }
        // item_appointment_manage_notification (38) builds NotificationChannelItemBinding, while
        // item_manage_notification_preferences (58) builds AppointmentBottomViewBinding. Layouts
        // with similar names can map to unrelated classes.
        case  LAYOUT_ITEMAPPOINTMENTMANAGENOTIFICATION: {
          if ("layout/item_appointment_manage_notification_0".equals(tag)) {
            return new NotificationChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_manage_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTNOTIFICATIONBANNER: {
          if ("layout/item_appointment_notification_banner_0".equals(tag)) {
            return new AppointmentNotificationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_notification_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTOPTIONSLIST: {
          if ("layout/item_appointment_options_list_0".equals(tag)) {
            return new AppointmentCreationOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_options_list is invalid. Received: " + tag);
        }
        // item_appointment_partial_failure (41) and item_appointment_surgical_failure (42) build
        // PartialFailureItemBinding and PartialFailureItemBinding2, two separate classes. Swapping
        // their local numbers would pair each tag with the other class's case and make both throw.
        case  LAYOUT_ITEMAPPOINTMENTPARTIALFAILURE: {
          if ("layout/item_appointment_partial_failure_0".equals(tag)) {
            return new PartialFailureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_partial_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTSURGICALFAILURE: {
          if ("layout/item_appointment_surgical_failure_0".equals(tag)) {
            return new PartialFailureItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_surgical_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTSURGICALPARTIAL: {
          if ("layout/item_appointment_surgical_partial_0".equals(tag)) {
            return new SurgeryPartialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_surgical_partial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPTDETAILSLEARNINGANDSUPPORT: {
          if ("layout/item_appt_details_learning_and_support_0".equals(tag)) {
            return new EpicSurgicalTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appt_details_learning_and_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEAPPOINTMENTBUTTON: {
          if ("layout/item_create_appointment_button_0".equals(tag)) {
            return new AppointmentListButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_appointment_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUALCHOICE: {
          if ("layout/item_dual_choice_0".equals(tag)) {
            return new DualChoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dual_choice is invalid. Received: " + tag);
        }
        // This case names its binding class with the full package because the class is not among
        // the imports. This case and the one at local 65 are the only two that do this.
        case  LAYOUT_ITEMEPICAPPOINTMENTDAYTITLE: {
          if ("layout/item_epic_appointment_day_title_0".equals(tag)) {
            return new org.kp.m.appts.databinding.TitleResBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_day_title is invalid. Received: " + tag);
        }
        // Both ECI item layouts, here (48) and at local 60, build a binding, but of two different
        // imported classes: EciItemBindingImpl here and EciItemBinding there.
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSECI: {
          if ("layout/item_epic_appointment_details_eci_0".equals(tag)) {
            return new EciItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_eci is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEGUESTLINK: {
          if ("layout/item_epic_appointment_details_invite_guest_link_0".equals(tag)) {
            return new InviteGuestLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_invite_guest_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTINFO: {
          if ("layout/item_epic_appointment_details_invited_guest_info_0".equals(tag)) {
            return new InviteGuestInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_invited_guest_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSINVITEDGUESTSTITLE: {
          if ("layout/item_epic_appointment_details_invited_guests_title_0".equals(tag)) {
            return new InviteGuestTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_invited_guests_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSMEDRECON: {
          if ("layout/item_epic_appointment_details_med_recon_0".equals(tag)) {
            return new EpicMedReconItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_med_recon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSQUESTIONNAIRE: {
          if ("layout/item_epic_appointment_details_questionnaire_0".equals(tag)) {
            return new EpicQuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSSEPARATOR: {
          if ("layout/item_epic_appointment_details_separator_0".equals(tag)) {
            return new SeparatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTDETAILSSMARTSURVEY: {
          if ("layout/item_epic_appointment_details_smart_survey_0".equals(tag)) {
            return new SmartSurveyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_details_smart_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPICAPPOINTMENTREFRESHLAYOUT: {
          if ("layout/item_epic_appointment_refresh_layout_0".equals(tag)) {
            return new EpicRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epic_appointment_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNINGLIBRARYPROCEDURE: {
          if ("layout/item_learning_library_procedure_0".equals(tag)) {
            return new FileTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_library_procedure is invalid. Received: " + tag);
        }
        // item_manage_notification_preferences (58) builds AppointmentBottomViewBinding. Each
        // binding class's constructor takes only the component and the root view.
        case  LAYOUT_ITEMMANAGENOTIFICATIONPREFERENCES: {
          if ("layout/item_manage_notification_preferences_0".equals(tag)) {
            return new AppointmentBottomViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_notification_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREOPTIONLIST: {
          if ("layout/item_more_option_list_0".equals(tag)) {
            return new NcalAppointmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_option_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNCALAPPOINTMENTDETAILSECI: {
          if ("layout/item_ncal_appointment_details_eci_0".equals(tag)) {
            return new EciItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ncal_appointment_details_eci is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCALMEDICALAPPOINTMENTBUTTON: {
          if ("layout/item_new_scal_medical_appointment_button_0".equals(tag)) {
            return new AppointmentActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_scal_medical_appointment_button is invalid. Received: " + tag);
        }
        // Full trace: R.layout.item_past_visits goes through INTERNAL_LAYOUT_ID_LOOKUP to 62, 62
        // selects this case, and the tag "layout/item_past_visits_0" (the same key
        // InnerLayoutIdLookup maps back to R.layout.item_past_visits) yields a new
        // PastVisitsBinding.
        case  LAYOUT_ITEMPASTVISITS: {
          if ("layout/item_past_visits_0".equals(tag)) {
            return new PastVisitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_past_visits is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERINFORMATION: {
          if ("layout/item_provider_information_0".equals(tag)) {
            return new ProviderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_information is invalid. Received: " + tag);
        }
        // Three notification layouts, local numbers 64, 65 and 66, build NotificationItemBinding2,
        // SelectNotificationItemBinding and NotificationItemBinding respectively. Each has its own
        // tag string and class.
        case  LAYOUT_ITEMREMINDERMANAGENOTIFICATIONFOOTERVIEW: {
          if ("layout/item_reminder_managenotification_footer_view_0".equals(tag)) {
            return new NotificationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder_managenotification_footer_view is invalid. Received: " + tag);
        }
        // This binding class is also written with its full package because it is not imported,
        // unlike the classes of the other cases.
        case  LAYOUT_ITEMREMINDERNOTIFICATIONHEADERVIEW: {
          if ("layout/item_reminder_notification_header_view_0".equals(tag)) {
            return new org.kp.m.appts.databinding.SelectNotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder_notification_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATEREMINDERNOTIFICATIONTYPE: {
          if ("layout/item_state_reminder_notification_type_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state_reminder_notification_type is invalid. Received: " + tag);
        }
        // The layout name item_surgen_details is used as it stands in the tag literal, the error
        // message and both tables. Renaming the layout means changing all four.
        case  LAYOUT_ITEMSURGENDETAILS: {
          if ("layout/item_surgen_details_0".equals(tag)) {
            return new SurgeonDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_surgen_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURGERYDETAILSPRESURGERYPREP: {
          if ("layout/item_surgery_details_pre_surgery_prep_0".equals(tag)) {
            return new SurgeryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_surgery_details_pre_surgery_prep is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREETIERCHOICE: {
          if ("layout/item_three_tier_choice_0".equals(tag)) {
            return new ThreeTierChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_tier_choice is invalid. Received: " + tag);
        }
        // Last case. Every local number from 1 to 70 has a case. A number added to
        // INTERNAL_LAYOUT_ID_LOOKUP without a case would leave the switch without returning and
        // fall to the null below, just as an unmapped layout does.
        case  LAYOUT_VIDEOVISITINVITEGUEST: {
          if ("layout/video_visit_invite_guest_0".equals(tag)) {
            return new InviteGuestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_visit_invite_guest is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the resource id was not put in
    // INTERNAL_LAYOUT_ID_LOOKUP. Mapped layouts always return a binding or throw before this
    // point.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array. For a
   * mapped layout it throws if the first view has no tag. No binding is built on any path of this
   * method, so every call that does not throw returns null, whatever the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below is never read from an empty array or a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form. An unmapped resource id gives 0 and skips the tag
    // test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views, and the tag's value, are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unmapped layouts and for mapped ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag test: turns a tag string such as "layout/item_dual_choice_0" into
   * R.layout.item_dual_choice. It returns 0 for a null tag or any string not in
   * InnerLayoutIdLookup. That is the same "missing" value INTERNAL_LAYOUT_ID_LOOKUP gives, so
   * callers treat both results alike.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the table is touched. The result is the same 0 an unknown string would give.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block, so the 70
    // entries exist before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing entry from being unboxed, which would throw a
    // NullPointerException. Example: "layout/unknown_0" gives null from the map and 0 from this
    // method.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 43 give a name. Any
   * other id, including a negative one, gives null, because SparseArray.get returns null for a
   * missing key and the value is returned without a test.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding 20 newly constructed mappers: the androidx
   * base-adapters mapper followed by the mappers of 19 other packages, in the order added. The
   * capacity of 20 equals the number of adds, so the list never grows. The caller gets its own
   * mutable list, and changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new ArrayList, not a shared constant, so nothing outside this call holds it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // The androidx base-adapters mapper comes first; the rest follow in the order of the adds
    // below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.consumer.android.ivvsharedlibrary.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.memberchatprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    // Last of the 20 adds. A package whose layouts are inflated through this mapper's caller but
    // not listed here is not reached from this list.
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Abstract and static only so it can hold a table: nothing here subclasses or instantiates it.
   * Its static block runs the first time sKeys is read, which happens in convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Holds 44 names under keys 0 to 43 with no gaps, matching the capacity, so the array does not
     * grow while the static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Names follow ASCII order, with '_' before lower-case letters and capitals before lower
      // case. That is why "_all" is 0 and why "viewModel" (40), "viewState" (41) and "viewmodel"
      // (42) sit in that order. The names are case-sensitive, so "viewModel" and "viewmodel" are
      // two separate entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "appointmentDetailsViewModel");
      sKeys.put(3, "appointmentItem");
      sKeys.put(4, "bannerViewState");
      sKeys.put(5, "bottomViewState");
      sKeys.put(6, "clickHandler");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "codeOfConduct");
      sKeys.put(9, "contactCareTeamViewModel");
      sKeys.put(10, "dualChoiceItem");
      sKeys.put(11, "eciItemState");
      sKeys.put(12, "epicAppointmentDetailViewModel");
      sKeys.put(13, "epicAppointmentDetailsViewModel");
      sKeys.put(14, "errorItemState");
      sKeys.put(15, "hca_view_model");
      sKeys.put(16, "instructionClickListener");
      sKeys.put(17, "inviteGuestInfoItemState");
      sKeys.put(18, "inviteGuestLinkItemState");
      sKeys.put(19, "inviteGuestTitleItemState");
      sKeys.put(20, "isHCA");
      sKeys.put(21, "isMoreClick");
      sKeys.put(22, "isVisible");
      sKeys.put(23, "item");
      sKeys.put(24, "itemState");
      sKeys.put(25, "legalConsentViewModel");
      sKeys.put(26, "medReconItemState");
      sKeys.put(27, "model");
      sKeys.put(28, "partialFailureItemState");
      sKeys.put(29, "providerDetailsItemState");
      sKeys.put(30, "providerItemState");
      sKeys.put(31, "questionnaireItemState");
      sKeys.put(32, "questionnaireModel");
      sKeys.put(33, "separatorModel");
      sKeys.put(34, "smartSurveyItemState");
      sKeys.put(35, "state");
      sKeys.put(36, "surgeonDetailsItemState");
      sKeys.put(37, "surgeryPartialItemState");
      sKeys.put(38, "threeTierChoiceItem");
      sKeys.put(39, "titleResId");
      sKeys.put(40, "viewModel");
      sKeys.put(41, "viewState");
      sKeys.put(42, "viewmodel");
      sKeys.put(43, "wayfindingModel");
    }
  }

  /**
   * Holds the tag-to-resource table that getLayoutId reads. Like InnerBrLookup it is abstract and
   * static only to hold a table: nothing here subclasses or instantiates it. It has 70 entries,
   * one per switch case, and each key is identical to the literal that case compares against.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap(70) starts with 128 buckets and a resize threshold of 96 at the default load factor
     * of 0.75, so the 70 puts below finish without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Keys must match the switch literals character for character. A difference in either place
      // would make getLayoutId and getDataBinder disagree about a layout, since one would map the
      // tag while the other throws on it. A repeated key would keep only its later value.
      sKeys.put("layout/activity_appts_notifications_0", R.layout.activity_appts_notifications);
      sKeys.put("layout/activity_contact_care_team_0", R.layout.activity_contact_care_team);
      sKeys.put("layout/activity_epic_appointment_cancel_reasons_0", R.layout.activity_epic_appointment_cancel_reasons);
      sKeys.put("layout/activity_epic_appointment_details_0", R.layout.activity_epic_appointment_details);
      sKeys.put("layout/activity_learning_library_0", R.layout.activity_learning_library);
      sKeys.put("layout/activity_manage_notifications_0", R.layout.activity_manage_notifications);
      sKeys.put("layout/activity_ncal_appointment_details_0", R.layout.activity_ncal_appointment_details);
      sKeys.put("layout/activity_pexip_nonprod_environment_selector_0", R.layout.activity_pexip_nonprod_environment_selector);
      sKeys.put("layout/appts_activity_legal_consent_0", R.layout.appts_activity_legal_consent);
      sKeys.put("layout/fragment_appointment_list_0", R.layout.fragment_appointment_list);
      sKeys.put("layout/fragment_create_new_appointment_options_bottomsheet_0", R.layout.fragment_create_new_appointment_options_bottomsheet);
      sKeys.put("layout/fragment_dualchoice_legal_disclaimer_bottomsheet_0", R.layout.fragment_dualchoice_legal_disclaimer_bottomsheet);
      sKeys.put("layout/fragment_patient_friendly_name_bottom_sheet_0", R.layout.fragment_patient_friendly_name_bottom_sheet);
      sKeys.put("layout/fragment_procedure_time_bottom_sheet_0", R.layout.fragment_procedure_time_bottom_sheet);
      sKeys.put("layout/include_add_invite_guest_link_0", R.layout.include_add_invite_guest_link);
      sKeys.put("layout/include_epic_appointment_details_0", R.layout.include_epic_appointment_details);
      sKeys.put("layout/include_epic_appointment_details_patient_visit_guide_0", R.layout.include_epic_appointment_details_patient_visit_guide);
      sKeys.put("layout/include_epic_appointment_facility_details_0", R.layout.include_epic_appointment_facility_details);
      sKeys.put("layout/include_epic_appointment_invite_guests_0", R.layout.include_epic_appointment_invite_guests);
      sKeys.put("layout/include_epic_appointment_wayfinding_0", R.layout.include_epic_appointment_wayfinding);
      sKeys.put("layout/include_epic_cancel_reschedule_alerts_0", R.layout.include_epic_cancel_reschedule_alerts);
      sKeys.put("layout/include_epic_eci_0", R.layout.include_epic_eci);
      sKeys.put("layout/include_item_procedure_information_0", R.layout.include_item_procedure_information);
      sKeys.put("layout/include_item_surgery_details_0", R.layout.include_item_surgery_details);
      sKeys.put("layout/include_join_video_visit_0", R.layout.include_join_video_visit);
      sKeys.put("layout/include_ncal_appointment_details_0", R.layout.include_ncal_appointment_details);
      sKeys.put("layout/include_ncal_appointment_facility_details_0", R.layout.include_ncal_appointment_facility_details);
      sKeys.put("layout/include_ncal_appointment_info_0", R.layout.include_ncal_appointment_info);
      sKeys.put("layout/include_ncal_appointment_reminders_0", R.layout.include_ncal_appointment_reminders);
      sKeys.put("layout/include_network_strength_0", R.layout.include_network_strength);
      sKeys.put("layout/item_appointment_code_of_conduct_layout_0", R.layout.item_appointment_code_of_conduct_layout);
      sKeys.put("layout/item_appointment_data_0", R.layout.item_appointment_data);
      sKeys.put("layout/item_appointment_details_provider_info_0", R.layout.item_appointment_details_provider_info);
      sKeys.put("layout/item_appointment_details_questionnaire_0", R.layout.item_appointment_details_questionnaire);
      sKeys.put("layout/item_appointment_details_separator_0", R.layout.item_appointment_details_separator);
      sKeys.put("layout/item_appointment_error_0", R.layout.item_appointment_error);
      sKeys.put("layout/item_appointment_loading_refresh_0", R.layout.item_appointment_loading_refresh);
      sKeys.put("layout/item_appointment_manage_notification_0", R.layout.item_appointment_manage_notification);
      sKeys.put("layout/item_appointment_notification_banner_0", R.layout.item_appointment_notification_banner);
      sKeys.put("layout/item_appointment_options_list_0", R.layout.item_appointment_options_list);
      sKeys.put("layout/item_appointment_partial_failure_0", R.layout.item_appointment_partial_failure);
      sKeys.put("layout/item_appointment_surgical_failure_0", R.layout.item_appointment_surgical_failure);
      sKeys.put("layout/item_appointment_surgical_partial_0", R.layout.item_appointment_surgical_partial);
      sKeys.put("layout/item_appt_details_learning_and_support_0", R.layout.item_appt_details_learning_and_support);
      sKeys.put("layout/item_create_appointment_button_0", R.layout.item_create_appointment_button);
      sKeys.put("layout/item_dual_choice_0", R.layout.item_dual_choice);
      sKeys.put("layout/item_epic_appointment_day_title_0", R.layout.item_epic_appointment_day_title);
      sKeys.put("layout/item_epic_appointment_details_eci_0", R.layout.item_epic_appointment_details_eci);
      sKeys.put("layout/item_epic_appointment_details_invite_guest_link_0", R.layout.item_epic_appointment_details_invite_guest_link);
      sKeys.put("layout/item_epic_appointment_details_invited_guest_info_0", R.layout.item_epic_appointment_details_invited_guest_info);
      sKeys.put("layout/item_epic_appointment_details_invited_guests_title_0", R.layout.item_epic_appointment_details_invited_guests_title);
      sKeys.put("layout/item_epic_appointment_details_med_recon_0", R.layout.item_epic_appointment_details_med_recon);
      sKeys.put("layout/item_epic_appointment_details_questionnaire_0", R.layout.item_epic_appointment_details_questionnaire);
      sKeys.put("layout/item_epic_appointment_details_separator_0", R.layout.item_epic_appointment_details_separator);
      sKeys.put("layout/item_epic_appointment_details_smart_survey_0", R.layout.item_epic_appointment_details_smart_survey);
      sKeys.put("layout/item_epic_appointment_refresh_layout_0", R.layout.item_epic_appointment_refresh_layout);
      sKeys.put("layout/item_learning_library_procedure_0", R.layout.item_learning_library_procedure);
      sKeys.put("layout/item_manage_notification_preferences_0", R.layout.item_manage_notification_preferences);
      sKeys.put("layout/item_more_option_list_0", R.layout.item_more_option_list);
      sKeys.put("layout/item_ncal_appointment_details_eci_0", R.layout.item_ncal_appointment_details_eci);
      sKeys.put("layout/item_new_scal_medical_appointment_button_0", R.layout.item_new_scal_medical_appointment_button);
      sKeys.put("layout/item_past_visits_0", R.layout.item_past_visits);
      sKeys.put("layout/item_provider_information_0", R.layout.item_provider_information);
      sKeys.put("layout/item_reminder_managenotification_footer_view_0", R.layout.item_reminder_managenotification_footer_view);
      sKeys.put("layout/item_reminder_notification_header_view_0", R.layout.item_reminder_notification_header_view);
      sKeys.put("layout/item_state_reminder_notification_type_0", R.layout.item_state_reminder_notification_type);
      sKeys.put("layout/item_surgen_details_0", R.layout.item_surgen_details);
      sKeys.put("layout/item_surgery_details_pre_surgery_prep_0", R.layout.item_surgery_details_pre_surgery_prep);
      sKeys.put("layout/item_three_tier_choice_0", R.layout.item_three_tier_choice);
      // Last entry. With the 69 above, it gives one key for each resource id in
      // INTERNAL_LAYOUT_ID_LOOKUP, so every layout getDataBinder accepts can also be found from
      // its tag.
      sKeys.put("layout/video_visit_invite_guest_0", R.layout.video_visit_invite_guest);
    }
  }
}
