/*
 * Maps this module's layout resources to their data-binding classes and back again. getDataBinder
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small internal id. A
 * switch on that id checks the root view's tag before it constructs the binding. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All three tables are static and
 * are filled once when their class initializes.
 */
package org.kp.m.gmw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.gmw.databinding.GmwHealthNeedsBindingImpl;
import org.kp.m.gmw.databinding.ItemGmwProfileBindingImpl;
import org.kp.m.gmw.databinding.GmwProfileSetupBindingImpl;
import org.kp.m.gmw.databinding.ItemStateBindingImpl;
import org.kp.m.gmw.databinding.GmwPcdBindingImpl;
import org.kp.m.gmw.databinding.GmwHealthBindingImpl;
import org.kp.m.gmw.databinding.ProfileSetupGmwBinding;
import org.kp.m.gmw.databinding.ReviewQuestionnaireBinding;
import org.kp.m.gmw.databinding.ProfileHubSetupBinding;
import org.kp.m.gmw.databinding.ReviewMemberBindingImpl;
import org.kp.m.gmw.databinding.ScheduleAppointmentBindingImpl;
import org.kp.m.gmw.databinding.BenefitSummaryBindingImpl;
import org.kp.m.gmw.databinding.ContactInfoBindingImpl;
import org.kp.m.gmw.databinding.PcdTaskBinding;
import org.kp.m.gmw.databinding.RxTransferViewBinding;
import org.kp.m.gmw.databinding.GmwSurveyBindingImpl;
import org.kp.m.gmw.databinding.GmwTaskItemBindingImpl;

