/*
 * Binds a facility list row that has no variables of its own but embeds an included services
 * layout as a nested LocationItemBinding. That nested binding is the row's only observed local
 * field, and a whole-object change to it sets bit 0x1. invalidateAll sets 0x2 and also invalidates
 * the nested binding, and pending-work checks and the lifecycle owner are passed down to it.
 * executeBindings clears the row's mask and then runs the nested binding's pending work, so the
 * row itself writes no view values.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;

public class LocatorFacilityRowBinding extends LocatorFacilityListRowBinding  {

    /** sIncludes includes a mapping from integers representing the layouts to be included to the layout variables to be used within the layout file. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

    static {
        // Slot 1, the facilityLinks container, hosts include_services_at_glance, whose binding
        // lands in slot 2 of the 18-entry array.
        sIncludes.setIncludes(1,
                        new String[] { "include_services_at_glance"},
                        new int[] { 2 },
                        new int[] { R.layout.include_services_at_glance});
    }


    /** sViewsWithIds includes a mapping from Views to <code>include</code> tag IDs to the View IDs defined in the layout file. */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 17 are views found by id. Slots 0, 1 and 2 are the root, the include host and
        // the included binding.
        sViewsWithIds.put(R.id.facility_name_row_linear_layout, 3);
        sViewsWithIds.put(R.id.locator_facility_row_title_textview, 4);
        sViewsWithIds.put(R.id.locator_facility_row_distance_textview, 5);
        sViewsWithIds.put(R.id.locator_favorites_row_subtitle_textview, 6);
        sViewsWithIds.put(R.id.locator_facility_type_textview, 7);
        sViewsWithIds.put(R.id.locator_favorites_row_city, 8);
        sViewsWithIds.put(R.id.disclaimer_imageView, 9);
        sViewsWithIds.put(R.id.disclaimer_text, 10);
        sViewsWithIds.put(R.id.facility_status_textview, 11);
        sViewsWithIds.put(R.id.facility_hours_textview, 12);
        sViewsWithIds.put(R.id.facility_closed_hours_textview, 13);
        sViewsWithIds.put(R.id.emergency_textview, 14);
        sViewsWithIds.put(R.id.urgent_care_textview, 15);
        sViewsWithIds.put(R.id.appointment_textview, 16);
        sViewsWithIds.put(R.id.locator_favorites_row_divider, 17);
    }


    // views
    @NonNull
    public final RelativeLayout root;
    // end views

    // variables
    public long mDirtyFlags = -1L;
    // end variables

    public LocatorFacilityRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LocatorFacilityRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, index 0, which onFieldChange maps to the included binding.
        // Slot 2 is passed as the facilityRating binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[16]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[11]
            , (org.kp.m.locator.databinding.LocationItemBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[17]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            );
        // Done before invalidateAll, so the nested binding is already registered with this row
        // when the first full invalidation reaches it.
        setContainedBinding(this.facilityRating);
        this.facilityLinks.setTag(null);
        // this.root takes slot 0 as a RelativeLayout. On the lines below, the bare name root
        // refers to the View parameter, which shadows the field, so setRootTag receives the
        // parameter.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // A full invalidation cascades to the nested binding, so both refresh on the next pass.
        facilityRating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the nested binding still has work, even when the row's
        // own mask is zero.
        if (facilityRating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both bindings share one lifecycle.
        facilityRating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeServicesAtGlance((org.kp.m.locator.databinding.LocationItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeServicesAtGlance(org.kp.m.locator.databinding.LocationItemBinding ServicesAtGlance, int fieldId) {
        // Only a whole-object change, BR._all, marks the row dirty. A change to a single property
        // of the nested binding returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is cleared without being read, because no view of the row depends on it; the
        // nested binding then runs its own bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(facilityRating);
    }
}
