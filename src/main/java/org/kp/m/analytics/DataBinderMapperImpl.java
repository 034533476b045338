/*
 * Maps data-binding requests for the analytics module, whose layout and binding-id tables are
 * empty, so it resolves no bindings of its own. Lookups pass on to the mappers of the modules it
 * depends on. Binding-variable ids are translated back to names through a fixed table.
 */
package org.kp.m.analytics;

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
  public static final SparseIntArray bindingIds;
  static {
    bindingIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int bindingId) {
    // SparseIntArray.get returns 0 for a missing key, so while the table stays empty the tag check
    // never throws and null comes back.
    if(bindingIds.get(bindingId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int bindingId) {
    // A null or empty array yields null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if(bindingIds.get(bindingId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data-binding framework also consults these four mappers, so bindings from those modules
    // resolve through them.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the empty map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "itemState");
      sKeys.put(3, "state");
      sKeys.put(4, "viewModel");
    }
  }
}
