/*
 * Maps this module's four data-binding layouts to their generated binding classes. getDataBinder
 * first turns a resource layout ID into a local number from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from a
 * tag to a layout ID, through InnerLayoutIdLookup. Layouts not in the tables yield null or 0, and
 * collectDependencies lists two further mappers.
 */
package org.kp.m.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.widget.databinding.ViewAppointmentProgressBarDialogBindingImpl;
import org.kp.m.widget.databinding.ViewCustomProgressBarDialogBindingImpl;
import org.kp.m.widget.databinding.ViewFullScreenTransperentProgreesBarBindingImpl;
import org.kp.m.widget.databinding.ViewTransparentProgressBackgroundBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_VIEWAPPOINTMENTPROGRESSBARDIALOG = 1;
    private static final int LAYOUT_VIEWCUSTOMPROGRESSBARDIALOG = 2;
    private static final int LAYOUT_VIEWFULLSCREENTRANSPERENTPROGREESBAR = 3;
    private static final int LAYOUT_VIEWTRANSPARENTPROGRESSBACKGROUND = 4;
    /**
     * Keys are R.layout IDs and values are the local numbers 1 to 4. SparseIntArray.get returns 0
     * for a missing key, and getDataBinder reads that 0 as a layout this mapper does not own.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    public static class InnerLayoutIdLookup {
        /**
         * Maps each tag string to its R.layout ID, the direction getLayoutId needs. Each key is
         * the layout name with "layout/" in front and "_0" after it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/view_appointment_progress_bar_dialog_0", Integer.valueOf(R.layout.view_appointment_progress_bar_dialog));
            sKeys.put("layout/view_custom_progress_bar_dialog_0", Integer.valueOf(R.layout.view_custom_progress_bar_dialog));
            sKeys.put("layout/view_full_screen_transperent_progrees_bar_0", Integer.valueOf(R.layout.view_full_screen_transperent_progrees_bar));
            sKeys.put("layout/view_transparent_progress_background_0", Integer.valueOf(R.layout.view_transparent_progress_background));
        }
    }

    static {
        // These local numbers must match the LAYOUT_ constants and the switch cases in
        // getDataBinder. Adding a layout means updating all three places and both lookup tables.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appointment_progress_bar_dialog, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_progress_bar_dialog, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_screen_transperent_progrees_bar, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transparent_progress_background, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag on an owned layout is an error here, not a non-match. This is why the
            // tag check happens before any case is chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Example: layoutId R.layout.view_custom_progress_bar_dialog gives local
                    // number 2. That case then accepts only the tag
                    // "layout/view_custom_progress_bar_dialog_0", and any other tag throws with
                    // the received value.
                    if ("layout/view_appointment_progress_bar_dialog_0".equals(tag)) {
                        return new ViewAppointmentProgressBarDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_appointment_progress_bar_dialog is invalid. Received: " + tag);
                case 2:
                    if ("layout/view_custom_progress_bar_dialog_0".equals(tag)) {
                        return new ViewCustomProgressBarDialogBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_custom_progress_bar_dialog is invalid. Received: " + tag);
                case 3:
                    if ("layout/view_full_screen_transperent_progrees_bar_0".equals(tag)) {
                        return new ViewFullScreenTransperentProgreesBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_full_screen_transperent_progrees_bar is invalid. Received: " + tag);
                case 4:
                    if ("layout/view_transparent_progress_background_0".equals(tag)) {
                        return new ViewTransparentProgressBackgroundBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_transparent_progress_background is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup returned 0. Every case from 1 to 4 either returns a binding
        // or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Overload for several root views. It returns null for a null or empty array, for a layout
        // not in the table, or when the first view has a tag. It throws only when an owned
        // layout's first view lacks a tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added: the androidx base-adapters mapper and
        // the mapper in org.kp.mdk.log.
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // InnerBrLookup holds only ID 0. So convertBrIdToString(0) gives "_all", and every other
        // BR ID returns null here.
        return InnerBrLookup.sKeys.get(brId);
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and an unknown tag both return 0. For example,
        // "layout/view_transparent_progress_background_0" returns
        // R.layout.view_transparent_progress_background.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }
}
