/*
 * Fills the facility hours panel from a LocationViewState using a two-bit dirty mask.
 * setLocationViewState sets bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * When executeBindings runs, it snapshots and clears the mask under the object lock. Either bit
 * refreshes every state-driven view through the locator and text resource binding adapters. The
 * hours labels are re-evaluated only when bit 0x2 is present, which means after construction or a
 * full invalidation.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.viewmodel.LocationViewState;

public class LocationHoursBindingImpl extends LocationHoursBinding  {

    /** sIncludes includes a mapping from integers representing the layouts to be included to the layout variables to be used within the layout file. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** sViewsWithIds includes a mapping from Views to <code>include</code> tag IDs to the View IDs defined in the layout file. */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the appointment view is located by id, at slot 10; mapBindings fills slots 0 to 9
        // from the bound views of the layout.
        sViewsWithIds.put(R.id.appointment_textview, 10);
    }


    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public LocationHoursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the array mapBindings returns, one slot for each view, indexed 0 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LocationHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, which matches onFieldChange always returning
        // false. Slot 0 is the root ConstraintLayout and slot 10 the appointment view.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Each bound view has its tag reset to null once it has been located; appointmentTextView,
        // found by id, keeps its tag.
        this.facilityStatusTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.emergencyTextView.setTag(null);
        this.hoursLabelOne.setTag(null);
        this.hoursLabelTwo.setTag(null);
        this.generalHoursTextView.setTag(null);
        this.facilityHoursTextView.setTag(null);
        this.hoursLabelThree.setTag(null);
        this.hoursLabelFour.setTag(null);
        this.urgentCareTextView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the labels and state-driven views get values even if
        // setLocationViewState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit. That loses nothing,
            // because a mask of 2 still passes both the & 3 and the & 2 checks in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the lock pairs with the mask writes in the
            // setters and in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the locationViewState variable id is recognised; any other id returns false, so the
        // caller can tell the value was not applied.
        if (BR.locationViewState == variableId) {
            setLocationViewState((LocationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationViewState(@Nullable LocationViewState LocationViewState) {
        this.mLocationViewState = LocationViewState;
        synchronized(this) {
            // The state is stored outside the lock; only the dirty bit is set under it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding under BR.locationViewState, then schedules
        // the rebind through the superclass.
        notifyPropertyChanged(BR.locationViewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationViewStateGetGeneralHoursDescription = null;
        boolean locationViewStateGetClosed = false;
        kotlin.Pair locationViewStateGetUrgentCareData = null;
        org.kp.m.commons.usecase.model.ExceptionHours locationViewStateGetExceptionHours = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetClosedHours = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetFacilityGeneralHours = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetUrgentCareExceptionHours = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetFacilityStatus = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetEmergencyStatus = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetEmergencyExceptionHours = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetEmergencyHours = null;
        boolean locationViewStateShouldShowHoursOfOperation = false;
        java.lang.Object urgentCareDataGetFirst = null;
        org.kp.m.core.textresource.TextResource locationViewStateGetUrgentCareStatus = null;
        // Reads the variable once into a local, so every getter below works on the same state
        // object even if the setter runs meanwhile.
        org.kp.m.locator.viewmodel.LocationViewState locationViewState1 = mLocationViewState;

        // Mask 3 covers both bits. After setLocationViewState the mask is 1, and 1 & 3 = 1; after
        // invalidateAll it is 2, and 2 & 3 = 2. Either path reloads every value.
        if ((dirtyFlags & 3) != 0) {
            // With a null state every local keeps its default of null or false, and those defaults
            // are what the adapters below receive.
            if (locationViewState1 != null) {
                // read locationViewState.shouldShowHoursOfOperation
                locationViewStateShouldShowHoursOfOperation = locationViewState1.shouldShowHoursOfOperation();
                // read locationViewState.emergencyHours
                locationViewStateGetEmergencyHours = locationViewState1.getEmergencyHours();
                // read locationViewState.emergencyExceptionHours
                locationViewStateGetEmergencyExceptionHours = locationViewState1.getEmergencyExceptionHours();
                // read locationViewState.getUrgentCareExceptionHours()
                locationViewStateGetUrgentCareExceptionHours = locationViewState1.getUrgentCareExceptionHours();
                // read locationViewState.getEmergencyStatus()
                locationViewStateGetEmergencyStatus = locationViewState1.getEmergencyStatus();
                // read locationViewState.getClosedHours()
                locationViewStateGetClosedHours = locationViewState1.getClosedHours();
                // read locationViewState.getExceptionHours()
                locationViewStateGetExceptionHours = locationViewState1.getExceptionHours();
                // read locationViewState.getFacilityGeneralHours()
                locationViewStateGetFacilityGeneralHours = locationViewState1.getFacilityGeneralHours();
                // read locationViewState.getUrgentCareData()
                locationViewStateGetUrgentCareData = locationViewState1.getUrgentCareData();
                // read locationViewState.getFacilityStatus()
                locationViewStateGetFacilityStatus = locationViewState1.getFacilityStatus();
                // read locationViewState.getClosed()
                locationViewStateGetClosed = locationViewState1.getClosed();
                // read locationViewState.getGeneralHoursDescription()
                locationViewStateGetGeneralHoursDescription = locationViewState1.getGeneralHoursDescription();
            }


            // The urgent care status is the pair's first element cast to TextResource; if the pair
            // is null, the status stays null.
            if (locationViewStateGetUrgentCareData != null) {
                // read locationViewState.getUrgentCareData().getFirst()
                urgentCareDataGetFirst = locationViewStateGetUrgentCareData.getFirst();
            }
            // urgent care status is the first element of the urgent care data
            locationViewStateGetUrgentCareStatus = (org.kp.m.core.textresource.TextResource) urgentCareDataGetFirst;
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The facility status view's visibility is keyed on the closed hours value, not on the
            // facility status. The same view is handed again to setFacilityHoursTextView further
            // down.
            org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.facilityStatusTextView, locationViewStateGetClosedHours);
            // The whole panel's visibility depends on the hours-of-operation flag and the urgent
            // care pair together.
            org.kp.m.locator.view.LocatorBindingAdapters.visibleOrGone(this.rootLayout, locationViewStateShouldShowHoursOfOperation, locationViewStateGetUrgentCareData);
            org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.emergencyTextView, locationViewStateGetEmergencyStatus);
            // The emergency view is handled twice. Its visibility comes from the emergency status,
            // then its text is built from the hours, status and exception hours.
            org.kp.m.locator.view.LocatorBindingAdapters.setEmergencyTextView(this.emergencyTextView, locationViewStateGetEmergencyHours, locationViewStateGetEmergencyStatus, locationViewStateGetEmergencyExceptionHours);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.generalHoursTextView, locationViewStateGetGeneralHoursDescription);
            org.kp.m.locator.view.LocatorBindingAdapters.setHtmlTextWithClickEvent(this.generalHoursTextView, locationViewStateGetGeneralHoursDescription, null, Boolean.TRUE, true, true);
            // Receives both the facility hours view and the facility status view, together with
            // the general hours, closed hours, status, closed flag and exception hours.
            org.kp.m.locator.view.LocatorBindingAdapters.setFacilityHoursTextView(this.facilityHoursTextView, this.facilityStatusTextView, locationViewStateGetFacilityGeneralHours, locationViewStateGetClosedHours, locationViewStateGetFacilityStatus, locationViewStateGetClosed, locationViewStateGetExceptionHours);
            org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.urgentCareTextView, locationViewStateGetUrgentCareStatus);
            // The urgent care text is built from the whole pair plus its exception hours, while
            // the visibility above used only the pair's first element.
            org.kp.m.locator.view.LocatorBindingAdapters.setUrgentCareTextView(this.urgentCareTextView, locationViewStateGetUrgentCareData, locationViewStateGetUrgentCareExceptionHours);
        }
        // Only bit 0x2 reaches this block. A mask of 1 from setLocationViewState gives 1 & 2 = 0,
        // so the labels keep their earlier result and are not recomputed on state changes.
        if ((dirtyFlags & 2) != 0) {
            // Each label's visibility is decided against rootLayout, whose own visibility was set
            // earlier in this same pass when both blocks run.
            org.kp.m.locator.view.LocatorBindingAdapters.showOrHideHourOfOperationLabel(this.hoursLabelOne, this.rootLayout);
            org.kp.m.locator.view.LocatorBindingAdapters.showOrHideHourOfOperationLabel(this.hoursLabelTwo, this.rootLayout);
            org.kp.m.locator.view.LocatorBindingAdapters.showOrHideHourOfOperationLabel(this.hoursLabelThree, this.rootLayout);
            org.kp.m.locator.view.LocatorBindingAdapters.showOrHideHourOfOperationLabel(this.hoursLabelFour, this.rootLayout);
        }
    }
}
