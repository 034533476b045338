/*
 * Binds a facility-type filter section to a LocatorFilterViewModel. The expanded flag of the
 * model's view state decides whether the list and summary are shown, which arrow the toggle shows,
 * and the toggle's content description, while a click on the toggle calls the model's
 * onFacilityTypeClicked. Changes are tracked with three dirty bits: 0x1 when the observed view
 * state LiveData changes, 0x2 when a new model is set, and 0x4 after invalidateAll. Each setter or
 * listener only sets a bit and requests a rebind, and executeBindings later takes a snapshot of
 * the bits, re-reads the state and pushes it into the views.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.locator.R;

public class FacilityTypeBindingImpl extends FacilityTypeBinding implements org.kp.m.locator.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is found by id, and it goes into binding slot 4; the other views are
        // located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.locator.R.id.facility_type_divider, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callbacks
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots from the inflated root: 0 root layout, 1 toggle, 2 summary, 3
     * list, 4 divider.
     */
    public FacilityTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FacilityTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed-field slot, which executeBindings uses for the view
        // state LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each view.
        this.facilityTypesList.setTag(null);
        this.facilityTypeToggle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.facilityTypeSummary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        // The first pass therefore installs the click listener and reads the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits instead of OR-ing is enough, because 0x4 alone passes both
                // checks in executeBindings: 0x4 & 0x7 = 0x4 and 0x4 & 0x4 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the locationViewModel id is accepted; any other id returns false, so a caller can
        // tell that the variable does not belong to this layout.
        if (org.kp.m.locator.BR.locationViewModel == variableId) {
            setLocationViewModel((org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationViewModel(@Nullable org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel LocationViewModel) {
        this.mLocationViewModel = LocationViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads the new model's view
            // state and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.locationViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; it holds the view state LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(androidx.lifecycle.LiveData ViewState, int fieldId) {
        switch (fieldId) {
            // Any property change (BR._all) of the LiveData sets bit 0x1, and returning true has
            // the library schedule a rebind.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a bit that a setter sets while this
        // pass runs stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null model, a null LiveData or a null state value all render the
        // collapsed state and the collapsed description.
        boolean viewStateIsFacilityTypeExpanded = false;
        org.kp.m.core.viewmodel.BaseViewModel2 locationViewModel = mLocationViewModel;
        androidx.lifecycle.LiveData<java.lang.Object> viewStateGetValue = null;
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState viewStateGetValueJavaLangObjectNull = null;
        java.lang.String locationViewModelIsFacilityTypeExpandedOrFacilTypeToggleResourcesGetStringLocationViewModelIsFacilityTypeExpandedRFacilityTypeAccessibility = null;

        // The mask 0x7 covers all three bits. For example, after setLocationViewModel the snapshot
        // is 0x2, and 0x2 & 0x7 = 0x2, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (locationViewModel != null) {
                    // read locationViewModel.getViewState()
                    viewStateGetValue = locationViewModel.getViewState();
                }
                // Registers the current LiveData in slot 0 so that its updates reach
                // onChangeViewState; with no model set, this call receives null.
                updateLiveDataRegistration(0, viewStateGetValue);


                if (viewStateGetValue != null) {
                    // read locationViewModel.getViewState().getValue()
                    viewStateGetValueJavaLangObjectNull = (org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState) viewStateGetValue.getValue();
                }


                if (viewStateGetValueJavaLangObjectNull != null) {
                    // read locationViewModel.getViewState().getValue().isFacilityTypeExpanded()
                    viewStateIsFacilityTypeExpanded = viewStateGetValueJavaLangObjectNull.isFacilityTypeExpanded();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewStateIsFacilityTypeExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewState.isFacilityTypeExpanded() ? @string/facility_type_accessibility_expanded : @string/facility_type_accessibility_collapsed
                locationViewModelIsFacilityTypeExpandedOrFacilTypeToggleResourcesGetStringLocationViewModelIsFacilityTypeExpandedRFacilityTypeAccessibility = ((viewStateIsFacilityTypeExpanded) ? (facilityTypeToggle.getResources().getString(R.string.facility_type_accessibility_expanded)) : (facilityTypeToggle.getResources().getString(R.string.facility_type_accessibility_collapsed)));
        }
        // The one expanded flag drives the list's visibility, the summary's visibility and the
        // toggle's arrow, and the chosen string becomes the toggle's content description.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.facilityTypesList, viewStateIsFacilityTypeExpanded);
            org.kp.m.locator.view.LocatorBindingAdapters.setArrowResource(this.facilityTypeToggle, viewStateIsFacilityTypeExpanded);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.facilityTypeSummary, viewStateIsFacilityTypeExpanded);
            if(getBuildSdkInt() >= 4) {
                this.facilityTypeToggle.setContentDescription(locationViewModelIsFacilityTypeExpandedOrFacilTypeToggleResourcesGetStringLocationViewModelIsFacilityTypeExpandedRFacilityTypeAccessibility);
            }
        }
        // The listener is attached only after a full invalidate. It reads mLocationViewModel when
        // the click happens, so a later model change needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.facilityTypeToggle.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int _sourceId , android.view.View callbackArg_0) {
        // locationViewModel
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel = mLocationViewModel;
        // locationViewModel != null
        boolean locationViewModelJavaLangObjectNull = false;



        // With no model set, a click does nothing.
        locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
        if (locationViewModelJavaLangObjectNull) {




            locationViewModel.onFacilityTypeClicked();
        }
    }
}
