/*
 * Maps layout resource ids and view tags to this module's binding classes, and lists the mappers
 * of other modules to consult as well. getDataBinder works in two steps: INTERNAL_LAYOUT_ID_LOOKUP
 * turns the resource id into a small local constant, then the switch on that constant checks the
 * root view's tag before it constructs the matching binding. getLayoutId runs the other way, from
 * tag string to resource id, through InnerLayoutIdLookup. convertBrIdToString turns a binding
 * variable id into its name through InnerBrLookup. All three tables are static and are filled once
 * in static initializers.
 */
package org.kp.m.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.login.databinding.CareAwayActivityBindingImpl;
import org.kp.m.login.databinding.ConstraintRootBindingImpl;
import org.kp.m.login.databinding.FragmentPemBindingImpl;
import org.kp.m.login.databinding.GmwButtonBinding;
import org.kp.m.login.databinding.ItemPemGmwBindingImpl;
import org.kp.m.login.databinding.ItemPemGmwHubBindingImpl;
import org.kp.m.login.databinding.ItemPemGreetingBindingImpl;
import org.kp.m.login.databinding.ItemPemHeaderBindingImpl;
import org.kp.m.login.databinding.ItemPemMedicalRecordBindingImpl;
import org.kp.m.login.databinding.ItemPemShimmerBindingImpl;
import org.kp.m.login.databinding.KillSwitchDeniedEntitlementItemBindingImpl;
import org.kp.m.login.databinding.MemberAccessBlockerBindingImpl;
import org.kp.m.login.databinding.ActivityPemBindingImpl;
import org.kp.m.login.databinding.CoverageItemBindingImpl;
import org.kp.m.login.databinding.ErrorBindingImpl;
import org.kp.m.login.databinding.ErrorViewBindingImpl;
import org.kp.m.login.databinding.FooterBindingImpl;
import org.kp.m.login.databinding.SubHeaderBinding;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * For a layout id this module does not know, this returns null rather than throwing, so the
   * mappers from collectDependencies can be tried next. For a known id, it builds a new binding on
   * every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no local constant is 0, so the test
    // below separates known layouts from unknown ones. For example, R.layout.item_pem_footer
    // yields 9.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every branch compares against it, and a
      // known layout whose root view has no tag fails here with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in _0. Any other tag throws
      // IllegalArgumentException with the received tag, so a view tagged for another layout is
      // never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAREAWAY: {
          if ("layout/activity_care_away_0".equals(tag)) {
            return new CareAwayActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_care_away is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERACCESSBLOCKER: {
          if ("layout/activity_member_access_blocker_0".equals(tag)) {
            return new MemberAccessBlockerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_access_blocker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEM: {
          if ("layout/activity_pem_0".equals(tag)) {
            return new ActivityPemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pem is invalid. Received: " + tag);
        }
        // The activity_pem_dashboard layout is bound with FragmentPemBindingImpl, so here the
        // binding class name does not follow the layout name.
        case  LAYOUT_ACTIVITYPEMDASHBOARD: {
          if ("layout/activity_pem_dashboard_0".equals(tag)) {
            return new FragmentPemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pem_dashboard is invalid. Received: " + tag);
        }
        // The item_pem_completed_gmw layout is bound with GmwButtonBinding, whose name does not
        // follow the layout name.
        case  LAYOUT_ITEMPEMCOMPLETEDGMW: {
          if ("layout/item_pem_completed_gmw_0".equals(tag)) {
            return new GmwButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_completed_gmw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMCOVERAGE: {
          if ("layout/item_pem_coverage_0".equals(tag)) {
            return new CoverageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_coverage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMERROR: {
          if ("layout/item_pem_error_0".equals(tag)) {
            return new ErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMERRORVIEW: {
          if ("layout/item_pem_error_view_0".equals(tag)) {
            return new ErrorViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMFOOTER: {
          if ("layout/item_pem_footer_0".equals(tag)) {
            return new FooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMGMW: {
          if ("layout/item_pem_gmw_0".equals(tag)) {
            return new ItemPemGmwBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_gmw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMGMWHUB: {
          if ("layout/item_pem_gmw_hub_0".equals(tag)) {
            return new ItemPemGmwHubBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_gmw_hub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMGREETING: {
          if ("layout/item_pem_greeting_0".equals(tag)) {
            return new ItemPemGreetingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_greeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMHEADER: {
          if ("layout/item_pem_header_0".equals(tag)) {
            return new ItemPemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMKILLSWITCHDENIEDENTITLEMENT: {
          if ("layout/item_pem_killswitch_denied_entitlement_0".equals(tag)) {
            return new KillSwitchDeniedEntitlementItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_killswitch_denied_entitlement is invalid. Received: " + tag);
        }
        // The item_pem_loading layout is bound with ConstraintRootBindingImpl, whose name does not
        // follow the layout name.
        case  LAYOUT_ITEMPEMLOADING: {
          if ("layout/item_pem_loading_0".equals(tag)) {
            return new ConstraintRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMMEDICALRECORD: {
          if ("layout/item_pem_medical_record_0".equals(tag)) {
            return new ItemPemMedicalRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_medical_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEMSHIMMER: {
          if ("layout/item_pem_shimmer_0".equals(tag)) {
            return new ItemPemShimmerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_shimmer is invalid. Received: " + tag);
        }
        // The item_pem_sub_header layout is bound with SubHeaderBinding, whose name does not
        // follow the layout name.
        case  LAYOUT_ITEMPEMSUBHEADER: {
          if ("layout/item_pem_sub_header_0".equals(tag)) {
            return new SubHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pem_sub_header is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the local id is not positive, because each of the 18 cases
    // above either returns or throws.
    return null;
  }

  /**
   * This variant handles several root views. No layout of this module has a case here, so every
   * call either returns null or throws because a tag is missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which ensures views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view variant, only a positive local id leads to the tag check. Even when
    // the first view has a tag, the method still returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag returns 0 without touching the map, and an unknown tag also returns 0, the same
   * value that marks an unknown layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so a missing key cannot cause a
    // NullPointerException. For example, layout/item_pem_header_0 returns
    // R.layout.item_pem_header.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids outside 0 to 68 are not in the SparseArray, which then returns null, so callers must allow
   * for a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds 20 mappers, from the data binding base adapters and other modules, for layouts and tags
   * this class does not know. The initial capacity equals that count, so the list never has to
   * grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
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
    result.add(new org.kp.m.gmw.DataBinderMapperImpl());
    result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.session.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.kpmario.library.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable ids 0 to 68 and their names, ordered by the character codes of the
   * names with _all at 0. Because of that ordering, viewModel comes before viewState and viewmodel
   * comes last. The capacity of 69 equals the number of entries.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(69);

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
      sKeys.put(16, "coverageItem");
      sKeys.put(17, "enterPriseBookingState");
      sKeys.put(18, "errorData");
      sKeys.put(19, "errorItem");
      sKeys.put(20, "featureNotAvailableSubText");
      sKeys.put(21, "gmwHealthNeedsViewState");
      sKeys.put(22, "gmwHubItem");
      sKeys.put(23, "gmwItem");
      sKeys.put(24, "gmwPcdViewState");
      sKeys.put(25, "gmwSurveyViewModel");
      sKeys.put(26, "gmwSurveyViewState");
      sKeys.put(27, "gmwTaskViewModel");
      sKeys.put(28, "gmwViewModel");
      sKeys.put(29, "greetingItem");
      sKeys.put(30, "groupName");
      sKeys.put(31, "headerItem");
      sKeys.put(32, "headerName");
      sKeys.put(33, "howCanweHelpState");
      sKeys.put(34, "itemState");
      sKeys.put(35, "killSwitchItem");
      sKeys.put(36, "licenseItem");
      sKeys.put(37, "locationItemState");
      sKeys.put(38, "medicalGroup");
      sKeys.put(39, "medicalRecordItem");
      sKeys.put(40, "medicareStatus");
      sKeys.put(41, "model");
      sKeys.put(42, "myOffice");
      sKeys.put(43, "ncqaItem");
      sKeys.put(44, "nonPcpCareTeamMemberItem");
      sKeys.put(45, "patientAge");
      sKeys.put(46, "patientGender");
      sKeys.put(47, "pemViewModel");
      sKeys.put(48, "popularSearchContent");
      sKeys.put(49, "profileItemState");
      sKeys.put(50, "providerInfo");
      sKeys.put(51, "proxy");
      sKeys.put(52, "proxyMemberItem");
      sKeys.put(53, "proxyPicker");
      sKeys.put(54, "region");
      sKeys.put(55, "sectionItem");
      sKeys.put(56, "shimmerItem");
      sKeys.put(57, "showCancel");
      sKeys.put(58, "showMoreItem");
      sKeys.put(59, "slotErrorState");
      sKeys.put(60, "slotViewModel");
      sKeys.put(61, "state");
      sKeys.put(62, "subHeader");
      sKeys.put(63, "switchDoctorViewModel");
      sKeys.put(64, "trainingnItem");
      sKeys.put(65, "trainings");
      sKeys.put(66, "viewModel");
      sKeys.put(67, "viewState");
      sKeys.put(68, "viewmodel");
    }
  }

  /**
   * The local constants start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a
   * missing key. Beyond that, they only need to be distinct and positive for the switch to work.
   */
  private static final int LAYOUT_ACTIVITYCAREAWAY = 1;

  private static final int LAYOUT_ACTIVITYMEMBERACCESSBLOCKER = 2;

  private static final int LAYOUT_ACTIVITYPEM = 3;

  private static final int LAYOUT_ACTIVITYPEMDASHBOARD = 4;

  private static final int LAYOUT_ITEMPEMCOMPLETEDGMW = 5;

  private static final int LAYOUT_ITEMPEMCOVERAGE = 6;

  private static final int LAYOUT_ITEMPEMERROR = 7;

  private static final int LAYOUT_ITEMPEMERRORVIEW = 8;

  private static final int LAYOUT_ITEMPEMFOOTER = 9;

  private static final int LAYOUT_ITEMPEMGMW = 10;

  private static final int LAYOUT_ITEMPEMGMWHUB = 11;

  private static final int LAYOUT_ITEMPEMGREETING = 12;

  private static final int LAYOUT_ITEMPEMHEADER = 13;

  private static final int LAYOUT_ITEMPEMKILLSWITCHDENIEDENTITLEMENT = 14;

  private static final int LAYOUT_ITEMPEMLOADING = 15;

  private static final int LAYOUT_ITEMPEMMEDICALRECORD = 16;

  private static final int LAYOUT_ITEMPEMSHIMMER = 17;

  private static final int LAYOUT_ITEMPEMSUBHEADER = 18;

  /**
   * The capacity of 18 matches the 18 entries put below. A layout that gets a case in the switch
   * also needs an entry here, or getDataBinder returns null for it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care_away, LAYOUT_ACTIVITYCAREAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_access_blocker, LAYOUT_ACTIVITYMEMBERACCESSBLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pem, LAYOUT_ACTIVITYPEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pem_dashboard, LAYOUT_ACTIVITYPEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_completed_gmw, LAYOUT_ITEMPEMCOMPLETEDGMW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_coverage, LAYOUT_ITEMPEMCOVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_error, LAYOUT_ITEMPEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_error_view, LAYOUT_ITEMPEMERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_footer, LAYOUT_ITEMPEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_gmw, LAYOUT_ITEMPEMGMW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_gmw_hub, LAYOUT_ITEMPEMGMWHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_greeting, LAYOUT_ITEMPEMGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_header, LAYOUT_ITEMPEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_killswitch_denied_entitlement, LAYOUT_ITEMPEMKILLSWITCHDENIEDENTITLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_loading, LAYOUT_ITEMPEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_medical_record, LAYOUT_ITEMPEMMEDICALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_shimmer, LAYOUT_ITEMPEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pem_sub_header, LAYOUT_ITEMPEMSUBHEADER);
  }

  /**
   * Works as the reverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping tag strings to resource ids for the
   * same 18 layouts. Each key is the exact tag that the switch accepts for that layout.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_care_away_0", R.layout.activity_care_away);
      sKeys.put("layout/activity_member_access_blocker_0", R.layout.activity_member_access_blocker);
      sKeys.put("layout/activity_pem_0", R.layout.activity_pem);
      sKeys.put("layout/activity_pem_dashboard_0", R.layout.activity_pem_dashboard);
      sKeys.put("layout/item_pem_completed_gmw_0", R.layout.item_pem_completed_gmw);
      sKeys.put("layout/item_pem_coverage_0", R.layout.item_pem_coverage);
      sKeys.put("layout/item_pem_error_0", R.layout.item_pem_error);
      sKeys.put("layout/item_pem_error_view_0", R.layout.item_pem_error_view);
      sKeys.put("layout/item_pem_footer_0", R.layout.item_pem_footer);
      sKeys.put("layout/item_pem_gmw_0", R.layout.item_pem_gmw);
      sKeys.put("layout/item_pem_gmw_hub_0", R.layout.item_pem_gmw_hub);
      sKeys.put("layout/item_pem_greeting_0", R.layout.item_pem_greeting);
      sKeys.put("layout/item_pem_header_0", R.layout.item_pem_header);
      sKeys.put("layout/item_pem_killswitch_denied_entitlement_0", R.layout.item_pem_killswitch_denied_entitlement);
      sKeys.put("layout/item_pem_loading_0", R.layout.item_pem_loading);
      sKeys.put("layout/item_pem_medical_record_0", R.layout.item_pem_medical_record);
      sKeys.put("layout/item_pem_shimmer_0", R.layout.item_pem_shimmer);
      sKeys.put("layout/item_pem_sub_header_0", R.layout.item_pem_sub_header);
    }
  }
}
