/*
 * Maps Android data-binding layout resource ids to binding classes for this library's nine
 * layouts. getDataBinder first turns a layout id into a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId does the reverse
 * lookup, from tag to layout id, through LayoutIdMap, and convertBrIdToString turns binding
 * variable ids into names through BrIdMap. collectDependencies returns the androidx base adapters
 * mapper as this mapper's one dependency.
 */
package org.kp.mdk.kpmario.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// @formatter:off
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The private indexes run from 1 to 9 and are used by the switch in getDataBinder. They start
     * at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not
     * handled here.
     */
    private static final int LAYOUT_ACTIVITYENVIRONMENTDETAILS = 1;

    private static final int LAYOUT_ACTIVITYENVIRONMENTPICKER = 2;

    private static final int LAYOUT_ACTIVITYTESTUSERPICKER = 3;

    private static final int LAYOUT_INCLUDEGENERICPAGESTATE = 4;

    private static final int LAYOUT_ITEMSTATEDETAILSENVIRONMENT = 5;

    private static final int LAYOUT_ITEMSTATEDETAILSHEADER = 6;

    private static final int LAYOUT_ITEMSTATEFETCHERROR = 7;

    private static final int LAYOUT_ITEMSTATEPICKERENVIRONMENT = 8;

    private static final int LAYOUT_ITEMSTATEPICKERTESTUSER = 9;

    /**
     * The keys are R.layout ids and the values are the indexes above; the capacity of 9 matches
     * the nine puts in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment_details, LAYOUT_ACTIVITYENVIRONMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment_picker, LAYOUT_ACTIVITYENVIRONMENTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_user_picker, LAYOUT_ACTIVITYTESTUSERPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_generic_page_state, LAYOUT_INCLUDEGENERICPAGESTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_details_environment, LAYOUT_ITEMSTATEDETAILSENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_details_header, LAYOUT_ITEMSTATEDETAILSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_fetch_error, LAYOUT_ITEMSTATEFETCHERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_picker_environment, LAYOUT_ITEMSTATEPICKERENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_picker_test_user, LAYOUT_ITEMSTATEPICKERTESTUSER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_environment_picker maps to 2 and reaches the second case,
        // while any layout id outside the nine puts maps to 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout id with an untagged view throws instead of returning null, because
            // the tag is what selects the binding below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one exact string, including the _0 suffix. Any other
            // tag on a known layout throws IllegalArgumentException rather than returning null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYENVIRONMENTDETAILS: {
                    if("layout/activity_environment_details_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.EnvironmentDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_environment_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYENVIRONMENTPICKER: {
                    if("layout/activity_environment_picker_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.EnvironmentPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_environment_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTESTUSERPICKER: {
                    if("layout/activity_test_user_picker_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.TestUserPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_user_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEGENERICPAGESTATE: {
                    if("layout/include_generic_page_state_0".equals(tag)) {
                        // This layout is paired with ItemStateActionBindingImpl, whose class name
                        // differs from the layout's name.
                        return new org.kp.mdk.kpmario.library.databinding.ItemStateActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_generic_page_state is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATEDETAILSENVIRONMENT: {
                    if("layout/item_state_details_environment_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.ItemStateDetailsEnvironmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_details_environment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATEDETAILSHEADER: {
                    if("layout/item_state_details_header_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.ItemStateDetailsHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_details_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATEFETCHERROR: {
                    if("layout/item_state_fetch_error_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.ItemStateFetchErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_fetch_error is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATEPICKERENVIRONMENT: {
                    if("layout/item_state_picker_environment_0".equals(tag)) {
                        // This case and the next one construct EnvironmentPickerItemBinding and
                        // TestUserPickerItemBinding directly, not a class ending in BindingImpl
                        // like the other cases.
                        return new org.kp.mdk.kpmario.library.databinding.EnvironmentPickerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_picker_environment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATEPICKERTESTUSER: {
                    if("layout/item_state_picker_test_user_0".equals(tag)) {
                        return new org.kp.mdk.kpmario.library.databinding.TestUserPickerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_picker_test_user is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when the lookup gave 0. A known id always either returns a binding
        // or throws.
        return null;
    }

    /**
     * This is the variant for layouts with several root views. No case here builds a binding, so
     * it returns null for every input, except that a known layout id whose first view has no tag
     * still throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read; reading it would otherwise
        // throw.
        if(views == null || views.length == 0) {
            return null;
        }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // This single entry is the whole dependency list, which is why the list is sized 1.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the variable name for a binding id. Ids outside 0 to 4 return null, because
        // SparseArray.get yields null for a missing key.
        String tmpBrId = BrIdMap.brIdNames.get(localId);
        return tmpBrId;
    }

    public abstract static class BrIdMap {
        /**
         * Ids 0 to 4 map to the names that convertBrIdToString returns; id 0 is "_all".
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(5);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickHandler");
            brIdNames.put(2, "itemState");
            brIdNames.put(3, "state");
            brIdNames.put(4, "viewModel");
        }
    }

    public abstract static class LayoutIdMap {
        /**
         * Reverse table from root-view tag to R.layout id. Its nine keys are the same strings that
         * getDataBinder compares tags against.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(9);

        static {
            layoutIdsByTag.put("layout/activity_environment_details_0", R.layout.activity_environment_details);
            layoutIdsByTag.put("layout/activity_environment_picker_0", R.layout.activity_environment_picker);
            layoutIdsByTag.put("layout/activity_test_user_picker_0", R.layout.activity_test_user_picker);
            layoutIdsByTag.put("layout/include_generic_page_state_0", R.layout.include_generic_page_state);
            layoutIdsByTag.put("layout/item_state_details_environment_0", R.layout.item_state_details_environment);
            layoutIdsByTag.put("layout/item_state_details_header_0", R.layout.item_state_details_header);
            layoutIdsByTag.put("layout/item_state_fetch_error_0", R.layout.item_state_fetch_error);
            layoutIdsByTag.put("layout/item_state_picker_environment_0", R.layout.item_state_picker_environment);
            layoutIdsByTag.put("layout/item_state_picker_test_user_0", R.layout.item_state_picker_test_user);
        }
    }
    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both return 0. For example, "layout/item_state_fetch_error_0"
        // returns R.layout.item_state_fetch_error, while "layout/item_state_fetch_error_1" returns
        // 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        // A missing key gives null, which becomes 0 here instead of failing with a
        // NullPointerException on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }
}
// @formatter:on
