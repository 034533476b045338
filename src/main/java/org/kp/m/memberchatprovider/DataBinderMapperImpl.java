/*
 * Data binding mapper for a module that declares no bound layouts of its own. Both layout tables
 * are empty, so getDataBinder never builds a binding and getLayoutId returns 0 for every tag.
 * collectDependencies names two other mappers as dependencies, and convertBrIdToString resolves
 * only id 0.
 */
package org.kp.m.memberchatprovider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so SparseIntArray.get returns its default 0 for every layoutId and the
    // tag check below is never reached.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.app.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = null;
    // Only key 0 is present, so any other localId makes SparseArray.get return null.
    id = InnerBrLookup.sKeys.get(localId);
    return id;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public abstract static class INTERNAL_LAYOUT_ID_LOOKUP_HOLDER {
    /**
     * Empty tag-to-layout table read by getLayoutId; as a static field of a nested class, it is
     * created only when getLayoutId first touches it.
     */
    public static final HashMap<String, Integer> INTERNAL_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(0);
  }

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // With the map empty, every non-null tag misses and the method returns 0.
    Integer tmpVal = INTERNAL_LAYOUT_ID_LOOKUP_HOLDER.INTERNAL_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

}
