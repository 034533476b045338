/*
 * Connects this module's one data-bound layout, activity_contact_us, to its binding class.
 * getDataBinder turns a resource layout id into a local index through layoutIds, checks the root
 * view's tag and builds ActivityContactUsBindingImpl. getLayoutId does the reverse, from tag to
 * layout id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup.
 * collectDependencies returns the mappers of the modules this one depends on.
 */
package org.kp.m.contactus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index 1 stands for activity_contact_us. SparseIntArray.get returns 0 for unknown keys,
   * which getDataBinder reads as a layout it does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_contact_us, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // For R.layout.activity_contact_us this is 1. Any other layout id gives 0, and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be matched to a binding variant, so this throws
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          // The tag must equal this exact string; a wrong tag on the right layout throws rather
          // than falling through to null.
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new org.kp.m.contactus.databinding.ActivityContactUsBindingImpl(
                bindingComponent, view);
          }
          throw new IllegalArgumentException(
              "The tag for activity_contact_us is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For the known layout only the presence of a tag is checked; there is no multi-root binding
    // for it, so the result is null either way.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_contact_us_0" gives R.layout.activity_contact_us; anything
    // else gives null and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry, that is, outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 15 matches the fifteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.memberchatprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.memberserviceschat.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    /**
     * Keys 0 to 8 are the local property ids read by convertBrIdToString; the nine entries fill
     * the initial capacity.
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
     * Its single entry maps the tag on the activity_contact_us root back to its layout id;
     * getLayoutId reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
    }
  }
}
