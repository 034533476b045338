/*
 * Maps nine care companion layout resources to their binding classes and back again. getDataBinder
 * turns a layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against that layout's expected tag string, and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variables through InnerBrLookup. All three tables are filled
 * in static initializers when the class loads, and collectDependencies lists the mappers of
 * thirteen other modules.
 */
package org.kp.m.carecompanion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.carecompanion.databinding.ActivityCareCompanionBindingImpl;
import org.kp.m.carecompanion.databinding.ActivityHospitalStayBindingImpl;
import org.kp.m.carecompanion.databinding.BedsideProxyPickerBindingImpl;
import org.kp.m.carecompanion.databinding.ItemCareCompanionFeatureBindingImpl;
import org.kp.m.carecompanion.databinding.ItemProxyBedsideBindingImpl;
import org.kp.m.carecompanion.databinding.ItemProxyDropdownBindingImpl;
import org.kp.m.carecompanion.databinding.ItemProxySelectedBindingImpl;
import org.kp.m.carecompanion.databinding.MychartNowLayoutBindingImpl;
import org.kp.m.carecompanion.databinding.SubscriberProxyNamesBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * leaves 0 free to mean a layout this mapper does not own. These constants and the switch
     * cases in getDataBinder must stay in step.
     */
    private static final int LAYOUT_ACTIVITYBEDSIDEPROXYPICKER = 1;

    private static final int LAYOUT_ACTIVITYCARECOMPANION = 2;

    private static final int LAYOUT_ACTIVITYHOSPITALSTAY = 3;

    private static final int LAYOUT_ACTIVITYMYCHARTNOW = 4;

    private static final int LAYOUT_ITEMCARECOMPANIONFEATURE = 5;

    private static final int LAYOUT_ITEMCARECOMPANIONHEADER = 6;

    private static final int LAYOUT_ITEMPROXYBEDSIDE = 7;

    private static final int LAYOUT_ITEMPROXYDROPDOWN = 8;

    private static final int LAYOUT_ITEMPROXYSELECTED = 9;

    /**
     * Keys are layout resource ids and values are the local numbers above. The field is public and
     * its contents can be changed at run time, and 9 is only the starting capacity.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bedside_proxy_picker, LAYOUT_ACTIVITYBEDSIDEPROXYPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care_companion, LAYOUT_ACTIVITYCARECOMPANION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_stay, LAYOUT_ACTIVITYHOSPITALSTAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_chart_now, LAYOUT_ACTIVITYMYCHARTNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_companion_feature, LAYOUT_ITEMCARECOMPANIONFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_companion_header, LAYOUT_ITEMCARECOMPANIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proxy_bedside, LAYOUT_ITEMPROXYBEDSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proxy_dropdown, LAYOUT_ITEMPROXYDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proxy_selected, LAYOUT_ITEMPROXYSELECTED);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_proxy_dropdown gives 8, while any layout not put in the
        // static block gives 0 and skips straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a root view with no tag is an error rather than a miss, because
            // the tag comparison below is how this method confirms the view belongs to that
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag of the form "layout/<name>_0", and any other tag
            // throws IllegalArgumentException quoting what was received. Binding class names do
            // not always follow the layout name: activity_bedside_proxy_picker builds
            // BedsideProxyPickerBindingImpl, activity_my_chart_now builds
            // MychartNowLayoutBindingImpl, and item_care_companion_header builds
            // SubscriberProxyNamesBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBEDSIDEPROXYPICKER: {
                    if ("layout/activity_bedside_proxy_picker_0".equals(tag)) {
                        return new BedsideProxyPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bedside_proxy_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARECOMPANION: {
                    if ("layout/activity_care_companion_0".equals(tag)) {
                        return new ActivityCareCompanionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_care_companion is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOSPITALSTAY: {
                    if ("layout/activity_hospital_stay_0".equals(tag)) {
                        return new ActivityHospitalStayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hospital_stay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYCHARTNOW: {
                    if ("layout/activity_my_chart_now_0".equals(tag)) {
                        return new MychartNowLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_chart_now is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARECOMPANIONFEATURE: {
                    if ("layout/item_care_companion_feature_0".equals(tag)) {
                        return new ItemCareCompanionFeatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_care_companion_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARECOMPANIONHEADER: {
                    if ("layout/item_care_companion_header_0".equals(tag)) {
                        return new SubscriberProxyNamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_care_companion_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROXYBEDSIDE: {
                    if ("layout/item_proxy_bedside_0".equals(tag)) {
                        return new ItemProxyBedsideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_proxy_bedside is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROXYDROPDOWN: {
                    if ("layout/item_proxy_dropdown_0".equals(tag)) {
                        return new ItemProxyDropdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_proxy_dropdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROXYSELECTED: {
                    if ("layout/item_proxy_selected_0".equals(tag)) {
                        return new ItemProxySelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_proxy_selected is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids absent from the table (local number 0). The null return reports
        // that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In the multi-view overload, null or empty input returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout this only checks that the first view carries a tag, and throws if it
        // does not. No binding is built here, so every path that does not throw ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same value an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        // Keys include the layout/ prefix and the _0 suffix. For example,
        // "layout/item_proxy_bedside_0" gives R.layout.item_proxy_bedside.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing is guarded: a missing key gives null from the map, which becomes 0 instead
        // of throwing NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 8, so an unknown binding variable id
        // yields null, while id 0 yields "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 13 equals the number of mappers added below, and each call creates fresh
        // instances of all of them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.m.analytics.DataBinderMapperImpl());
        result.add(new org.kp.m.appflow.DataBinderMapperImpl());
        result.add(new org.kp.m.commons.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.core.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
        result.add(new org.kp.m.navigation.DataBinderMapperImpl());
        result.add(new org.kp.m.network.DataBinderMapperImpl());
        result.add(new org.kp.m.widget.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable id to name, covering ids 0 to 8. After "_all" at 0, the names
     * are in alphabetical order.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickHandler");
            sKeys.put(2, "headerUiModel");
            sKeys.put(3, "itemState");
            sKeys.put(4, "proxyItemModel");
            sKeys.put(5, "state");
            sKeys.put(6, "subscriberOrProxyName");
            sKeys.put(7, "viewModel");
            sKeys.put(8, "viewModelBedside");
        }
    }

    /**
     * Table from tag string to layout id, used by getLayoutId. Its keys must match the tags tested
     * in getDataBinder character for character, or the two directions of the mapping will
     * disagree.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_bedside_proxy_picker_0", R.layout.activity_bedside_proxy_picker);
            sKeys.put("layout/activity_care_companion_0", R.layout.activity_care_companion);
            sKeys.put("layout/activity_hospital_stay_0", R.layout.activity_hospital_stay);
            sKeys.put("layout/activity_my_chart_now_0", R.layout.activity_my_chart_now);
            sKeys.put("layout/item_care_companion_feature_0", R.layout.item_care_companion_feature);
            sKeys.put("layout/item_care_companion_header_0", R.layout.item_care_companion_header);
            sKeys.put("layout/item_proxy_bedside_0", R.layout.item_proxy_bedside);
            sKeys.put("layout/item_proxy_dropdown_0", R.layout.item_proxy_dropdown);
            sKeys.put("layout/item_proxy_selected_0", R.layout.item_proxy_selected);
        }
    }
}
