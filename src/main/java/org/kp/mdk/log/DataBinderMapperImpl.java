/*
 * Maps data binding lookups for a package that has no bound layouts. Both getDataBinder forms
 * return null, and getLayoutId returns 0 because the LayoutIdHolder map is empty.
 * convertBrIdToString knows only id 0. The lookup tables live in two nested holder classes, which
 * are filled when each class is first used.
 */
package org.kp.mdk.log;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the log library, which has no layouts with bindings: it answers no
 * binding and names the base adapters as its only dependency. Other packages' mappers list it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray EMPTY_BR_ID_ARRAY = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutResId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The list has exactly one entry, sized 1 up front, so other mappers' lookups are passed
        // on to the base adapters.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for every id except 0, so, for example, id 5 converts to
        // null.
        return BrIdHolder.brIds.get(id);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets the same 0 as an unknown one, without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdHolder.layoutIds.get(tag);
        // The map holds Integer, so a missing tag has to become 0 here; unboxing the null would
        // throw.
        return layoutId != null ? layoutId : 0;
    }

    public abstract static class BrIdHolder {
        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            // Id 0 is the only entry, for "_all".
            brIds.put(0, "_all");
        }
    }

    public abstract static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
