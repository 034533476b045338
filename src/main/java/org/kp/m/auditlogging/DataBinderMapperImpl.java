/*
 * Data-binding mapper for the audit-logging module. It maps layout ids to bindings, maps
 * binding-variable ids to names, and lists the mappers of the modules it depends on so the binding
 * framework can search those as well. As declared here, the layout tables start empty, so lookups
 * in this module find nothing and resolution rests on the mappers returned by collectDependencies.
 */
package org.kp.m.auditlogging;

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
     * Maps a layout resource id to an internal index. It is created with no entries, and
     * SparseIntArray.get returns 0 for a missing key, which both binder methods treat as an
     * unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public abstract static class BrIdNames {
        public static final SparseArray brNames;

        static {
            // Index 0 is the framework's "_all" entry and the other four are binding-variable
            // names, so convertBrIdToString(3) gives "state" and any id outside 0 to 4 gives null.
            SparseArray sparseArray = new SparseArray(5);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "clickHandler");
            sparseArray.put(2, "itemState");
            sparseArray.put(3, "state");
            sparseArray.put(4, "viewModel");
        }
    }

    public abstract static class LayoutIdMap {
        public static final HashMap layoutIdMap = new HashMap(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        SparseIntArray sparseIntArray = layoutIds;
        int intValue = sparseIntArray.get(layoutId);
        // A known layout (index above 0) needs a tagged root view. While layoutIds is empty this
        // check never passes, so the method returns null.
        if (intValue > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array, or an unknown layout, returns null before views[0] is read, which
        // avoids an index error.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.analytics.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.appflow.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.commons.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.configuration.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.core.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.domain.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.network.DataBinderMapperImpl());
        arrayList.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return (String) BrIdNames.brNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unmapped tag both yield 0, the same value used for an unknown layout.
        if (tag == null || (num = (Integer) LayoutIdMap.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
