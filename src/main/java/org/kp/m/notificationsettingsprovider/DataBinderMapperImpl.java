/*
 * Maps data binding layout ids and variable ids for this module to names and binding objects. It
 * also lists the mappers of the modules it depends on, so their layouts resolve too. Both layout
 * lookup tables start empty and nothing here fills them, so layout queries fall through to 0 or
 * null. Only the variable-name table has entries.
 */
package org.kp.m.notificationsettingsprovider;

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
     * Keyed by layout id. SparseIntArray.get yields 0 for a missing key, and getDataBinder treats
     * 0 as a layout this module does not own.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public abstract static class InnerBrLookup {
        /**
         * Variable ids 0 to 4 map to binding property names that convertBrIdToString reads; for
         * example, id 3 gives "state".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickHandler");
            sKeys.put(2, "itemState");
            sKeys.put(3, "state");
            sKeys.put(4, "viewModel");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With no entries added to the table, the lookup gives 0, the tag check is skipped and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot throw on a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined for a multi-view layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
        result.add(new org.kp.m.commons.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.core.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.m.network.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 4, such as 9, return null because SparseArray.get finds no entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Testing for null before unboxing avoids a NullPointerException for tags the empty map
        // lacks; those tags give 0.
        return tmpVal == null ? 0 : tmpVal;
    }
}
