/*
 * Data-binding mapper that binds no layouts itself and lists the mappers of other modules through
 * collectDependencies. Because viewTagRequirements and LayoutIdLookup.layoutIds are empty,
 * getDataBinder returns null for every layout id and getLayoutId returns 0 for every name. Only
 * convertBrIdToString gives real answers, from the five-entry BrIdLookup table.
 */
package org.kp.mobile.core;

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
     * Maps a layout id to a positive value when that layout's root must carry a tag; it is empty,
     * so get(i) returns the default 0 for every i.
     */
    public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A missing or non-positive entry means this mapper does not handle the layout, so it
        // returns null.
        if (viewTagRequirements.get(i) <= 0) {
            return null;
        }
        // For a layout that needs a tag, an untagged view throws; a tagged one still gets null, as
        // no binding is built here.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The null and empty checks come first, so viewArr[0] is read only when the array has an
        // element.
        if (viewArr == null || viewArr.length == 0 || viewTagRequirements.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below; a new list is built on each
        // call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.analytics.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.appflow.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.configuration.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.domain.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.network.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.widget.DataBinderMapperImpl());
        arrayList.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Example: 2 gives "itemState"; an id outside 0 to 4 gives null, as SparseArray.get does
        // for a missing key.
        return (String) BrIdLookup.brIds.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name returns 0 without touching the map; any other name also returns 0 while
        // layoutIds stays empty.
        if (str == null || (num = (Integer) LayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static abstract class BrIdLookup {
        public static final SparseArray brIds = new SparseArray(5);

        static {
            brIds.put(0, "_all");
            brIds.put(1, "clickHandler");
            brIds.put(2, "itemState");
            brIds.put(3, "state");
            brIds.put(4, "viewModel");
        }
    }

    public static abstract class LayoutIdLookup {
        public static final HashMap layoutIds = new HashMap(0);
    }
}
