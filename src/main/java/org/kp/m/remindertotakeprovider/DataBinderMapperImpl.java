/*
 * Supplies this module's data-binding lookups: layout tags map to layout ids, binding ids map to
 * property names, and the mapper hands back the mappers of the modules it depends on. Both layout
 * tables start empty, so this mapper binds no layouts of its own and its binder methods return
 * null. The binding-name table is filled once, when BrIdLookup is first loaded.
 */
package org.kp.m.remindertotakeprovider;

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
   * Layout ids whose root view must carry a tag. SparseIntArray.get gives 0 for an absent key, so
   * any id not put here skips the tag check.
   */
  public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(layoutTagFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned whether or not the tag check ran, so no layout yields a binding object from
    // this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array has no root view to inspect, so this returns before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutTagFlags.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0. The map returns null for a missing
    // key, and the ternary turns that into 0 instead of letting unboxing throw.
    if(tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.layoutIdsByName.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // For example, id 3 gives "state", while an id with no entry gives null.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  public abstract static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
  }

  public abstract static class BrIdLookup {
    /**
     * Binding ids 0 to 4 are paired with property names, and the capacity of 5 matches the five
     * entries.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(5);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "clickHandler");
      brIdNames.put(2, "itemState");
      brIdNames.put(3, "state");
      brIdNames.put(4, "viewModel");
    }
  }
}
