/*
 * Maps this module's data-binding layouts to their generated binding classes and back. layoutIds
 * turns an Android layout resource id into a local index from 1 to 7, and getDataBinder switches
 * on that index. It requires the root view's tag to equal the matching "layout/<name>_0" string
 * and then constructs the binding. getLayoutId goes from tag to resource id through
 * InnerLayoutIdLookup, convertBrIdToString names binding variable ids through InnerBrLookup, and
 * collectDependencies returns a new list of fourteen mappers from other modules. The three tables
 * are filled in static initializers when their classes load.
 */
package org.kp.m.sharedfeatures;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.sharedfeatures.databinding.ConstraintLayoutBinding;
import org.kp.m.sharedfeatures.databinding.DualChoiceBinding;
import org.kp.m.sharedfeatures.databinding.EmptyTextBinding;
import org.kp.m.sharedfeatures.databinding.PermissionBannerCustomViewBindingImpl;
import org.kp.m.sharedfeatures.databinding.ProxyGoButtonBinding;
import org.kp.m.sharedfeatures.databinding.ProxyItemBinding;
import org.kp.m.sharedfeatures.databinding.ProxyPickerActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYSHAREDPROXYPICKER = 1;

  private static final int LAYOUT_FRAGMENTDUALCHOICE = 2;

  private static final int LAYOUT_FRAGMENTPERMISSIONBANNER = 3;

  private static final int LAYOUT_INCLUDEEMPTYTEXTVIEW = 4;

  private static final int LAYOUT_INCLUDESHAREDPROXYGOBUTTON = 5;

  private static final int LAYOUT_ITEMSHAREPROXYPICKER = 6;

  private static final int LAYOUT_PERMISSIONBANNERCUSTOMVIEW = 7;

  // Maps layout resource ids to the local binding indices above
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // Adding a layout needs an entry here, a new index and case in getDataBinder, and its tag in
    // InnerLayoutIdLookup.
    layoutIds.put(R.layout.activity_shared_proxy_picker, LAYOUT_ACTIVITYSHAREDPROXYPICKER);
    layoutIds.put(R.layout.fragment_dual_choice, LAYOUT_FRAGMENTDUALCHOICE);
    layoutIds.put(R.layout.fragment_permission_banner, LAYOUT_FRAGMENTPERMISSIONBANNER);
    layoutIds.put(R.layout.include_empty_textview, LAYOUT_INCLUDEEMPTYTEXTVIEW);
    layoutIds.put(R.layout.include_shared_proxy_go_button, LAYOUT_INCLUDESHAREDPROXYGOBUTTON);
    layoutIds.put(R.layout.item_share_proxy_picker, LAYOUT_ITEMSHAREPROXYPICKER);
    layoutIds.put(R.layout.permission_banner_custom_view, LAYOUT_PERMISSIONBANNERCUSTOMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_dual_choice gives index 2, while an id with no entry here gives 0
    // and goes straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be checked, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHAREDPROXYPICKER: {
          // Only the exact tag string is accepted; a known layout with any other tag throws
          // IllegalArgumentException naming the received tag, with no fallback.
          if ("layout/activity_shared_proxy_picker_0".equals(tag)) {
            return new ProxyPickerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_proxy_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUALCHOICE: {
          if ("layout/fragment_dual_choice_0".equals(tag)) {
            return new DualChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dual_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONBANNER: {
          if ("layout/fragment_permission_banner_0".equals(tag)) {
            return new EmptyTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYTEXTVIEW: {
          if ("layout/include_empty_textview_0".equals(tag)) {
            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESHAREDPROXYGOBUTTON: {
          if ("layout/include_shared_proxy_go_button_0".equals(tag)) {
            return new ProxyGoButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_shared_proxy_go_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREPROXYPICKER: {
          if ("layout/item_share_proxy_picker_0".equals(tag)) {
            return new ProxyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_proxy_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONBANNERCUSTOMVIEW: {
          if ("layout/permission_banner_custom_view_0".equals(tag)) {
            return new PermissionBannerCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_banner_custom_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, since every index from 1 to 7 either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding from several views, so a
    // tagged known layout still returns null while an untagged one throws.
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
    // Null and unknown tags both give 0; a known tag such as "layout/fragment_dual_choice_0" gives
    // R.layout.fragment_dual_choice.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry, such as 9 or -1, yield null; id 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 14 equals the number of mappers added below, and each call builds new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    /**
     * Ids 0 to 8 each name a binding variable; after "_all" the names run in ASCII order, so
     * "viewModel" (7) comes before "viewmodel" (8), and the two differ only in case yet are
     * separate ids.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "itemState");
      sKeys.put(5, "model");
      sKeys.put(6, "state");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewmodel");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * The tag keys here mirror the layouts in layoutIds; a tag added to one table without the
     * other leaves getLayoutId and getDataBinder disagreeing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_shared_proxy_picker_0", R.layout.activity_shared_proxy_picker);
      sKeys.put("layout/fragment_dual_choice_0", R.layout.fragment_dual_choice);
      sKeys.put("layout/fragment_permission_banner_0", R.layout.fragment_permission_banner);
      sKeys.put("layout/include_empty_textview_0", R.layout.include_empty_textview);
      sKeys.put("layout/include_shared_proxy_go_button_0", R.layout.include_shared_proxy_go_button);
      sKeys.put("layout/item_share_proxy_picker_0", R.layout.item_share_proxy_picker);
      sKeys.put("layout/permission_banner_custom_view_0", R.layout.permission_banner_custom_view);
    }
  }
}
