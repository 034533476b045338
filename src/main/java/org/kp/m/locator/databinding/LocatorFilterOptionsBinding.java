/*
 * Concrete binding for the locator filter dialog: a scroll view of filter controls with three
 * included sub-bindings (the views at slots 6, 7 and 8), a department list, and reset and
 * department click targets. A LocatorFilterViewModel is the only variable. Its view-state LiveData
 * is observed in local field slot 2, and the three included bindings count as slots 0, 1 and 3 in
 * onFieldChange. executeBindings shows or hides the facility-type header and the department list
 * from the current view state, hands the view model to each included binding, and then runs their
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the included
 * bindings too, which keeps the parent and the children in step.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewState;
import org.kp.m.locator.data.model.LocatorCustomListview;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;

public class LocatorFilterOptionsBinding extends LocatorColoradoFilterDialogBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener departmentsClickListener;
    public final View.OnClickListener resetClickListener;
    // Bits 1, 2, 8: included bindings; 4: view state; 16: view model; 32: initial binding.
    public long dirtyFlags = -1L;

    static {
        // The three included layouts sit inside the view at slot 1 and map to slots 6, 7 and 8.
        // The constructor casts these to AllLocationsBinding, FacilityTypeBinding and
        // LocationListBinding respectively.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_urgent_services_section", "include_facility_type_filter", "include_health_plan_filter"}, new int[]{6, 7, 8}, new int[]{R.layout.include_urgent_services_section, R.layout.include_facility_type_filter, R.layout.include_health_plan_filter});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Views with ids take slots 9 to 31. Slot 0 is the root, slots 1 to 5 come from binding
        // tags in the layout, and slots 6 to 8 come from the includes.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.location_filter_options_title_container, 9);
        viewsWithIds.put(R.id.location_filter_options_title_text, 10);
        viewsWithIds.put(R.id.location_filter_divider_1, 11);
        viewsWithIds.put(R.id.location_filter_options_search_radius_container, 12);
        viewsWithIds.put(R.id.location_filter_radius_layout, 13);
        viewsWithIds.put(R.id.location_filter_options_miles_text_view, 14);
        viewsWithIds.put(R.id.location_filter_options_radius_slider, 15);
        viewsWithIds.put(R.id.locator_search_radius_end_divider, 16);
        viewsWithIds.put(R.id.locator_kp_location_facility_linearlayout, 17);
        viewsWithIds.put(R.id.locator_kp_location_textview, 18);
        viewsWithIds.put(R.id.locator_kp_location_checkbox, 19);
        viewsWithIds.put(R.id.locator_kp_preferred_hospital_linearlayout, 20);
        viewsWithIds.put(R.id.locator_kp_preferred_hospital_textview, 21);
        viewsWithIds.put(R.id.locator_kp_preferred_hospital_checkbox, 22);
        viewsWithIds.put(R.id.locator_kp_affiliate_linearlayout, 23);
        viewsWithIds.put(R.id.locator_kp_affiliate_textview, 24);
        viewsWithIds.put(R.id.locator_kp_affiliate_checkbox, 25);
        viewsWithIds.put(R.id.locator_kp_hospital_linearlayout, 26);
        viewsWithIds.put(R.id.locator_kp_hospital_textview, 27);
        viewsWithIds.put(R.id.locator_kp_hospital_checkbox, 28);
        viewsWithIds.put(R.id.locator_select_facility_affiliation_end_divider, 29);
        viewsWithIds.put(R.id.locator_select_department_divider, 30);
        viewsWithIds.put(R.id.location_department_filter_divider, 31);
    }

    public LocatorFilterOptionsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, includes, viewsWithIds));
    }

    public LocatorFilterOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 passed on is the count of observed local fields, which matches onFieldChange cases
        // 0 to 3.
        super(dataBindingComponent, view, 4, (FacilityTypeBinding) bindings[7], (ScrollView) bindings[0], (LocationListBinding) bindings[8], (View) bindings[31], (View) bindings[11], (LocatorCustomListview) bindings[5], (TextView) bindings[14], (SeekBar) bindings[15], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[13], (AppCompatButton) bindings[2], (SwitchCompat) bindings[25], (LinearLayout) bindings[23], (TextView) bindings[24], (SwitchCompat) bindings[28], (LinearLayout) bindings[26], (TextView) bindings[27], (SwitchCompat) bindings[19], (LinearLayout) bindings[17], (TextView) bindings[18], (SwitchCompat) bindings[22], (LinearLayout) bindings[20], (TextView) bindings[21], (View) bindings[16], (View) bindings[30], (TextView) bindings[4], (View) bindings[29], (TextView) bindings[3], (AllLocationsBinding) bindings[6]);
        this.resetClickListener = new ClickCallback(this, 1);
        this.departmentsClickListener = new ClickCallback(this, 2);
        // Linking each included binding as contained makes a rebind request from that child be
        // forwarded to this binding.
        setContainedBinding(this.filterHeader);
        this.filterScrollView.setTag((Object) null);
        setContainedBinding(this.filterFooter);
        this.locationsListView.setTag((Object) null);
        this.openNowLayout.setTag((Object) null);
        // Unlike the other tagged views, this button's tag is set to the reset string resource
        // instead of being cleared.
        this.applyButton.setTag(this.applyButton.getResources().getString(R.string.locator_filter_reset));
        this.resetLabel.setTag((Object) null);
        this.doneLabel.setTag((Object) null);
        setContainedBinding(this.filterViewState);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Resets the pending bits to only bit 32, which falls inside masks 52, 48 and 32. The
            // next pass therefore reads the view state, passes the view model down and attaches
            // the listeners. The children are invalidated as well so they rebind fully.
            this.dirtyFlags = 32;
        }
        this.filterViewState.invalidateAll();
        this.filterHeader.invalidateAll();
        this.filterFooter.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. Otherwise, any included binding with pending work also
        // counts, since executeBindings runs their bindings.
        if (this.filterViewState.hasPendingBindings()) {
            return true;
        }
        if (this.filterHeader.hasPendingBindings()) {
            return true;
        }
        if (this.filterFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((LocatorFilterViewModel) obj);
        return true;
    }

    public void setViewModel(@Nullable LocatorFilterViewModel locatorFilterViewModel) {
        this.mViewModel = locatorFilterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                return onFilterSectionChanged((FacilityTypeBinding) obj, fieldId);
            case 1:
                return onFacilityTypeFilterChanged((AllLocationsBinding) obj, fieldId);
            case 2:
                return onViewStateChanged((LiveData) obj, fieldId);
            case 3:
                return onHealthPlanFilterChanged((LocationListBinding) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 when the FacilityTypeBinding at slot 0 reports a whole-object change (BR._all).
     * Any specific property id returns false and sets nothing. The other three handlers follow the
     * same rule with bits 2, 4 and 8.
     */
    public final boolean onFilterSectionChanged(FacilityTypeBinding facilityTypeBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onFacilityTypeFilterChanged(AllLocationsBinding allLocationsBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onViewStateChanged(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onHealthPlanFilterChanged(LocationListBinding locationListBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so their LiveData observations follow the same
        // lifecycle as this binding's.
        this.filterViewState.setLifecycleOwner(lifecycleOwner);
        this.filterHeader.setLifecycleOwner(lifecycleOwner);
        this.filterFooter.setLifecycleOwner(lifecycleOwner);
    }

    public void executeBindings() {
        boolean departmentsExpanded;
        String departmentsDescription;
        long dirty;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set during the pass wait for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocatorFilterViewModel locatorFilterViewModel = this.mViewModel;
        boolean facilityTypeAvailable = false;
        // Mask 52 means initial (32), view model (16) or view state (4). For example, a LiveData
        // emission sets only bit 4: the view state is re-read and visibility is updated, but 4 &
        // 48 is 0, so the included bindings are not handed the view model again.
        if ((52 & dirty) != 0) {
            LiveData viewState = locatorFilterViewModel != null ? locatorFilterViewModel.getViewState() : null;
            // Registers observation of the current view model's LiveData at slot 2, replacing any
            // earlier one. Passing null, which happens when no view model is set, drops that
            // observation.
            updateLiveDataRegistration(2, viewState);
            // With no view model or no emitted value, both flags stay false. The facility-type
            // header and the department list are then hidden, and the collapsed description is
            // used.
            LocatorFilterViewState locatorFilterViewState = viewState != null ? (LocatorFilterViewState) viewState.getValue() : null;
            if (locatorFilterViewState != null) {
                facilityTypeAvailable = locatorFilterViewState.isFacilityTypeAvailable();
            }
            boolean isDepartmentAndServicesExpanded = locatorFilterViewState != null ? locatorFilterViewState.isDepartmentAndServicesExpanded() : false;
            if ((dirty & 52) != 0) {
                if (isDepartmentAndServicesExpanded) {
                    dirty |= 128;
                } else {
                    dirty |= 64;
                }
            }
            if (isDepartmentAndServicesExpanded) {
                departmentsDescription = this.resetLabel.getResources().getString(R.string.locator_select_departments_and_services_expanded);
            } else {
                departmentsDescription = this.resetLabel.getResources().getString(R.string.locator_select_departments_and_services_collapsed);
            }
            departmentsExpanded = isDepartmentAndServicesExpanded;
        } else {
            departmentsDescription = null;
            facilityTypeAvailable = false;
            departmentsExpanded = false;
        }
        // Mask 48 means initial or view-model change; the included bindings receive the view model
        // only then.
        if ((48 & dirty) != 0) {
            this.filterHeader.setLocationViewModel(locatorFilterViewModel);
            this.filterFooter.setLocationViewModel(locatorFilterViewModel);
            this.filterViewState.setLocationViewModel(locatorFilterViewModel);
        }
        if ((dirty & 52) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.filterHeader.getRoot(), facilityTypeAvailable);
            ViewBindingsKt.setVisibleOrGone(this.locationsListView, departmentsExpanded);
            // The arrow icon and the content description both follow the expanded flag. The
            // description is applied only on SDK 4 or later.
            LocatorBindingAdapters.setArrowResource(this.resetLabel, departmentsExpanded);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.resetLabel.setContentDescription(departmentsDescription);
            }
        }
        // Listeners and the accessibility-heading flag are set once, on the initial pass.
        if ((dirty & 32) != 0) {
            this.applyButton.setOnClickListener(this.resetClickListener);
            this.resetLabel.setOnClickListener(this.departmentsClickListener);
            ViewBindingsKt.enableAccessibilityHeader(this.doneLabel, true);
        }
        // The children run after the view model has been passed to them above, so their own
        // bindings see it in the same pass.
        executeBindingsOn(this.filterViewState);
        executeBindingsOn(this.filterHeader);
        executeBindingsOn(this.filterFooter);
    }

    /**
     * Id 1 comes from applyButton's listener and calls onResetButtonClicked. Id 2 comes from
     * resetLabel's listener and calls onDepartmentAndServicesClicked. Either is skipped when no
     * view model is set, and other ids do nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                LocatorFilterViewModel locatorFilterViewModel = this.mViewModel;
                if (locatorFilterViewModel != null) {
                    locatorFilterViewModel.onDepartmentAndServicesClicked();
                }
            }
        } else {
            LocatorFilterViewModel locatorFilterViewModel = this.mViewModel;
            if (locatorFilterViewModel != null) {
                locatorFilterViewModel.onResetButtonClicked();
            }
        }
    }
}
