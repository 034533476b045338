/*
 * Data-binding mapper for this module that has no layouts of its own. With the empty tag and
 * layout tables as shown, both getDataBinder overloads return null and getLayoutId returns 0 for
 * any tag. Only binding id 0 has a name. Two other mappers are listed as dependencies.
 */
package org.kp.m.epicmychart;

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
        // A missing key reads as 0 from SparseIntArray, so only a registered layout with an
        // untagged view reaches the throw.
        if (tagRequiredLayoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // views[0] is read only after the null and empty checks pass.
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
        // Both a null tag and an unknown tag produce 0.
        Integer tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return (String) BrIds.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added: the base adapters mapper and the log module's
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    public abstract static class LayoutIds {
        public static final HashMap layoutIdMap = new HashMap<>(0);
    }

    public abstract static class BrIds {
        /**
         * Only id 0 is named, so convertBrIdToString returns null for every other id.
         */
        public static final SparseArray brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }
}
