/*
 * Shows or hides the filter views depending on whether urgent services are available, read from
 * the viewState LiveData of a LocatorFilterViewModel. executeBindings registers that LiveData as
 * local field 0, so a new value reaches onChangeViewState, sets bit 0x1 and triggers a rebind;
 * replacing the view model sets 0x2 instead. One-time accessibility setup runs only on a full
 * invalidation (0x4).
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.data.model.LocatorCustomListview;

public class LocatorFilterBindingImpl extends AllLocationsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding; it takes slot 5 of six.
        sViewsWithIds.put(R.id.locator_select_urgent_services_end_divider, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): locationViewModel.viewState
        flag 1 (0x2L): locationViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long dirtyFlags = -1L;

    public LocatorFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LocatorFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the viewState LiveData. Slot 0 is the root layout kept as
        // rootLayout, and slot 5 the divider.
        super(bindingComponent, root, 1, (LocatorCustomListview) bindings[4], (androidx.appcompat.widget.SwitchCompat) bindings[3], (android.view.View) bindings[5], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.locationListView.setTag(null);
        // Unlike the other views, the switch does not have its tag cleared: the tag is replaced by
        // the resolved locator_filter_open_now string.
        this.favoriteSwitch.setTag(favoriteSwitch.getResources().getString(R.string.locator_filter_open_now));
        this.nameTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4; the 0x7 mask accepts it, so every visibility is recomputed and the
            // accessibility setup runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.locationViewModel == variableId) {
            setLocationViewModel((org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationViewModel(@Nullable org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel) {
        // Only 0x2 is set here; the LiveData registration switches to the new view model's
        // viewState during the next executeBindings.
        this.mLocationViewModel = locationViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewState((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(androidx.lifecycle.LiveData<?> ViewState, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a LiveData update during binding triggers
            // another pass.
            this.dirtyFlags = 0;
        }
        org.kp.m.core.viewmodel.BaseViewModel2 locationViewModel = this.mLocationViewModel;

        boolean android = false;
        boolean applyVisibilityViewModelViewVisibleViewGONE = false;
        androidx.lifecycle.LiveData<?> locationViewModelViewStateLiveData = null;
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState locationViewModelViewStateLiveDataViewState = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (locationViewModel != null) {
                // read locationViewModel.viewState
                locationViewModelViewStateLiveData = locationViewModel.getViewState();
            }
            // Called even when the LiveData is null, so switching view models replaces or drops
            // the previous observation. Data binding observes LiveData only after a lifecycle
            // owner has been set on the binding.
            updateLiveDataRegistration(0, locationViewModelViewStateLiveData);


            if (locationViewModelViewStateLiveData != null) {
                // read locationViewModel.viewState.getValue()
                locationViewModelViewStateLiveDataViewState = (org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState) locationViewModelViewStateLiveData.getValue();
            }


            // A null view model, LiveData or value leaves android false.
            if (locationViewModelViewStateLiveDataViewState != null) {
                // read locationViewModel.viewState.getValue().isUrgentServicesAvailable()
                android = locationViewModelViewStateLiveDataViewState.isUrgentServicesAvailable();
            }

            // read !android
            applyVisibilityViewModelViewVisibleViewGONE = !android;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.locationListView, android);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.favoriteSwitch, android);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.statusTextView, applyVisibilityViewModelViewVisibleViewGONE);
            }
        }
        // Runs only on a full invalidation, because no setter or LiveData change sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            org.kp.m.locator.view.LocatorBindingAdapters.addAccessibilityToOpenNowSwitch(this.favoriteSwitch, favoriteSwitch.getResources().getString(org.kp.mobile.core.R.string.empty_space));
            ViewBindingsKt.enableAccessibilityHeader(this.nameTextView, true);
        }
    }
}
