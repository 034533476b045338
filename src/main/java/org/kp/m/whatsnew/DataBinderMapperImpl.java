/*
 * Maps the two data-binding layouts of this module to their binding classes, and lists the mappers
 * of its dependency modules. getDataBinder turns a layout id into a case number through
 * LAYOUT_ID_MAP, then checks the view tag before building a binding. BrIdMap and LayoutIdMap serve
 * the reverse lookups: binding id to name, and tag to layout id.
 */
package org.kp.m.whatsnew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.whatsnew.databinding.WhatsNewFragmentBindingImpl;
import org.kp.m.whatsnew.databinding.WhatsNewPagerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public abstract static class BrIdMap {
        /**
         * Binding ids 0 through 7 mapped to variable names; convertBrIdToString reads from this.
         */
        public static final SparseArray BR_KEYS = new SparseArray(8);

        static {
            BR_KEYS.put(0, "_all");
            BR_KEYS.put(1, "clickHandler");
            BR_KEYS.put(2, "currentWhatsNewPage");
            BR_KEYS.put(3, "itemState");
            BR_KEYS.put(4, "state");
            BR_KEYS.put(5, "thisPagePosition");
            BR_KEYS.put(6, "viewModel");
            BR_KEYS.put(7, "vm");
        }
    }

    public abstract static class LayoutIdMap {
        public static final HashMap LAYOUT_IDS_BY_TAG = new HashMap(2);

        static {
            LAYOUT_IDS_BY_TAG.put("layout/activity_whats_new_landing_0", R.layout.activity_whats_new_landing);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_whats_new_0", R.layout.fragment_whats_new);
        }
    }

    /**
     * Maps a layout resource id to case 1 or 2. SparseIntArray.get returns 0 for an id not in the
     * table.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(2);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_whats_new_landing, 1);
        LAYOUT_ID_MAP.put(R.layout.fragment_whats_new, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        ViewDataBinding viewDataBinding;
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        // A result of 0 means the layout is not one of this module's, so no binding is built.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A view without a tag cannot be matched to its layout variant, so it throws instead of
        // returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            if ("layout/activity_whats_new_landing_0".equals(tag)) {
                viewDataBinding = new WhatsNewPagerBindingImpl(dataBindingComponent, view);
                return viewDataBinding;
            }
            throw new IllegalArgumentException("The tag for activity_whats_new_landing is invalid. Received: " + tag);
        } else if (localizedLayoutId != 2) {
            return null;
        } else {
            if ("layout/fragment_whats_new_0".equals(tag)) {
                viewDataBinding = new WhatsNewFragmentBindingImpl(dataBindingComponent, view);
                return viewDataBinding;
            }
            throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for null or empty input, an unknown layout or a tagged first view. Only an
        // untagged first view of a known layout throws.
        if (views == null || views.length == 0 || LAYOUT_ID_MAP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the number of mappers added below.
        ArrayList arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.analytics.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.appflow.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.commons.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.configuration.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.core.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.domain.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.navigation.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.network.DataBinderMapperImpl());
        arrayList.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Ids outside 0 to 7 return null, since SparseArray.get yields null for a missing key.
        return (String) BrIdMap.BR_KEYS.get(brId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a tag not in LayoutIdMap, yields 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer num = (Integer) LayoutIdMap.LAYOUT_IDS_BY_TAG.get(tag);
        return num != null ? num.intValue() : 0;
    }
}