/**
 * Extends the androidx DataBinderMapper, with unchecked and deprecation warnings suppressed for
 * the whole class.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Internal ids run from 1 to 17 with no gaps. 0 is left unused because SparseIntArray.get
  // returns 0 for a missing key, which is how getDataBinder spots a layout it does not handle.
  private static final int LAYOUT_ACTIVITYGMWHEALTHNEEDS = 1;

  private static final int LAYOUT_ACTIVITYGMWHUBPROFILESETUP = 2;

  private static final int LAYOUT_ACTIVITYGMWPCD = 3;

  private static final int LAYOUT_ACTIVITYGMWPROFILESETUP = 4;

  private static final int LAYOUT_ACTIVITYHEALTHNEEDS = 5;

  private static final int LAYOUT_FRAGEMENTGMWREVIEWMEMBERID = 6;

  private static final int LAYOUT_FRAGEMENTGMWSCHEDULEAPPOINTMENT = 7;

  private static final int LAYOUT_FRAGMENTGMWBENEFITSUMMARY = 8;

  private static final int LAYOUT_FRAGMENTGMWCONTACTINFO = 9;

  private static final int LAYOUT_FRAGMENTGMWPRIMARYCAREDOCTOR = 10;

  private static final int LAYOUT_FRAGMENTGMWRXTRANSFER = 11;

  private static final int LAYOUT_FRAGMENTSURVEYBOTTOMSHEET = 12;

  private static final int LAYOUT_INCLUDEGMWAUTOEMPANELEDPCP = 13;

  private static final int LAYOUT_ITEMGMWPROFILE = 14;

  private static final int LAYOUT_ITEMHEALTHNEEDS = 15;

  private static final int LAYOUT_LAYOUTHEALTHGMW = 16;

  private static final int LAYOUT_LAYOUTQUESSTIONAIREGMW = 17;

  // Keyed by R.layout id and valued by the internal constants. The capacity of 17 matches the
  // number of entries put below. The field is public, static and mutable, so every instance shares
  // it.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout resource gets exactly one internal id, and each internal id has one switch case
    // in getDataBinder. Adding a layout means adding the constant, this put, a case, and the
    // matching tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmw_health_needs, LAYOUT_ACTIVITYGMWHEALTHNEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmw_hub_profile_setup, LAYOUT_ACTIVITYGMWHUBPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmw_pcd, LAYOUT_ACTIVITYGMWPCD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmw_profile_setup, LAYOUT_ACTIVITYGMWPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_needs, LAYOUT_ACTIVITYHEALTHNEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_gmw_reviewmember_id, LAYOUT_FRAGEMENTGMWREVIEWMEMBERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_gmw_schedule_appointment, LAYOUT_FRAGEMENTGMWSCHEDULEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gmw_benefit_summary, LAYOUT_FRAGMENTGMWBENEFITSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gmw_contact_info, LAYOUT_FRAGMENTGMWCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gmw_primary_care_doctor, LAYOUT_FRAGMENTGMWPRIMARYCAREDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gmw_rx_transfer, LAYOUT_FRAGMENTGMWRXTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_bottom_sheet, LAYOUT_FRAGMENTSURVEYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_gmw_auto_empaneled_pcp, LAYOUT_INCLUDEGMWAUTOEMPANELEDPCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gmw_profile, LAYOUT_ITEMGMWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_needs, LAYOUT_ITEMHEALTHNEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_health_gmw, LAYOUT_LAYOUTHEALTHGMW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quesstionaire_gmw, LAYOUT_LAYOUTQUESSTIONAIREGMW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId of R.layout.item_gmw_profile yields 14, the case for
    // LAYOUT_ITEMGMWPROFILE, while a resource id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. Unknown ones fall through to the final return of
    // null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is compared as an exact string, so an object other than a String never equals any
      // case tag and ends in the exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag: layout/, then the layout name, then _0. Any other tag
      // makes it throw IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGMWHEALTHNEEDS: {
          if ("layout/activity_gmw_health_needs_0".equals(tag)) {
            // Example: a view tagged layout/activity_gmw_health_needs_0 under
            // R.layout.activity_gmw_health_needs yields a GmwHealthNeedsBindingImpl over that view
            // and component.
            return new GmwHealthNeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gmw_health_needs is invalid. Received: " + tag);
        }
        // Several cases build classes whose names differ from their layout names. Here
        // activity_gmw_hub_profile_setup yields GmwProfileSetupBindingImpl, while
        // activity_gmw_profile_setup below yields ProfileSetupGmwBinding.
        case  LAYOUT_ACTIVITYGMWHUBPROFILESETUP: {
          if ("layout/activity_gmw_hub_profile_setup_0".equals(tag)) {
            return new GmwProfileSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gmw_hub_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGMWPCD: {
          if ("layout/activity_gmw_pcd_0".equals(tag)) {
            return new GmwPcdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gmw_pcd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGMWPROFILESETUP: {
          if ("layout/activity_gmw_profile_setup_0".equals(tag)) {
            return new ProfileSetupGmwBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gmw_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHNEEDS: {
          if ("layout/activity_health_needs_0".equals(tag)) {
            // activity_health_needs is bound by ProfileHubSetupBinding, while
            // activity_gmw_health_needs above uses GmwHealthNeedsBindingImpl.
            return new ProfileHubSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_needs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTGMWREVIEWMEMBERID: {
          if ("layout/fragement_gmw_reviewmember_id_0".equals(tag)) {
            return new ReviewMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_gmw_reviewmember_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTGMWSCHEDULEAPPOINTMENT: {
          if ("layout/fragement_gmw_schedule_appointment_0".equals(tag)) {
            return new ScheduleAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_gmw_schedule_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGMWBENEFITSUMMARY: {
          if ("layout/fragment_gmw_benefit_summary_0".equals(tag)) {
            return new BenefitSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gmw_benefit_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGMWCONTACTINFO: {
          if ("layout/fragment_gmw_contact_info_0".equals(tag)) {
            return new ContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gmw_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGMWPRIMARYCAREDOCTOR: {
          if ("layout/fragment_gmw_primary_care_doctor_0".equals(tag)) {
            // fragment_gmw_primary_care_doctor is bound by PcdTaskBinding.
            return new PcdTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gmw_primary_care_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGMWRXTRANSFER: {
          if ("layout/fragment_gmw_rx_transfer_0".equals(tag)) {
            return new RxTransferViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gmw_rx_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEYBOTTOMSHEET: {
          if ("layout/fragment_survey_bottom_sheet_0".equals(tag)) {
            return new GmwSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGMWAUTOEMPANELEDPCP: {
          if ("layout/include_gmw_auto_empaneled_pcp_0".equals(tag)) {
            // include_gmw_auto_empaneled_pcp is bound by GmwTaskItemBindingImpl.
            return new GmwTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gmw_auto_empaneled_pcp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGMWPROFILE: {
          if ("layout/item_gmw_profile_0".equals(tag)) {
            return new ItemGmwProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gmw_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHNEEDS: {
          if ("layout/item_health_needs_0".equals(tag)) {
            // item_health_needs is bound by ItemStateBindingImpl.
            return new ItemStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_needs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEALTHGMW: {
          if ("layout/layout_health_gmw_0".equals(tag)) {
            return new GmwHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_health_gmw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESSTIONAIREGMW: {
          if ("layout/layout_quesstionaire_gmw_0".equals(tag)) {
            // layout_quesstionaire_gmw is bound by ReviewQuestionnaireBinding.
            return new ReviewQuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quesstionaire_gmw is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is read, and a missing tag still throws. No
    // branch here builds a binding, so every path of this overload ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag not found in InnerLayoutIdLookup, so 0 means
    // no layout.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_gmw_profile_0 returns R.layout.item_gmw_profile. The Integer is unboxed
    // only after the null check, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 57 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added. Each call creates new instances in
    // the fixed order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first entry is the androidx base adapters mapper. The rest come from sibling packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.finddoctor.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  // Names variable ids 0 to 57, with 0 holding _all. The names are sorted in case-sensitive order,
  // so viewState comes before viewmodel. The capacity of 58 matches the entries. Only
  // convertBrIdToString reads this table.
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutMe");
      sKeys.put(2, "activity");
      sKeys.put(3, "additionalDetailsItItem");
      sKeys.put(4, "appointmentReminderItem");
      sKeys.put(5, "appointmentScheduled");
      sKeys.put(6, "backAccessLabel");
      sKeys.put(7, "cancelCta");
      sKeys.put(8, "careTeamCard");
      sKeys.put(9, "careTeamItem");
      sKeys.put(10, "careTeamMemberItem");
      sKeys.put(11, "clickHandler");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "common");
      sKeys.put(14, "confirmationMessage");
      sKeys.put(15, "contactInfo");
      sKeys.put(16, "enterPriseBookingState");
      sKeys.put(17, "errorData");
      sKeys.put(18, "featureNotAvailableSubText");
      sKeys.put(19, "gmwHealthNeedsViewState");
      sKeys.put(20, "gmwPcdViewState");
      sKeys.put(21, "gmwSurveyViewModel");
      sKeys.put(22, "gmwSurveyViewState");
      sKeys.put(23, "gmwTaskViewModel");
      sKeys.put(24, "gmwViewModel");
      sKeys.put(25, "groupName");
      sKeys.put(26, "headerName");
      sKeys.put(27, "howCanweHelpState");
      sKeys.put(28, "itemState");
      sKeys.put(29, "licenseItem");
      sKeys.put(30, "locationItemState");
      sKeys.put(31, "medicalGroup");
      sKeys.put(32, "medicareStatus");
      sKeys.put(33, "model");
      sKeys.put(34, "myOffice");
      sKeys.put(35, "ncqaItem");
      sKeys.put(36, "nonPcpCareTeamMemberItem");
      sKeys.put(37, "patientAge");
      sKeys.put(38, "patientGender");
      sKeys.put(39, "popularSearchContent");
      sKeys.put(40, "profileItemState");
      sKeys.put(41, "providerInfo");
      sKeys.put(42, "proxy");
      sKeys.put(43, "proxyMemberItem");
      sKeys.put(44, "proxyPicker");
      sKeys.put(45, "region");
      sKeys.put(46, "sectionItem");
      sKeys.put(47, "showCancel");
      sKeys.put(48, "showMoreItem");
      sKeys.put(49, "slotErrorState");
      sKeys.put(50, "slotViewModel");
      sKeys.put(51, "state");
      sKeys.put(52, "switchDoctorViewModel");
      sKeys.put(53, "trainingnItem");
      sKeys.put(54, "trainings");
      sKeys.put(55, "viewModel");
      sKeys.put(56, "viewState");
      sKeys.put(57, "viewmodel");
    }
  }

  // Reverse of the layout table: it maps each root tag string to its R.layout id for getLayoutId.
  // Its 17 keys are the same tags the switch in getDataBinder accepts, so the two must be kept in
  // step.
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_gmw_health_needs_0", R.layout.activity_gmw_health_needs);
      sKeys.put("layout/activity_gmw_hub_profile_setup_0", R.layout.activity_gmw_hub_profile_setup);
      sKeys.put("layout/activity_gmw_pcd_0", R.layout.activity_gmw_pcd);
      sKeys.put("layout/activity_gmw_profile_setup_0", R.layout.activity_gmw_profile_setup);
      sKeys.put("layout/activity_health_needs_0", R.layout.activity_health_needs);
      sKeys.put("layout/fragement_gmw_reviewmember_id_0", R.layout.fragement_gmw_reviewmember_id);
      sKeys.put("layout/fragement_gmw_schedule_appointment_0", R.layout.fragement_gmw_schedule_appointment);
      sKeys.put("layout/fragment_gmw_benefit_summary_0", R.layout.fragment_gmw_benefit_summary);
      sKeys.put("layout/fragment_gmw_contact_info_0", R.layout.fragment_gmw_contact_info);
      sKeys.put("layout/fragment_gmw_primary_care_doctor_0", R.layout.fragment_gmw_primary_care_doctor);
      sKeys.put("layout/fragment_gmw_rx_transfer_0", R.layout.fragment_gmw_rx_transfer);
      sKeys.put("layout/fragment_survey_bottom_sheet_0", R.layout.fragment_survey_bottom_sheet);
      sKeys.put("layout/include_gmw_auto_empaneled_pcp_0", R.layout.include_gmw_auto_empaneled_pcp);
      sKeys.put("layout/item_gmw_profile_0", R.layout.item_gmw_profile);
      sKeys.put("layout/item_health_needs_0", R.layout.item_health_needs);
      sKeys.put("layout/layout_health_gmw_0", R.layout.layout_health_gmw);
      sKeys.put("layout/layout_quesstionaire_gmw_0", R.layout.layout_quesstionaire_gmw);
    }
  }
}
