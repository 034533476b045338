/*
 * Data binding mapper for a module with no layouts of its own. getLayoutId returns 0, each
 * getDataBinder returns null or throws for an untagged view, and convertBrIdToString names the
 * five binding variables. collectDependencies lists the mappers of the modules this one builds on,
 * so binding lookups can go on to them.
 */
package org.kp.m.commons;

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
     * Starts empty and nothing in this class adds entries, so get returns its default of 0 and
     * both getDataBinder methods return null.
     */
    public static final SparseIntArray viewsRequiringTag = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = viewsRequiringTag.get(i);
        // The throw is reached only when the layout is registered with a positive value and the
        // view has no tag.
        if (i2 <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id outside 0 to 4, so an unknown id gives null.
        return (String) BrIdLookup.idNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns null before viewArr[0] would be read.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        int i2 = viewsRequiringTag.get(i);
        if (i2 <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        // A null name and a name missing from layoutIds both map to 0.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) LayoutIdLookup.layoutIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the eleven mappers added below.
        ArrayList arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.analytics.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.appflow.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.configuration.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.core.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.domain.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.navigation.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.network.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.widget.DataBinderMapperImpl());
        arrayList.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return arrayList;
    }

    public static abstract class BrIdLookup {
        public static final SparseArray idNames;

        static {
            SparseArray sparseArray = new SparseArray(5);
            idNames = sparseArray;
            // Id 0 is the _all entry; ids 1 to 4 are the binding variables.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "clickHandler");
            sparseArray.put(2, "itemState");
            sparseArray.put(3, "state");
            sparseArray.put(4, "viewModel");
        }
    }

    public static abstract class LayoutIdLookup {
        /**
         * Empty, so getLayoutId returns 0 for every name unless entries are added elsewhere.
         */
        public static final HashMap layoutIds = new HashMap(0);
    }
}
