/*
 * Turns layout resource ids into view binding objects for this module's layouts, and answers the
 * reverse lookups that data binding asks a module mapper for. A layout resource id is first
 * reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a
 * switch case. The case checks the root view's tag against one expected string and then builds the
 * matching binding class. LayoutTagMap turns those same tag strings back into resource ids, and
 * BrIdNameMap turns binding variable ids into their names. collectDependencies lists the mappers
 * of other modules that are consulted next to this one. The three tables and the switch are filled
 * at class load and are never changed afterwards.
 */
package org.kp.m.medicalrecords;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.mmr.databinding.ActivityImmunizationListBindingImpl;
import org.kp.mmr.databinding.ActivityRomiItemsBindingImpl;
import org.kp.mmr.databinding.DeprecatedDownloadBindingImpl;
import org.kp.mmr.databinding.FrameContainerBindingImpl;
import org.kp.mmr.databinding.HealthCareRemindersRowBindingImpl;
import org.kp.mmr.databinding.HealthConditionItemBindingImpl;
import org.kp.mmr.databinding.ImmunizationEmptyLoadBinding;
import org.kp.mmr.databinding.ImmunizationListItemBinding;
import org.kp.mmr.databinding.ImmunizationLoadingBinding;
import org.kp.mmr.databinding.ItemMedicalInformationRequestBindingImpl;
import org.kp.mmr.databinding.ItemMmrAllergyRowBindingImpl;
import org.kp.mmr.databinding.ItemMmrDetailsErrorBindingImpl;
import org.kp.mmr.databinding.DividerBinding;
import org.kp.mmr.databinding.ItemMychartMedicalRecordHeaderBindingImpl;
import org.kp.mmr.databinding.ItemRomiInfoBindingImpl;
import org.kp.mmr.databinding.ItemTextBindingImpl;
import org.kp.mmr.databinding.HealthInfoCard;
import org.kp.mmr.databinding.LoadingBinding;
import org.kp.mmr.databinding.MedicalRecordDeniedEntitlementBindingImpl;
import org.kp.mmr.databinding.MedicalRecordInfoItemBindingImpl;
import org.kp.mmr.databinding.MedicalRecordItemsListBindingImpl;
import org.kp.mmr.databinding.MedicalRecordProxyListBindingImpl;
import org.kp.mmr.databinding.MedicalRecordSectionHeaderBindingImpl;
import org.kp.mmr.databinding.MmrListBindingImpl;
import org.kp.mmr.databinding.MmrItemEmptyBindingImpl;
import org.kp.mmr.databinding.MmrLoadingItemBindingImpl;
import org.kp.mmr.databinding.ProxyItemBindingImpl;
import org.kp.mmr.databinding.PviItemsBindingImpl;
import org.kp.mmr.databinding.RomiItemBinding;
import org.kp.mmr.databinding.RomiLoadingBindingImpl;
import org.kp.mmr.databinding.RomiSectionItemBindingImpl;
import org.kp.mmr.databinding.SubheaderBindingImpl;
import org.kp.mmr.databinding.SubscriberProxyItemBindingImpl;
import org.kp.mmr.databinding.ThreeTierChoiceItemCardBinding;
import org.kp.mmr.databinding.VaccinationRecordActionsBinding;
import org.kp.mmr.databinding.VaccinationRecordBindingImpl;
import org.kp.mmr.databinding.VaccinationRecordDetailsBindingImpl;
import org.kp.mmr.databinding.VaccinationRecordErrorItemBindingImpl;
import org.kp.mmr.databinding.VaccinationRecordHeaderBinding;

