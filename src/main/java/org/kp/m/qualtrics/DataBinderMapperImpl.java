/*
 * Data-binding mapper for the qualtrics module that holds no layouts of its own. Both layout
 * tables are empty, so it returns no bindings and instead lists the mappers of the modules it
 * depends on, which the data binding library consults in turn. It also maps binding variable ids
 * to their names.
 */
package org.kp.m.qualtrics;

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
   * Empty, so get returns the SparseIntArray default of 0 for any layout id and the tag checks
   * below never throw.
   */
  public static final SparseIntArray layoutIdsWithTag = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tagId = 0;
    if(layoutIdsWithTag.get(layoutId) > tagId){
        if(view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    int tagId = 0;
        // A null or empty view array yields null before view[0] is read.
        if(view==null || view.length == tagId){
            return null;
        }
    if (layoutIdsWithTag.get(layoutId) > tagId) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 are known; any other id yields null, the SparseArray default.
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    int retVal = 0;
    if(tag == null){
      return retVal;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    // Unknown tags, like null ones, map to layout id 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public abstract static class BrIdMap {
    /**
     * Keys are binding variable ids; 0 is the catch-all entry named _all.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(5);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "clickHandler");
      brIdNames.put(2, "itemState");
      brIdNames.put(3, "state");
      brIdNames.put(4, "viewModel");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }
}
