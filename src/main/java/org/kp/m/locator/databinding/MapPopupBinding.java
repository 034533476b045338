/*
 * Binds a map popup whose root LinearLayout includes a LocationItemBinding layout (statusBanner)
 * in slot 1, plus ten text views found by id. It declares no data of its own. Invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass are passed down to the
 * included binding, and a change in that binding sets bit 0x1 here.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapPopupBinding extends LocatorMapPopupBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout 0, the root, includes include_services_at_glance at binding slot 1; the size 12
        // matches the slot count that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_services_at_glance"}, new int[]{1}, new int[]{org.kp.m.locator.R.layout.include_services_at_glance});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are views found by id only, and mapBindings places each one at the slot
        // given here.
        sViewsWithIds.put(org.kp.m.locator.R.id.map_popup_title_text, 2);
        sViewsWithIds.put(org.kp.m.locator.R.id.map_popup_sub_text, 3);
        sViewsWithIds.put(org.kp.m.locator.R.id.map_popup_affiliate_identifier_text, 4);
        sViewsWithIds.put(org.kp.m.locator.R.id.facility_status_textview, 5);
        sViewsWithIds.put(org.kp.m.locator.R.id.facility_hours_textview, 6);
        sViewsWithIds.put(org.kp.m.locator.R.id.facility_closed_hours_textview, 7);
        sViewsWithIds.put(org.kp.m.locator.R.id.emergency_textview, 8);
        sViewsWithIds.put(org.kp.m.locator.R.id.urgent_care_textview, 9);
        sViewsWithIds.put(org.kp.m.locator.R.id.appointment_textview, 10);
        sViewsWithIds.put(org.kp.m.locator.R.id.view_all_department_hours_info_textview, 11);
    }
    public long mDirtyFlags = -1L;

    public MapPopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass constructor's parameter order rather than slot order, so
     * slot 10 comes first and the root in slot 0 comes ninth.
     */
    public MapPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (org.kp.m.locator.databinding.LocationItemBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Registering the included binding as a child makes its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.statusBanner);
        this.popupContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both rebind on the next pass.
        statusBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are all zero.
        if (statusBanner.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData expressions inside the included layout observe with
        // the same lifecycle.
        statusBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((org.kp.m.locator.databinding.LocationItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(org.kp.m.locator.databinding.LocationItemBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // Any property change (BR._all) of the included binding sets bit 0x1 and asks for a
            // rebind.
            case org.kp.m.locator.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits and running the included binding's pass is all this pass does; no
            // view of this layout receives a value here.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, within this pass.
        executeBindingsOn(statusBanner);
    }
}
