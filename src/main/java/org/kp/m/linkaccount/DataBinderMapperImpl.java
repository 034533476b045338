/*
 * Turns a layout resource id plus the root view's tag into the binding object for one of eight
 * link-account layouts. A lookup first maps the resource id to a private code from 1 to 8. The
 * view's tag is then compared with the one string that layout must carry, and only an exact match
 * builds the binding. getLayoutId runs the other way, from tag to resource id, and
 * convertBrIdToString gives the names of binding variable ids.
 */
package org.kp.m.linkaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.linkaccount.databinding.LinkAccountScreenBindingImpl;
import org.kp.m.linkaccount.databinding.LinkAccountSuccessScreenBindingImpl;
import org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBindingImpl;
import org.kp.m.linkaccount.databinding.ItemLinkedAccountHeaderBindingImpl;
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBindingImpl;
import org.kp.m.linkaccount.databinding.LinkedAccountRegionBrowserBindingImpl;
import org.kp.m.linkaccount.databinding.UnlinkAccountHeadingBindingImpl;
import org.kp.m.linkaccount.databinding.UnlinkAccountRegionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean an
   * id this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYLINKACCOUNTSCREEN = 1;

  private static final int LAYOUT_ACTIVITYLINKACCOUNTSUCCESSSCREEN = 2;

  private static final int LAYOUT_INCLUDELINKMYACCOUNTSUBMITFOOTER = 3;

  private static final int LAYOUT_ITEMLINKEDACCOUNTHEADER = 4;

  private static final int LAYOUT_ITEMLINKEDACCOUNTREGION = 5;

  private static final int LAYOUT_ITEMLINKEDACCOUNTREGIONBROWSER = 6;

  private static final int LAYOUT_ITEMUNLINKACCOUNTHEADING = 7;

  private static final int LAYOUT_ITEMUNLINKACCOUNTREGION = 8;

  /**
   * Keys are layout resource ids and values are the codes above; the capacity of 8 fits one entry
   * per layout.
   */
  public static final SparseIntArray layoutIdByResource = new SparseIntArray(8);

  static {
    // Each layout added here also needs a case in getDataBinder and a tag entry in LayoutIdHolder,
    // or the lookups will disagree.
    layoutIdByResource.put(R.layout.activity_link_account_screen, LAYOUT_ACTIVITYLINKACCOUNTSCREEN);
    layoutIdByResource.put(R.layout.activity_link_account_success_screen, LAYOUT_ACTIVITYLINKACCOUNTSUCCESSSCREEN);
    layoutIdByResource.put(R.layout.include_link_my_account_submit_footer, LAYOUT_INCLUDELINKMYACCOUNTSUBMITFOOTER);
    layoutIdByResource.put(R.layout.item_linked_account_header, LAYOUT_ITEMLINKEDACCOUNTHEADER);
    layoutIdByResource.put(R.layout.item_linked_account_region, LAYOUT_ITEMLINKEDACCOUNTREGION);
    layoutIdByResource.put(R.layout.item_linked_account_region_browser, LAYOUT_ITEMLINKEDACCOUNTREGIONBROWSER);
    layoutIdByResource.put(R.layout.item_unlink_account_heading, LAYOUT_ITEMUNLINKACCOUNTHEADING);
    layoutIdByResource.put(R.layout.item_unlink_account_region, LAYOUT_ITEMUNLINKACCOUNTREGION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_link_account_screen gives 1, while a foreign id gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tag: a view without one throws instead of returning null, so a
      // view that doesn't match its layout fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag string. For example, a view tagged
      // layout/item_unlink_account_region_0 passed with the heading layout's id throws
      // IllegalArgumentException, and the message includes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLINKACCOUNTSCREEN: {
          if ("layout/activity_link_account_screen_0".equals(tag)) {
            return new LinkAccountScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_account_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKACCOUNTSUCCESSSCREEN: {
          if ("layout/activity_link_account_success_screen_0".equals(tag)) {
            return new LinkAccountSuccessScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_account_success_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELINKMYACCOUNTSUBMITFOOTER: {
          if ("layout/include_link_my_account_submit_footer_0".equals(tag)) {
            return new LinkMyAccountSubmitFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_link_my_account_submit_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKEDACCOUNTHEADER: {
          if ("layout/item_linked_account_header_0".equals(tag)) {
            return new ItemLinkedAccountHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linked_account_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKEDACCOUNTREGION: {
          if ("layout/item_linked_account_region_0".equals(tag)) {
            return new LinkedAccountRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linked_account_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKEDACCOUNTREGIONBROWSER: {
          if ("layout/item_linked_account_region_browser_0".equals(tag)) {
            return new LinkedAccountRegionBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linked_account_region_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNLINKACCOUNTHEADING: {
          if ("layout/item_unlink_account_heading_0".equals(tag)) {
            return new UnlinkAccountHeadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unlink_account_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNLINKACCOUNTREGION: {
          if ("layout/item_unlink_account_region_0".equals(tag)) {
            return new UnlinkAccountRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unlink_account_region is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIdByResource, because every case above either returns
    // or throws; null means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for bindings built from several root views. It returns null on every path, and for a
   * known id it only checks that the first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. For example, layout/item_linked_account_header_0 yields
   * R.layout.item_linked_account_header, while a null or unknown tag yields 0, the same not-found
   * value layoutIdByResource uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the result is tested before unboxing to
    // avoid a NullPointerException.
    Integer tmpVal = LayoutIdHolder.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in BrIdHolder: 4 gives state, and any id outside 0 to 5 gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdHolder.brIdNames.get(id);
  }

  /**
   * Builds a new list on every call holding fourteen mapper instances: the data binding library's
   * base adapters first, then thirteen org.kp packages in the order written.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.session.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so Java fills its table only when the class is first touched, such as by
   * the first convertBrIdToString call.
   */
  public abstract static class BrIdHolder {
    /**
     * Six entries keyed by variable id, from 0 for _all to 5 for viewModel; the names after _all
     * are in alphabetical order.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "clickHandler");
      brIdNames.put(2, "itemState");
      brIdNames.put(3, "onProceedClick");
      brIdNames.put(4, "state");
      brIdNames.put(5, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource table used by getLayoutId, which is filled on first access like
   * BrIdHolder.
   */
  public abstract static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(8);

    static {
      // Tags here must match the strings getDataBinder compares against exactly, or a tag resolved
      // here would then be rejected there.
      layoutIdByTag.put("layout/activity_link_account_screen_0", R.layout.activity_link_account_screen);
      layoutIdByTag.put("layout/activity_link_account_success_screen_0", R.layout.activity_link_account_success_screen);
      layoutIdByTag.put("layout/include_link_my_account_submit_footer_0", R.layout.include_link_my_account_submit_footer);
      layoutIdByTag.put("layout/item_linked_account_header_0", R.layout.item_linked_account_header);
      layoutIdByTag.put("layout/item_linked_account_region_0", R.layout.item_linked_account_region);
      layoutIdByTag.put("layout/item_linked_account_region_browser_0", R.layout.item_linked_account_region_browser);
      layoutIdByTag.put("layout/item_unlink_account_heading_0", R.layout.item_unlink_account_heading);
      layoutIdByTag.put("layout/item_unlink_account_region_0", R.layout.item_unlink_account_region);
    }
  }
}
