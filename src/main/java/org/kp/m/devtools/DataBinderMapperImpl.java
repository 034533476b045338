/*
 * Turns inflated dev-tools layouts into their binding objects and answers the reverse lookups the
 * data binding library asks of each module. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 20. The single-view getDataBinder then
 * checks the root view's tag against the one string accepted for that layout and either builds the
 * matching binding class or throws. getLayoutId works the other way, from a tag string to the
 * layout id, and convertBrIdToString names binding variables.
 */
package org.kp.m.devtools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.devtools.databinding.ActivityAllDevToolsBindingImpl;
import org.kp.m.devtools.databinding.ActivityApiLogBindingImpl;
import org.kp.m.devtools.databinding.ItemAllLogsBindingImpl;
import org.kp.m.devtools.databinding.ItemApiLogBindingImpl;
import org.kp.m.devtools.databinding.ApiLogDetailBindingImpl;
import org.kp.m.devtools.databinding.AppFlowItemBindingImpl;
import org.kp.m.devtools.databinding.AppFlowListBindingImpl;
import org.kp.m.devtools.databinding.CrashLogItemBindingImpl;
import org.kp.m.devtools.databinding.DeviceLogFragmentBinding;
import org.kp.m.devtools.databinding.AllToolsItemBinding2;
import org.kp.m.devtools.databinding.FeatureFlagTogglesFragmentBinding;
import org.kp.m.devtools.databinding.DeviceLogEntryBinding;
import org.kp.m.devtools.databinding.LogsActivityBindingImpl;
import org.kp.m.devtools.databinding.FeatureFlagToggleItemBindingImpl;
import org.kp.m.devtools.databinding.DevToolsConfigBindingImpl;
import org.kp.m.devtools.databinding.TakeoverDateBindingImpl;
import org.kp.m.devtools.databinding.ActivityWayfindingConfigBindingImpl;
import org.kp.m.devtools.databinding.ActivityWebToolsBindingImpl;
import org.kp.m.devtools.databinding.ApiLogFilterBindingImpl;
import org.kp.m.devtools.databinding.DeviceLogFilterBottomSheetBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not registered here. Each value from 1 to 20 is used by exactly one layout
   * below and by one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYALLDEVTOOLS = 1;

  private static final int LAYOUT_ACTIVITYAPILOG = 2;

  /**
   * Named after the layout activity_api_log_details, but its case builds ApiLogDetailBindingImpl;
   * constant, layout and binding class names need not line up.
   */
  private static final int LAYOUT_ACTIVITYAPILOGDETAILS = 3;

  private static final int LAYOUT_ACTIVITYAPPFLOWSCRIPTS = 4;

  private static final int LAYOUT_ACTIVITYDEVICELOG = 5;

  private static final int LAYOUT_ACTIVITYFEATUREFLAGTOGGLE = 6;

  private static final int LAYOUT_ACTIVITYLOGS = 7;

  /**
   * Used for the layout activity_session_timeout, whose binding class is
   * DevToolsConfigBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSESSIONTIMEOUT = 8;

  private static final int LAYOUT_ACTIVITYTAKEOVERDATE = 9;

  private static final int LAYOUT_ACTIVITYWAYFINDINGCONFIG = 10;

  private static final int LAYOUT_ACTIVITYWEBTOOLS = 11;

  private static final int LAYOUT_DIALOGAPIFILTERBOTTOMSHEET = 12;

  private static final int LAYOUT_DIALOGDEVICELOGFILTERBOTTOMSHEET = 13;

  private static final int LAYOUT_ITEMALLLOGS = 14;

  private static final int LAYOUT_ITEMAPILOG = 15;

  private static final int LAYOUT_ITEMAPPFLOW = 16;

  private static final int LAYOUT_ITEMCRASHLOG = 17;

  private static final int LAYOUT_ITEMDEVTOOL = 18;

  private static final int LAYOUT_ITEMDEVICELOG = 19;

  /**
   * Highest local number. A new layout needs a new constant, a put in both lookup tables and a
   * switch case; without the put or the case, getDataBinder returns null for it.
   */
  private static final int LAYOUT_ITEMFEATUREFLAGTOGGLE = 20;

  /**
   * Keyed by R.layout resource ids and valued by the local numbers above; the initial capacity of
   * 20 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once when the class is initialized, so the table is filled before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_dev_tools, LAYOUT_ACTIVITYALLDEVTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_api_log, LAYOUT_ACTIVITYAPILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_api_log_details, LAYOUT_ACTIVITYAPILOGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appflow_scripts, LAYOUT_ACTIVITYAPPFLOWSCRIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_log, LAYOUT_ACTIVITYDEVICELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_flag_toggle, LAYOUT_ACTIVITYFEATUREFLAGTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logs, LAYOUT_ACTIVITYLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_timeout, LAYOUT_ACTIVITYSESSIONTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_takeover_date, LAYOUT_ACTIVITYTAKEOVERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wayfinding_config, LAYOUT_ACTIVITYWAYFINDINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_tools, LAYOUT_ACTIVITYWEBTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_api_filter_bottom_sheet, LAYOUT_DIALOGAPIFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_log_filter_bottom_sheet, LAYOUT_DIALOGDEVICELOGFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_logs, LAYOUT_ITEMALLLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_api_log, LAYOUT_ITEMAPILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crash_log, LAYOUT_ITEMCRASHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dev_tool, LAYOUT_ITEMDEVTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log, LAYOUT_ITEMDEVICELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_flag_toggle, LAYOUT_ITEMFEATUREFLAGTOGGLE);
  }

  /**
   * Builds the binding for a single inflated root view. For example, a layoutId of
   * R.layout.item_api_log maps to 15, and a root tag of layout/item_api_log_0 then yields an
   * ItemApiLogBindingImpl. Any other non-null tag throws IllegalArgumentException, and the message
   * names the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id this module did not register reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside this module skip the tag check entirely and fall through to the null at the
    // end.
    if(localizedLayoutId > 0) {
      // The tag is compared with String equals, so a tag of another type, or a string spelled
      // differently, never matches and throws in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is rejected with an unchecked RuntimeException
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and then either returns a new binding or throws,
      // so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLDEVTOOLS: {
          // Calling equals on the literal means the test itself cannot dereference null. The
          // accepted string must match this layout's key in InnerLayoutIdLookup.
          if ("layout/activity_all_dev_tools_0".equals(tag)) {
            return new ActivityAllDevToolsBindingImpl(component, view);
          }
          // Reached when the tag is any value other than the accepted string; the message includes
          // the received tag.
          throw new IllegalArgumentException("The tag for activity_all_dev_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPILOG: {
          if ("layout/activity_api_log_0".equals(tag)) {
            return new ActivityApiLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_api_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPILOGDETAILS: {
          if ("layout/activity_api_log_details_0".equals(tag)) {
            return new ApiLogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_api_log_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPFLOWSCRIPTS: {
          if ("layout/activity_appflow_scripts_0".equals(tag)) {
            return new AppFlowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appflow_scripts is invalid. Received: " + tag);
        }
        // activity_device_log is bound by DeviceLogFragmentBinding, a class without the Impl
        // suffix that most other cases use.
        case  LAYOUT_ACTIVITYDEVICELOG: {
          if ("layout/activity_device_log_0".equals(tag)) {
            return new DeviceLogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEATUREFLAGTOGGLE: {
          if ("layout/activity_feature_flag_toggle_0".equals(tag)) {
            return new FeatureFlagTogglesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_flag_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGS: {
          if ("layout/activity_logs_0".equals(tag)) {
            return new LogsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONTIMEOUT: {
          if ("layout/activity_session_timeout_0".equals(tag)) {
            return new DevToolsConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOVERDATE: {
          if ("layout/activity_takeover_date_0".equals(tag)) {
            return new TakeoverDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_takeover_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAYFINDINGCONFIG: {
          if ("layout/activity_wayfinding_config_0".equals(tag)) {
            return new ActivityWayfindingConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wayfinding_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBTOOLS: {
          if ("layout/activity_web_tools_0".equals(tag)) {
            return new ActivityWebToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPIFILTERBOTTOMSHEET: {
          if ("layout/dialog_api_filter_bottom_sheet_0".equals(tag)) {
            return new ApiLogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_api_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICELOGFILTERBOTTOMSHEET: {
          if ("layout/dialog_device_log_filter_bottom_sheet_0".equals(tag)) {
            return new DeviceLogFilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_log_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLLOGS: {
          if ("layout/item_all_logs_0".equals(tag)) {
            return new ItemAllLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPILOG: {
          if ("layout/item_api_log_0".equals(tag)) {
            return new ItemApiLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_api_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new AppFlowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRASHLOG: {
          if ("layout/item_crash_log_0".equals(tag)) {
            return new CrashLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crash_log is invalid. Received: " + tag);
        }
        // Local number 18 builds AllToolsItemBinding2. As in several cases here, the class is not
        // named after its layout, so trace a binding through this switch rather than by the layout
        // name.
        case  LAYOUT_ITEMDEVTOOL: {
          if ("layout/item_dev_tool_0".equals(tag)) {
            return new AllToolsItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELOG: {
          if ("layout/item_device_log_0".equals(tag)) {
            return new DeviceLogEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREFLAGTOGGLE: {
          if ("layout/item_feature_flag_toggle_0".equals(tag)) {
            return new FeatureFlagToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_flag_toggle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, since every local number from 1 to 20 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Returns null on every path. For a layout of this module, it first requires views[0] to carry a
   * tag and throws RuntimeException if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A missing or empty array ends here, before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag test in getDataBinder. For example, layout/item_dev_tool_0 gives
   * R.layout.item_dev_tool, which INTERNAL_LAYOUT_ID_LOOKUP maps to 18. A null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is null-checked before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id from 0 to 7, or null, the SparseArray default, for any
   * other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on each call, holding twelve entries in the order
   * added; the capacity of 12 matches that count. The data binding library consults these for
   * layouts and ids this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.mobile.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.app.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.mdk.kpmario.library.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  // Binding resource ids mapped to their variable names
  public abstract static class InnerBrLookup {
    /**
     * Capacity 8 equals the eight names put below. Keys run from 0 to 7 with the names in sorted
     * order, and key 0 holds _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids are per mapper: viewModel is 7 here but 4 in the dataprovider mapper, so an id must be
      // resolved against the mapper that issued it.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
      sKeys.put(3, "itemState");
      sKeys.put(4, "listener");
      sKeys.put(5, "logsViewModel");
      sKeys.put(6, "state");
      sKeys.put(7, "viewModel");
    }
  }

  // Layout tags mapped to layout resource ids
  public abstract static class InnerLayoutIdLookup {
    /**
     * Holds the twenty accepted tags, each the exact string getDataBinder compares against for its
     * layout. A tag changed here must also be changed in the matching switch case, or getLayoutId
     * and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each tag has the form layout/ followed by the layout name and _0. The value is that
      // layout's R.layout id, the same key used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_all_dev_tools_0", R.layout.activity_all_dev_tools);
      sKeys.put("layout/activity_api_log_0", R.layout.activity_api_log);
      sKeys.put("layout/activity_api_log_details_0", R.layout.activity_api_log_details);
      sKeys.put("layout/activity_appflow_scripts_0", R.layout.activity_appflow_scripts);
      sKeys.put("layout/activity_device_log_0", R.layout.activity_device_log);
      sKeys.put("layout/activity_feature_flag_toggle_0", R.layout.activity_feature_flag_toggle);
      sKeys.put("layout/activity_logs_0", R.layout.activity_logs);
      sKeys.put("layout/activity_session_timeout_0", R.layout.activity_session_timeout);
      sKeys.put("layout/activity_takeover_date_0", R.layout.activity_takeover_date);
      sKeys.put("layout/activity_wayfinding_config_0", R.layout.activity_wayfinding_config);
      sKeys.put("layout/activity_web_tools_0", R.layout.activity_web_tools);
      sKeys.put("layout/dialog_api_filter_bottom_sheet_0", R.layout.dialog_api_filter_bottom_sheet);
      sKeys.put("layout/dialog_device_log_filter_bottom_sheet_0", R.layout.dialog_device_log_filter_bottom_sheet);
      sKeys.put("layout/item_all_logs_0", R.layout.item_all_logs);
      sKeys.put("layout/item_api_log_0", R.layout.item_api_log);
      sKeys.put("layout/item_app_flow_0", R.layout.item_app_flow);
      sKeys.put("layout/item_crash_log_0", R.layout.item_crash_log);
      sKeys.put("layout/item_dev_tool_0", R.layout.item_dev_tool);
      sKeys.put("layout/item_device_log_0", R.layout.item_device_log);
      sKeys.put("layout/item_feature_flag_toggle_0", R.layout.item_feature_flag_toggle);
    }
  }
}
