/*
 * Binds a map screen's view model onto an expand/collapse button and a search-this-area button;
 * the map and legend views are only located. The view state is a LiveData registered as local
 * field 0, so each emission reaches onFieldChange, sets bit 0x1 and triggers a rebind that
 * re-reads the current value. Replacing the view model sets 0x2, and the next pass re-registers.
 * executeBindings takes and clears the bits under the lock, updates the icon, its description and
 * the button's visibility, and attaches the click listener on full rebinds.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;

public class MapBinding extends LocatorTabMapBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sparseIncludes = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener expandCollapseClickListener;
    /**
     * Bits: 0x1 means the view-state LiveData emitted, 0x2 means the view model was replaced and
     * 0x4 means a full rebind.
     */
    public long dirtyFlags;

    static {
        // Views found by id take slots 3 to 9; slots 0 to 2 (root, addFab, actionButton) come from
        // binding tags.
        sparseIncludes.put(R.id.mapView, 3);
        sparseIncludes.put(R.id.legends_facilities, 4);
        sparseIncludes.put(R.id.legend_kp_owned_facility_textview, 5);
        sparseIncludes.put(R.id.legend_preferred_facility_textview, 6);
        sparseIncludes.put(R.id.legend_affiliate_textview, 7);
        sparseIncludes.put(R.id.legend_hospital_textview, 8);
        sparseIncludes.put(R.id.locationButton, 9);
    }


    public MapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sparseIncludes));
    }

    public MapBinding(DataBindingComponent bindingComponent, View root,
                      Object[] bindings) {
        // The 1 declares one local observable field, the view-state LiveData registered as id 0.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (FloatingActionButton) bindings[9]
                , (MapView) bindings[3]
                , (AppCompatButton) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.addFab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        expandCollapseClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LocatorFacilityListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocatorFacilityListViewModel ViewModel) {
        this.mapViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only one ever registered, in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        // The cast holds because id 0 is only registered with the view model's LiveData.
        return onViewStateChanged((LiveData<LocationViewState>) object, fieldId);
    }

    public final boolean onViewStateChanged(LiveData<LocationViewState> mapViewModelViewState, int fieldId) {
        // A LiveData change reports BR._all, so each emission marks 0x1; returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocatorFacilityListViewModel mapViewModel = this.mapViewModel;
        // mapViewModel.getViewState()
        LiveData<LocationViewState> mapViewModelViewState = null;
        // mapViewModel.viewState.getMapExpandableIcon()
        int locationViewStateMapExpandableIcon = 0;
        // mapViewModel.viewState
        LocationViewState mapViewModelViewState_1 = null;
        // mapViewModel.viewState.shouldShowMapAsFullScreen
        boolean locationViewStateShouldShowMapAsFullScreen = false;
        // mapViewModel.viewState.shouldShowSearchThisAreaButton
        boolean locationViewStateShouldShowSearchThisAreaButton = false;

        // Mask 0x7 means any change re-reads the whole chain. A null view model, LiveData or value
        // keeps icon 0, full screen false and the search button hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            if (mapViewModel != null) {
                mapViewModelViewState = mapViewModel.getViewState();
            }

            // Re-registers field 0 on every pass so a replaced view model's LiveData is observed
            // instead of the old one; passing null drops the registration.
            updateLiveDataRegistration(0, mapViewModelViewState);

            if (mapViewModelViewState != null) {
                // Returns the latest emitted state, or null before the first emission.
                mapViewModelViewState_1 = mapViewModelViewState.getValue();
            }

            if (mapViewModelViewState_1 != null) {
                // read mapViewModel.viewState.getMapExpandableIcon()
                locationViewStateMapExpandableIcon = mapViewModelViewState_1.getMapExpandableIcon();
                // read mapViewModel.viewState.shouldShowMapAsFullScreen
                locationViewStateShouldShowMapAsFullScreen = mapViewModelViewState_1.getShouldShowMapAsFullScreen();
                // read mapViewModel.viewState.shouldShowSearchThisAreaButton
                locationViewStateShouldShowSearchThisAreaButton = mapViewModelViewState_1.getShouldShowSearchThisAreaButton();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The description follows the full-screen flag and the icon comes from the state, so
            // the button reflects expand or collapse.
            LocatorBindingAdapters.setContentDescription(this.addFab, locationViewStateShouldShowMapAsFullScreen);
            ViewBindingsKt.setImageResource(this.addFab, locationViewStateMapExpandableIcon);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, locationViewStateShouldShowSearchThisAreaButton);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final, so it is attached only on a full rebind.
            this.addFab.setOnClickListener(expandCollapseClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LocatorFacilityListViewModel mapViewModel = this.mapViewModel;

        // sourceId is ignored because only one listener exists; a null view model makes the tap do
        // nothing.
        if (mapViewModel != null) {
            mapViewModel.onExpandCollapseButtonClicked();
        }
    }
}
