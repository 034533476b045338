/*
 * Binds the department details screen. It resolves the layout's views into an index array, tracks
 * changes in a bit set, and on each rebind reads two LiveData view states to set visibility and
 * text. Setting either view model, or an emission from either observed LiveData, sets a dirty bit
 * and a rebind follows. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. The facility model controls the visibility of titleText and
 * favoritesLayout, and the department model controls the content of addressTitleText.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.view.LocatorBindingAdapters;
import org.kp.m.locator.viewmodel.DepartmentDetailsViewModel;
import org.kp.m.locator.viewmodel.DepartmentDetailsViewState;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;

public class DepartmentAndSpecialtyDetailsBindingImpl extends DepartmentAndSpecialtyDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 through 19 of the bindings array. Slots 0 to 3 hold the root
     * ScrollView and the three views with binding expressions, which mapBindings finds through
     * their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollView;
    /**
     * Bits: 0x1 means the department LiveData emitted, 0x2 the facility LiveData emitted, 0x4 the
     * facility model was replaced, 0x8 the department model was replaced, and 0x10 a full
     * invalidation. The field is read and written under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.address_layout, 4);
        sViewsWithIds.put(R.id.locator_additional_details_address_label, 5);
        sViewsWithIds.put(R.id.address_details_layout, 6);
        sViewsWithIds.put(R.id.locator_additional_details_address_text, 7);
        sViewsWithIds.put(R.id.address_layout_divider_line, 8);
        sViewsWithIds.put(R.id.hours_layout, 9);
        sViewsWithIds.put(R.id.locator_additional_details_hours_label, 10);
        sViewsWithIds.put(R.id.locator_additional_details_hours_text, 11);
        sViewsWithIds.put(R.id.hours_layout_divider_line, 12);
        sViewsWithIds.put(R.id.locator_additional_details_phone_label, 13);
        sViewsWithIds.put(R.id.locator_additional_details_phone_layout, 14);
        sViewsWithIds.put(R.id.activity_locator_details_telephone_recycler_view, 15);
        sViewsWithIds.put(R.id.phone_layout_divider_line, 16);
        sViewsWithIds.put(R.id.activity_locator_additional_details_favorites, 17);
        sViewsWithIds.put(R.id.activity_locator_additional_details_email, 18);
        sViewsWithIds.put(R.id.activity_locator_additional_details_text, 19);
    }

    public DepartmentAndSpecialtyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, which is the highest index used (19) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DepartmentAndSpecialtyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, ids 0 and 1, which onFieldChange and
        // updateLiveDataRegistration use. The array indices here must line up with the parent
        // constructor's parameter order.
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[18], (TextView) bindings[17],
                (TextView) bindings[19], (RecyclerView) bindings[15], (LinearLayout) bindings[6], (RelativeLayout) bindings[4],
                (View) bindings[8], (AppCompatTextView) bindings[1], (RelativeLayout) bindings[9], (View) bindings[12],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[13], (LinearLayout) bindings[14], (RelativeLayout) bindings[2], (View) bindings[16]);
        mDirtyFlags = -1;

        // Binding tags are only needed while mapping, so they are cleared. setRootTag then records
        // this binding on the root view, and invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.addressTitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.favoritesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects both update branches: it
            // is part of both masks, 0x16 and 0x19.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.locatorFacilityDetailsViewModel == variableId) {
            setLocatorFacilityDetailsViewModel((LocatorFacilityDetailsViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DepartmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocatorFacilityDetailsViewModel(@Nullable LocatorFacilityDetailsViewModel locatorFacilityDetailsViewModel) {
        this.locatorFacilityDetailsViewModel = locatorFacilityDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.locatorFacilityDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DepartmentDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the department view-state LiveData and 1 is the facility one, matching
        // the ids passed to updateLiveDataRegistration in executeBindings. Returning true reports
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onDepartmentViewStateChanged((LiveData) object, fieldId);
            case 1:
                return onFacilityViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onDepartmentViewStateChanged(LiveData object, int fieldId) {
        // Only a whole-object change (BR._all) marks the department bit; any other field id
        // returns false and sets nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onFacilityViewStateChanged(LiveData object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isPhoneNumbersAvailable = false;
        // Taking and zeroing the bits under the lock means a setter or emission that arrives
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String departmentDescription = null;
        LocatorFacilityDetailsViewModel facilityViewModel = this.locatorFacilityDetailsViewModel;
        DepartmentDetailsViewModel departmentViewModel = this.viewModel;

        // Mask 0x16 combines full invalidation, a new facility model and a facility emission.
        // Example: after setViewModel alone the flags are 0x8. Since 0x8 & 0x16 is 0, this branch
        // and the facility visibility updates are skipped, while 0x8 & 0x19 is nonzero, so the
        // department branch runs.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<LocationViewState>
                    facilityViewState = null;
            if (facilityViewModel != null) {
                facilityViewState = facilityViewModel.getViewState();
            }
            // Moves observation to the current LiveData, dropping the previous one when the model
            // changed; a null LiveData removes observation on slot 1.
            updateLiveDataRegistration(1, facilityViewState);
            LocationViewState facilityViewStateGetValue = null;
            if (facilityViewState != null) {
                facilityViewStateGetValue = facilityViewState.getValue();
            }


            // With no model, no LiveData or no value yet, the flag stays false.
            if (facilityViewStateGetValue != null) {
                isPhoneNumbersAvailable = facilityViewStateGetValue.isPhoneNumbersAvailable();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<DepartmentDetailsViewState>
                    departmentViewState = null;
            if (departmentViewModel != null) {
                departmentViewState = (LiveData) departmentViewModel.getViewState();
            }
            updateLiveDataRegistration(0, departmentViewState);
            DepartmentDetailsViewState departmentViewStateGetValue = null;
            if (departmentViewState != null) {
                departmentViewStateGetValue = departmentViewState.getValue();
            }


            if (departmentViewStateGetValue != null) {
                departmentDescription = departmentViewStateGetValue.getDepartmentDescription();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both views follow the same flag, so with no facility state at all both receive
            // false.
            ViewBindingsKt.setVisibleOrGone(titleText, isPhoneNumbersAvailable);
            ViewBindingsKt.setVisibleOrGone(favoritesLayout, isPhoneNumbersAvailable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null description, from a missing model or state, is passed as is to both calls.
            // The same string decides visibility and is rendered as HTML text, with the three
            // trailing flags set.
            ViewBindingsKt.setVisibleOrGone(addressTitleText, departmentDescription);
            LocatorBindingAdapters.setHtmlTextWithClickEvent(addressTitleText, departmentDescription, null, true, true, true);
        }
    }
}
