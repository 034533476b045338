/*
 * Maps layout ids and tags to data bindings for this module, which has none of its own.
 * EMPTY_BR_ID_ARRAY and layoutIds are both empty, so both getDataBinder methods return null and
 * getLayoutId returns 0. collectDependencies points the binding library at two other mappers
 * instead.
 */
package org.kp.m.domain;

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
    public static final SparseIntArray EMPTY_BR_ID_ARRAY = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        // With no entries, get returns its default 0 for any layout id, so this check does not
        // throw and null follows.
        if (EMPTY_BR_ID_ARRAY.get(layoutResId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutResId) {
        // A null or empty view array returns null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        if (EMPTY_BR_ID_ARRAY.get(layoutResId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is known, as _all; any other id gives null from the SparseArray.
        return BrIdHolder.brIds.get(id);
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags map to 0 without being looked up.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdHolder.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    public abstract static class BrIdHolder {
        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, "_all");
        }
    }

    public abstract static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