/**
 * Each instance holds no state of its own, because every table it reads is static. To add a
 * layout, a maintainer must give it a new local constant, a lookup entry, a switch case with its
 * tag string, and a LayoutTagMap entry. If any one of these is left out, the layout is either
 * skipped by this mapper or makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run densely from 1 to 39, one for each layout. None of them may be 0,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYIMMUNIZATION = 1;

  private static final int LAYOUT_ACTIVITYMEDICALRECORDPROXYLIST = 2;

  private static final int LAYOUT_ACTIVITYMMRITEMS = 3;

  private static final int LAYOUT_ACTIVITYPASTVISITPROXYPICKER = 4;

  private static final int LAYOUT_ACTIVITYROMIITEMS = 5;

  private static final int LAYOUT_ACTIVITYVACCINATIONRECORD = 6;

  private static final int LAYOUT_FRAGMENTMEDICALRECORDITEMSLIST = 7;

  private static final int LAYOUT_FRAGMENTMEDICALRECORDPROXYLIST = 8;

  private static final int LAYOUT_FRAGMENTPRIVACYSHEET = 9;

  private static final int LAYOUT_ITEMEMPTYIMMUNIZATIONITEM = 10;

  private static final int LAYOUT_ITEMEMPTYMMRITEM = 11;

  private static final int LAYOUT_ITEMIMMUNIZATIONITEM = 12;

  private static final int LAYOUT_ITEMIMMUNIZATIONLOADING = 13;

  private static final int LAYOUT_ITEMMEDICALINFORMATIONREQUEST = 14;

  private static final int LAYOUT_ITEMMMRALLERGRYROW = 15;

  private static final int LAYOUT_ITEMMMRDENIEDENTITLEMENT = 16;

  private static final int LAYOUT_ITEMMMRDEPRECATED = 17;

  private static final int LAYOUT_ITEMMMRDETAILSERROR = 18;

  private static final int LAYOUT_ITEMMMRHEALTHCAREREMINDERSROW = 19;

  private static final int LAYOUT_ITEMMMRHEALTHCONDITIONROW = 20;

  private static final int LAYOUT_ITEMMMRLOADING = 21;

  private static final int LAYOUT_ITEMMMRLOADINGSTATE = 22;

  private static final int LAYOUT_ITEMMYMEDICALRECORDINFO = 23;

  private static final int LAYOUT_ITEMMYMEDICALRECORDSECTIONHEADER = 24;

  private static final int LAYOUT_ITEMMYCHARTDIVIDER = 25;

  private static final int LAYOUT_ITEMMYCHARTMEDICALRECORDDETAILS = 26;

  private static final int LAYOUT_ITEMMYCHARTMEDICALRECORDHEADER = 27;

  private static final int LAYOUT_ITEMPVIPROXY = 28;

  private static final int LAYOUT_ITEMPVIPROXYSUBHEADER = 29;

  private static final int LAYOUT_ITEMRESTRICTEDHEADER = 30;

  private static final int LAYOUT_ITEMROMIINFO = 31;

  private static final int LAYOUT_ITEMROMILOADING = 32;

  private static final int LAYOUT_ITEMROMISECTIONHEADER = 33;

  private static final int LAYOUT_ITEMSUBSCRIBERPROXY = 34;

  private static final int LAYOUT_ITEMTHREETIERCHOICEPLAN = 35;

  private static final int LAYOUT_ITEMVACCINATIONERROR = 36;

  private static final int LAYOUT_ITEMVACCINATIONRECORDDETAILS = 37;

  private static final int LAYOUT_ITEMVACCINATIONRECORDLOADING = 38;

  private static final int LAYOUT_ITEMVACCINATIONUSERDETAIL = 39;

  /**
   * The keys are R.layout resource ids and the values are the local numbers above. The capacity of
   * 39 equals the number of entries put in the static block below. The field is public and
   * mutable, so any caller that writes to it changes the answers getDataBinder gives.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The static block runs once, when the class is first used, before any getDataBinder call can
    // read the table. The order of the puts does not matter, because each key is a distinct
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_immunization, LAYOUT_ACTIVITYIMMUNIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_record_proxy_list, LAYOUT_ACTIVITYMEDICALRECORDPROXYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmr_items, LAYOUT_ACTIVITYMMRITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_past_visit_proxy_picker, LAYOUT_ACTIVITYPASTVISITPROXYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_romi_items, LAYOUT_ACTIVITYROMIITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccination_record, LAYOUT_ACTIVITYVACCINATIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_record_items_list, LAYOUT_FRAGMENTMEDICALRECORDITEMSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_record_proxy_list, LAYOUT_FRAGMENTMEDICALRECORDPROXYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_sheet, LAYOUT_FRAGMENTPRIVACYSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_immunization_item, LAYOUT_ITEMEMPTYIMMUNIZATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_mmr_item, LAYOUT_ITEMEMPTYMMRITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_immunization_item, LAYOUT_ITEMIMMUNIZATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_immunization_loading, LAYOUT_ITEMIMMUNIZATIONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_information_request, LAYOUT_ITEMMEDICALINFORMATIONREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_allergry_row, LAYOUT_ITEMMMRALLERGRYROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_denied_entitlement, LAYOUT_ITEMMMRDENIEDENTITLEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_deprecated, LAYOUT_ITEMMMRDEPRECATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_details_error, LAYOUT_ITEMMMRDETAILSERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_health_care_reminders_row, LAYOUT_ITEMMMRHEALTHCAREREMINDERSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_health_condition_row, LAYOUT_ITEMMMRHEALTHCONDITIONROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_loading, LAYOUT_ITEMMMRLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mmr_loading_state, LAYOUT_ITEMMMRLOADINGSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_medical_record_info, LAYOUT_ITEMMYMEDICALRECORDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_medical_record_section_header, LAYOUT_ITEMMYMEDICALRECORDSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mychart_divider, LAYOUT_ITEMMYCHARTDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mychart_medical_record_details, LAYOUT_ITEMMYCHARTMEDICALRECORDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mychart_medical_record_header, LAYOUT_ITEMMYCHARTMEDICALRECORDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvi_proxy, LAYOUT_ITEMPVIPROXY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pvi_proxy_subheader, LAYOUT_ITEMPVIPROXYSUBHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_header, LAYOUT_ITEMRESTRICTEDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_romi_info, LAYOUT_ITEMROMIINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_romi_loading, LAYOUT_ITEMROMILOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_romi_section_header, LAYOUT_ITEMROMISECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscriber_proxy, LAYOUT_ITEMSUBSCRIBERPROXY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_tier_choice_plan, LAYOUT_ITEMTHREETIERCHOICEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccination_error, LAYOUT_ITEMVACCINATIONERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccination_record_details, LAYOUT_ITEMVACCINATIONRECORDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccination_record_loading, LAYOUT_ITEMVACCINATIONRECORDLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccination_user_detail, LAYOUT_ITEMVACCINATIONUSERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that belongs to another module is missing from the table and maps to 0. In that
    // case the method skips all tag checks and returns null at the end, which leaves the layout to
    // the other mappers in the data binding chain.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's layouts. An
      // untagged view from some other module therefore never reaches this throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the local numbers 1 to 39 has its own case, and every case either returns a
      // binding or throws. The switch therefore never falls through to the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMMUNIZATION: {
          // The match is an exact string comparison on the "layout/<name>_0" form. For example, a
          // view inflated from activity_immunization whose tag reads "layout/item_mmr_loading_0"
          // fails this test and goes to the IllegalArgumentException, whose message includes the
          // tag it received.
          if("layout/activity_immunization_0".equals(tag)) {
            return new ActivityImmunizationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_immunization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALRECORDPROXYLIST: {
          if("layout/activity_medical_record_proxy_list_0".equals(tag)) {
            // The binding built for a layout need not carry a name derived from that layout.
            // Callers that cast the result must use the exact class built in the case for their
            // layout.
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_record_proxy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMMRITEMS: {
          if("layout/activity_mmr_items_0".equals(tag)) {
            return new MmrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mmr_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASTVISITPROXYPICKER: {
          if("layout/activity_past_visit_proxy_picker_0".equals(tag)) {
            return new PviItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_past_visit_proxy_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROMIITEMS: {
          if("layout/activity_romi_items_0".equals(tag)) {
            return new ActivityRomiItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_romi_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACCINATIONRECORD: {
          if("layout/activity_vaccination_record_0".equals(tag)) {
            return new VaccinationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccination_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICALRECORDITEMSLIST: {
          if("layout/fragment_medical_record_items_list_0".equals(tag)) {
            return new MedicalRecordItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_record_items_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICALRECORDPROXYLIST: {
          if("layout/fragment_medical_record_proxy_list_0".equals(tag)) {
            return new MedicalRecordProxyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_record_proxy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYSHEET: {
          if("layout/fragment_privacy_sheet_0".equals(tag)) {
            // This case builds VaccinationRecordActionsBinding for fragment_privacy_sheet. The
            // class is named after neither the layout nor the constant, so callers must cast to
            // this class.
            return new VaccinationRecordActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYIMMUNIZATIONITEM: {
          if("layout/item_empty_immunization_item_0".equals(tag)) {
            return new ImmunizationEmptyLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_immunization_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYMMRITEM: {
          if("layout/item_empty_mmr_item_0".equals(tag)) {
            return new MmrItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_mmr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMMUNIZATIONITEM: {
          if("layout/item_immunization_item_0".equals(tag)) {
            return new ImmunizationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_immunization_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMMUNIZATIONLOADING: {
          if("layout/item_immunization_loading_0".equals(tag)) {
            return new ImmunizationLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_immunization_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDICALINFORMATIONREQUEST: {
          if("layout/item_medical_information_request_0".equals(tag)) {
            return new ItemMedicalInformationRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medical_information_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRALLERGRYROW: {
          // The layout name and its tag are spelled "allergry", while the binding class is spelled
          // "Allergy". The tag string must keep the layout's own spelling, or the comparison
          // fails.
          if("layout/item_mmr_allergry_row_0".equals(tag)) {
            return new ItemMmrAllergyRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_allergry_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRDENIEDENTITLEMENT: {
          if("layout/item_mmr_denied_entitlement_0".equals(tag)) {
            return new MedicalRecordDeniedEntitlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_denied_entitlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRDEPRECATED: {
          if("layout/item_mmr_deprecated_0".equals(tag)) {
            return new DeprecatedDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_deprecated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRDETAILSERROR: {
          if("layout/item_mmr_details_error_0".equals(tag)) {
            return new ItemMmrDetailsErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_details_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRHEALTHCAREREMINDERSROW: {
          if("layout/item_mmr_health_care_reminders_row_0".equals(tag)) {
            return new HealthCareRemindersRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_health_care_reminders_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRHEALTHCONDITIONROW: {
          if("layout/item_mmr_health_condition_row_0".equals(tag)) {
            return new HealthConditionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_health_condition_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRLOADING: {
          if("layout/item_mmr_loading_0".equals(tag)) {
            return new MmrLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMMRLOADINGSTATE: {
          if("layout/item_mmr_loading_state_0".equals(tag)) {
            // Two loading layouts exist, item_mmr_loading and item_mmr_loading_state. Each has its
            // own local number, tag and binding class, so mixing up their tags throws even though
            // the names look alike.
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mmr_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMEDICALRECORDINFO: {
          if("layout/item_my_medical_record_info_0".equals(tag)) {
            return new MedicalRecordInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_medical_record_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMEDICALRECORDSECTIONHEADER: {
          if("layout/item_my_medical_record_section_header_0".equals(tag)) {
            return new MedicalRecordSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_medical_record_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARTDIVIDER: {
          if("layout/item_mychart_divider_0".equals(tag)) {
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mychart_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARTMEDICALRECORDDETAILS: {
          if("layout/item_mychart_medical_record_details_0".equals(tag)) {
            // For item_mychart_medical_record_details, this case builds RomiItemBinding.
            return new RomiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mychart_medical_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARTMEDICALRECORDHEADER: {
          if("layout/item_mychart_medical_record_header_0".equals(tag)) {
            return new ItemMychartMedicalRecordHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mychart_medical_record_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPVIPROXY: {
          if("layout/item_pvi_proxy_0".equals(tag)) {
            return new ProxyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pvi_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPVIPROXYSUBHEADER: {
          if("layout/item_pvi_proxy_subheader_0".equals(tag)) {
            return new SubheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pvi_proxy_subheader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTRICTEDHEADER: {
          if("layout/item_restricted_header_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restricted_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROMIINFO: {
          if("layout/item_romi_info_0".equals(tag)) {
            return new ItemRomiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_romi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROMILOADING: {
          if("layout/item_romi_loading_0".equals(tag)) {
            return new RomiLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_romi_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROMISECTIONHEADER: {
          if("layout/item_romi_section_header_0".equals(tag)) {
            return new RomiSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_romi_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBERPROXY: {
          if("layout/item_subscriber_proxy_0".equals(tag)) {
            return new SubscriberProxyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscriber_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREETIERCHOICEPLAN: {
          if("layout/item_three_tier_choice_plan_0".equals(tag)) {
            return new ThreeTierChoiceItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_tier_choice_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACCINATIONERROR: {
          if("layout/item_vaccination_error_0".equals(tag)) {
            return new VaccinationRecordErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vaccination_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACCINATIONRECORDDETAILS: {
          if("layout/item_vaccination_record_details_0".equals(tag)) {
            return new VaccinationRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vaccination_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACCINATIONRECORDLOADING: {
          if("layout/item_vaccination_record_loading_0".equals(tag)) {
            // For item_vaccination_record_loading, this case builds HealthInfoCard. The class is
            // named after neither the layout nor the constant.
            return new HealthInfoCard(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vaccination_record_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACCINATIONUSERDETAIL: {
          if("layout/item_vaccination_user_detail_0".equals(tag)) {
            return new VaccinationRecordHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vaccination_user_detail is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, which means the resource id belongs to no
    // layout of this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Without this check, views[0] below
    // would throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only to be sure it is not null. The tags of the
      // other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every array input, the method ends here with null. The only effect a known layout has is
    // the tag check above, which throws when the first view's tag is null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The map holds only tags that end in "_0". For example, "layout/item_mmr_loading_0" gives
    // R.layout.item_mmr_loading, while "layout/item_mmr_loading_1" or any tag from another module
    // gives 0 through the null branch.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The names cover ids 0 to 34 only. SparseArray.get returns null for any other id, and that
    // null is passed straight to the caller without a default.
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 matches the 16 mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Every call builds new mapper instances instead of reusing cached ones. The list holds the
    // base adapters mapper followed by the mappers of the other modules this module is built
    // against.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * This class is abstract and only holds a static table, so it is never instantiated. Its table
   * is filled once, when the class is first used.
   */
  public abstract static class BrIdNameMap {
    /**
     * The ids are dense, from 0 to 34, and the capacity of 35 equals that count.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(35);

    static {
      // Id 0 is the catch-all name "_all", not a variable declared in any layout.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "activity");
      brIdNames.put(2, "clickHandler");
      brIdNames.put(3, "clickListener");
      brIdNames.put(4, "deprecatedModel");
      brIdNames.put(5, "emptyUiModel");
      brIdNames.put(6, "immunizationUiModel");
      brIdNames.put(7, "immunizationViewModel");
      brIdNames.put(8, "itemState");
      brIdNames.put(9, "medicalRecordDeniedEntitlementItemState");
      brIdNames.put(10, "medicalRecordErrorModel");
      brIdNames.put(11, "medicalRecordInfoItemState");
      brIdNames.put(12, "medicalRecordItemsListViewModel");
      brIdNames.put(13, "medicalRecordSectionItemState");
      brIdNames.put(14, "medicalRequestInfoItemState");
      brIdNames.put(15, "mmrItemsAllergyItemState");
      brIdNames.put(16, "mmrItemsEmptyItemState");
      brIdNames.put(17, "mmrItemsHealthCareRemindersItemState");
      brIdNames.put(18, "mmrItemsHealthConditionItemState");
      brIdNames.put(19, "mmrItemsViewModel");
      brIdNames.put(20, "model");
      brIdNames.put(21, "proxyItemModel");
      brIdNames.put(22, "pviViewModel");
      brIdNames.put(23, "romiInfoItemState");
      brIdNames.put(24, "romiItemsListViewModel");
      brIdNames.put(25, "romiSectionItemState");
      brIdNames.put(26, "state");
      brIdNames.put(27, "subheaderModel");
      brIdNames.put(28, "subscriberProxyModel");
      brIdNames.put(29, "threeTierItemState");
      brIdNames.put(30, "vaccinationRecordErrorItemState");
      brIdNames.put(31, "vaccinationRecordHeaderItemState");
      brIdNames.put(32, "vaccinationRecordInfoItemState");
      // "viewModel" and "viewmodel" are kept as two separate ids, 33 and 34, because variable
      // names are case-sensitive. Layouts that spell the variable differently bind through
      // different ids.
      brIdNames.put(33, "viewModel");
      brIdNames.put(34, "viewmodel");
    }
  }

  /**
   * This class is the reverse of the tag strings tested in getDataBinder. Every key here must
   * equal one of those strings exactly, and every value must be a key of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public abstract static class LayoutTagMap {
    /**
     * A HashMap with capacity 39 gets a table of 64 buckets. With the default load factor of 0.75,
     * the resize threshold is 48, so the 39 entries below fit without any rehash.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(39);

    static {
      // Each tag is the layout's name inside "layout/" and "_0". Renaming a layout file changes
      // the key here, the R.layout field and the string tested in getDataBinder all together.
      layoutIdByTag.put("layout/activity_immunization_0", R.layout.activity_immunization);
      layoutIdByTag.put("layout/activity_medical_record_proxy_list_0", R.layout.activity_medical_record_proxy_list);
      layoutIdByTag.put("layout/activity_mmr_items_0", R.layout.activity_mmr_items);
      layoutIdByTag.put("layout/activity_past_visit_proxy_picker_0", R.layout.activity_past_visit_proxy_picker);
      layoutIdByTag.put("layout/activity_romi_items_0", R.layout.activity_romi_items);
      layoutIdByTag.put("layout/activity_vaccination_record_0", R.layout.activity_vaccination_record);
      layoutIdByTag.put("layout/fragment_medical_record_items_list_0", R.layout.fragment_medical_record_items_list);
      layoutIdByTag.put("layout/fragment_medical_record_proxy_list_0", R.layout.fragment_medical_record_proxy_list);
      layoutIdByTag.put("layout/fragment_privacy_sheet_0", R.layout.fragment_privacy_sheet);
      layoutIdByTag.put("layout/item_empty_immunization_item_0", R.layout.item_empty_immunization_item);
      layoutIdByTag.put("layout/item_empty_mmr_item_0", R.layout.item_empty_mmr_item);
      layoutIdByTag.put("layout/item_immunization_item_0", R.layout.item_immunization_item);
      layoutIdByTag.put("layout/item_immunization_loading_0", R.layout.item_immunization_loading);
      layoutIdByTag.put("layout/item_medical_information_request_0", R.layout.item_medical_information_request);
      layoutIdByTag.put("layout/item_mmr_allergry_row_0", R.layout.item_mmr_allergry_row);
      layoutIdByTag.put("layout/item_mmr_denied_entitlement_0", R.layout.item_mmr_denied_entitlement);
      layoutIdByTag.put("layout/item_mmr_deprecated_0", R.layout.item_mmr_deprecated);
      layoutIdByTag.put("layout/item_mmr_details_error_0", R.layout.item_mmr_details_error);
      layoutIdByTag.put("layout/item_mmr_health_care_reminders_row_0", R.layout.item_mmr_health_care_reminders_row);
      layoutIdByTag.put("layout/item_mmr_health_condition_row_0", R.layout.item_mmr_health_condition_row);
      layoutIdByTag.put("layout/item_mmr_loading_0", R.layout.item_mmr_loading);
      layoutIdByTag.put("layout/item_mmr_loading_state_0", R.layout.item_mmr_loading_state);
      layoutIdByTag.put("layout/item_my_medical_record_info_0", R.layout.item_my_medical_record_info);
      layoutIdByTag.put("layout/item_my_medical_record_section_header_0", R.layout.item_my_medical_record_section_header);
      layoutIdByTag.put("layout/item_mychart_divider_0", R.layout.item_mychart_divider);
      layoutIdByTag.put("layout/item_mychart_medical_record_details_0", R.layout.item_mychart_medical_record_details);
      layoutIdByTag.put("layout/item_mychart_medical_record_header_0", R.layout.item_mychart_medical_record_header);
      layoutIdByTag.put("layout/item_pvi_proxy_0", R.layout.item_pvi_proxy);
      layoutIdByTag.put("layout/item_pvi_proxy_subheader_0", R.layout.item_pvi_proxy_subheader);
      // The tag follows the layout name, item_restricted_header, while the binding built for it in
      // getDataBinder is ItemTextBindingImpl. A lookup here only needs the layout name.
      layoutIdByTag.put("layout/item_restricted_header_0", R.layout.item_restricted_header);
      layoutIdByTag.put("layout/item_romi_info_0", R.layout.item_romi_info);
      layoutIdByTag.put("layout/item_romi_loading_0", R.layout.item_romi_loading);
      layoutIdByTag.put("layout/item_romi_section_header_0", R.layout.item_romi_section_header);
      layoutIdByTag.put("layout/item_subscriber_proxy_0", R.layout.item_subscriber_proxy);
      layoutIdByTag.put("layout/item_three_tier_choice_plan_0", R.layout.item_three_tier_choice_plan);
      layoutIdByTag.put("layout/item_vaccination_error_0", R.layout.item_vaccination_error);
      layoutIdByTag.put("layout/item_vaccination_record_details_0", R.layout.item_vaccination_record_details);
      layoutIdByTag.put("layout/item_vaccination_record_loading_0", R.layout.item_vaccination_record_loading);
      // This is the last of the 39 entries, matching the 39 entries of INTERNAL_LAYOUT_ID_LOOKUP
      // and the 39 cases of the switch.
      layoutIdByTag.put("layout/item_vaccination_user_detail_0", R.layout.item_vaccination_user_detail);
    }
  }
}
