/*
 * Binds the locator results screen: a container, a group and three included layouts, whose
 * bindings are kept as three child bindings. Setting the list view model marks bit 32;
 * executeBindings then observes the model's view-state LiveData in slot 0, shows the container
 * only when the state has no no-result filter data, shows the group unless the map is full screen,
 * and passes the state and view model to two of the children. Every pass ends by running all three
 * children, and invalidateAll, hasPendingBindings and setLifecycleOwner also reach all of them.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.view.LocatorNoResultFilterData;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;

public class LocatorResultsBinding extends LocatorActivityBinding {
    /**
     * Sized for the 10 binding slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final Group mGroup;
    @NonNull
    public final ConstraintLayout mRoot;

    static {
        // The three includes sit under the root at slot 0 and land in slots 4, 5 and 6, which the
        // constructor casts to LocationAlertBinding, FacilitySearchFlowBinding and
        // FacilityListBinding.
        sIncludes.setIncludes(0,
                new String[]{"include_facility_regional_alert_banner", "include_quick_links", "include_locator_no_result_screen"},
                new int[]{4, 5, 6},
                new int[]{R.layout.include_facility_regional_alert_banner, R.layout.include_quick_links,
                        R.layout.include_locator_no_result_screen});

        // These views are found by id and placed in slots 3, 7, 8 and 9; slots 1 and 2 hold the
        // container and the group.
        sViewsWithIds.put(R.id.layout_dualchoice, 3);
        sViewsWithIds.put(R.id.dualchoice_divider, 7);
        sViewsWithIds.put(R.id.favorite_facilities_textview, 8);
        sViewsWithIds.put(R.id.facilities_view_textview, 9);
    }

    public LocatorResultsBinding(@Nullable DataBindingComponent param1, @NonNull View param2) {
        this(param1, param2, mapBindings(param1, param2, 10, sIncludes, sViewsWithIds));
    }

    public LocatorResultsBinding(DataBindingComponent param1, View param2, Object[] param3) {
        // 4 observed local fields. Slot 0 is the view state LiveData. Slot 1 is the
        // LocationAlertBinding (bit 2), slot 2 the FacilitySearchFlowBinding (bit 4), and slot
        // 3 the FacilityListBinding (bit 8).
        super(param1, param2, 4, (View) param3[7], (TextView) param3[9], (TextView) param3[8],
                (FacilitySearchFlowBinding) param3[5], (View) param3[3],
                (FrameLayout) param3[1], (FacilityListBinding) param3[6], (LocationAlertBinding) param3[4]);
        // Each child is registered as contained so that its rebinds go through this binding, which
        // runs it via executeBindingsOn.
        this.setContainedBinding(this.facilitySearchBinding);
        this.containerLayout.setTag(null);
        this.mRoot = (ConstraintLayout) param3[0];
        this.mRoot.setTag(null);
        // The group's visibility is driven by the full-screen map flag in executeBindings.
        this.mGroup = (Group) param3[2];
        this.mGroup.setTag(null);
        this.setContainedBinding(this.statusBinding);
        this.setContainedBinding(this.listBinding);
        this.setRootTag(param2);
        this.invalidateAll();
    }

    /**
     * Receives changes from the FacilitySearchFlowBinding. Bits 2, 4 and 8 appear in no mask
     * in executeBindings. They only mark this binding pending so that a pass reaches
     * executeBindingsOn for the children.
     */
    public final boolean onChangeLocationItem(FacilitySearchFlowBinding locationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 3, the FacilityListBinding, by setting bit 8; any field id but BR._all is
     * ignored.
     */
    public final boolean onChangeRegionalAlert(FacilityListBinding arg2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 1, the LocationAlertBinding, by setting bit 2; any field id but BR._all is
     * ignored.
     */
    public final boolean onChangeQuickLinks(LocationAlertBinding arg2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long l = 0L;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LocatorFacilityListViewModel facilityListViewModel = this.mViewModel;
        // Dirty bits: 1 = view state, 32 = view model, 64 = invalidate all
        long tmp1 = (l & 97L);
        LocationViewState state = null;
        LiveData viewState;
        boolean tempMapRefresh = false;
        boolean tempNoResult = false;
        // After invalidateAll the flags are 64, and 64 & 97 = 64, so the first pass runs this
        // block.
        if (tmp1 != 0) {
            if (facilityListViewModel != null) {
                viewState = facilityListViewModel.getViewState();
            } else {
                viewState = null;
            }

            // Replaces what slot 0 observed before, so with a null view model the old LiveData no
            // longer triggers passes.
            this.updateLiveDataRegistration(0, viewState);
            if (viewState != null) {
                state = (LocationViewState) viewState.getValue();
            } else {
                state = null;
            }
            boolean flag = false;
            LocatorNoResultFilterData filterData = null;
            // With no state, flag stays false and filterData null, so both tempMapRefresh and
            // tempNoResult become true and the container and group are both shown.
            if (state != null) {
                flag = state.getShouldShowMapAsFullScreen();
                filterData = state.getLocatorNoResultFilterData();
            }
            // The group is shown only when the map is not full screen, and the container only when
            // no no-result filter data is present.
            tempMapRefresh = !flag;
            tempNoResult = (filterData == null);

        }

        if (tmp1 != 0) {
            ViewBindingsKt.setVisibleOrGone(this.containerLayout, tempNoResult);
            ViewBindingsKt.setVisibleOrGone(this.mGroup, tempMapRefresh);
            // Both children get the same state, including null when there is none.
            this.statusBinding.setLocationViewState(state);
            this.listBinding.setLocationViewState(state);
        }

        // Mask 96 is bits 32 and 64, so the view model reaches the children only after
        // setViewModel or invalidateAll, not on view-state changes.
        if ((l & 96) != 0) {
            this.statusBinding.setFacilityListViewModel(facilityListViewModel);
            this.listBinding.setCallBack(facilityListViewModel);
        }

        // Children run after their inputs are set above, so they bind this pass's state and view
        // model.
        executeBindingsOn(this.listBinding);
        executeBindingsOn(this.facilitySearchBinding);
        executeBindingsOn(this.statusBinding);
    }

    public final boolean onChangeViewState(LiveData param1, int param2) {
        if (param2 == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Pending if this binding's own flags are set or any child has pending work; only the own
     * flags are read under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

        }

        if (this.listBinding.hasPendingBindings()) {
            return true;
        } else if (this.facilitySearchBinding.hasPendingBindings()) {
            return true;
        } else if (this.statusBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 makes the next pass rebind everything, and each child is also invalidated so
            // the full rebind reaches them.
            this.mDirtyFlags = 64L;
        }

        this.listBinding.invalidateAll();
        this.facilitySearchBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slot numbers match the observed fields set up in the constructor; an unknown slot reports no
     * change.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewState((LiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeQuickLinks((LocationAlertBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeLocationItem((FacilitySearchFlowBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeRegionalAlert((FacilityListBinding) object, fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Only stored: no dirty bit is set and executeBindings never reads this field.
     */
    public void setFacilitySearchViewModel(@Nullable FacilitySearchViewModel arg1) {
        this.mFacilitySearchViewModel = arg1;
    }

    /**
     * Passing the owner to every child lets their LiveData observers follow the same lifecycle as
     * this binding's.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner arg2) {
        super.setLifecycleOwner(arg2);
        this.listBinding.setLifecycleOwner(arg2);
        this.facilitySearchBinding.setLifecycleOwner(arg2);
        this.statusBinding.setLifecycleOwner(arg2);
    }

    /**
     * Returns false for ids other than facilitySearchViewModel and viewModel, so the caller knows
     * the variable was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.facilitySearchViewModel == variableId) {
            this.setFacilitySearchViewModel((FacilitySearchViewModel) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((LocatorFacilityListViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setViewModel(@Nullable LocatorFacilityListViewModel arg2) {
        this.mViewModel = arg2;
        synchronized (this) {
            // Bit 32 falls in both the 97 and 96 masks, so the next pass re-reads the state and
            // hands the view model to the children.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
