/*
 * Data-binding mapper for this module that registers no layouts. tagRequiredLayoutIds and
 * layoutIdMap start empty, so with them as shown both getDataBinder overloads return null and
 * getLayoutId returns 0. Only the binding-variable names table has entries. collectDependencies
 * lists four other mappers for the data-binding runtime to consult.
 */
package org.kp.m.dynatrace;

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
    public static final SparseIntArray tagRequiredLayoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered layout id takes the
        // null branch. The exception is reached only for a registered layout whose view has no
        // tag.
        if (tagRequiredLayoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks run first so views[0] is never read from an empty array. Only
        // the first view's tag is tested.
        if (views == null || views.length == 0 || tagRequiredLayoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id it lacks: id 4 gives "viewModel", while id 5 gives
        // null.
        return (String) BrIds.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    public abstract static class LayoutIds {
        public static final HashMap layoutIdMap = new HashMap<>(0);
    }

    public abstract static class BrIds {
        public static final SparseArray brIdNames = new SparseArray<>(5);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickHandler");
            brIdNames.put(2, "itemState");
            brIdNames.put(3, "state");
            brIdNames.put(4, "viewModel");
        }
    }
}
