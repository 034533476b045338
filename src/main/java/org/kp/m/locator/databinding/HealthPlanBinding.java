/*
 * Binds the health plan section of the location filter: a clickable title, a subtitle, a divider
 * and a plan list, all driven by one LiveData of filter view state taken from the filter view
 * model. executeBindings subscribes to that LiveData, and each emitted value marks bit 0x1 so the
 * next pass re-reads the state. Replacing the view model marks 0x2. A tap on the title calls the
 * view model's health plan handler.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;

public class HealthPlanBinding extends LocationListBinding implements ClickCallback.ClickHandler {

    public final View.OnClickListener clickListener;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 LiveData value changed, 0x2 view model replaced, 0x4 full rebind. 0x8 and 0x10
     * record the expanded branch inside a pass. Any of the low three bits refreshes every view.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HealthPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five tagged views: 0 root, 1 title, 2 subtitle, 3 plan list, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HealthPlanBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field, local id 0, reserved for the view state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.divider.setTag(null);
        this.locationList.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that reattaches the title click listener, and it also passes
            // mask 0x7, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void setLocationViewModel(@Nullable org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel LocationViewModel) {
        this.mLocationViewModel = LocationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationViewModel);
        // The new view model's LiveData is subscribed on the next pass, which replaces the
        // registration for the previous one.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the LiveData passed to updateLiveDataRegistration, so its change
                // notices land here.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // LiveData reports a new value with BR._all. Returning true tells the framework a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<?> locationViewModelViewState = null;
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel = mLocationViewModel;
        boolean viewStateShowPlansList = false;
        boolean viewStateIsHealthPlanExpanded = false;
        boolean viewStateShowNoPlansAvailable = false;
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState viewState = null;
        java.lang.String titleTextResourcesGetString = null;
        boolean viewStateShowNoPlansAvailableBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (locationViewModel != null) {
                // read locationViewModel.viewState
                locationViewModelViewState = locationViewModel.getViewState();
            }
            // Registering on every pass keeps the observer on the current LiveData, and a null
            // here drops the old subscription. LiveData updates reach the binding only once a
            // lifecycle owner has been set on it.
            updateLiveDataRegistration(0, locationViewModelViewState);


            if (locationViewModelViewState != null) {
                // read locationViewModelViewState.getValue()
                viewState = (LocatorFilterViewState) locationViewModelViewState.getValue();
            }

            // With no view model, LiveData or value, every flag stays false. The list and subtitle
            // are hidden, the label and arrow show collapsed, and the divider adapter gets true.
            if (viewState != null) {
                // read viewState.showPlansList
                viewStateShowPlansList = viewState.showPlansList();
                // read viewState.isHealthPlanExpanded
                viewStateIsHealthPlanExpanded = viewState.isHealthPlanExpanded();
                // read viewState.showNoPlansAvailable
                viewStateShowNoPlansAvailable = viewState.showNoPlansAvailable();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewStateIsHealthPlanExpanded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read titleText.resources.getString(viewState.isHealthPlanExpanded ? R.string.health_plan_accessibility_expanded : R.string.health_plan_accessibility_collapsed)
            titleTextResourcesGetString = titleText.getResources().getString(viewStateIsHealthPlanExpanded ? R.string.health_plan_accessibility_expanded : R.string.health_plan_accessibility_collapsed);
            // read !viewState.showNoPlansAvailable
            viewStateShowNoPlansAvailableBooleanFalse = !viewStateShowNoPlansAvailable;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The divider receives the inverse of showNoPlansAvailable, so when the no-plans
            // subtitle shows, the divider is told false.
            LocatorBindingAdapters.setLayoutTopMarginOnExpand(this.divider, viewStateShowNoPlansAvailableBooleanFalse);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.locationList, viewStateShowPlansList);
            LocatorBindingAdapters.setArrowResource(this.titleText, viewStateIsHealthPlanExpanded);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, viewStateShowNoPlansAvailable);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(titleTextResourcesGetString);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel = mLocationViewModel;
        // locationViewModel != null
        boolean locationViewModelJavaLangObjectNull = false;


        locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
        if (locationViewModelJavaLangObjectNull) {


            // The view model is read at tap time, so taps are ignored until one is set.
            locationViewModel.onHealthPlanClicked();
        }
    }
}
