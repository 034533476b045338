/*
 * Binds an appointment location row: the title shows the appointment address location from the
 * state model, and the subtitle gets a distance computed from the state's location text and
 * whether the home view model reports location permission. Each setter stores its variable, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The subtitle click listener is attached on
 * a full invalidation, and a click asks the current home view model to launch the location
 * permission request.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;

public class AppointmentLocationBinding extends HomeStateBinding  implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pin image is captured at slot 3 of the four-slot bindings array and passed to the
        // superclass; slots 0 to 2 hold the root layout, title and subtitle.
        sViewsWithIds.put(R.id.location_pin_imageview, 3);
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public AppointmentLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppointmentLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; nothing is registered for change events, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every check in executeBindings includes it, so a full
                // invalidation reattaches the listener and redoes every view update; the
                // constructor's call also replaces the initial -1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (249 == variableId) {
            setState((org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel) variable);
        }
        else if (115 == variableId) {
            setHomeViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel State) {
        this.mState = State;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so an update that races with a bind pass is kept for the next pass instead of
        // being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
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
            // Snapshot then clear, so bits set after this point schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state = this.mState;
        org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = this.mHomeViewModel;
        boolean homeViewModelGetIsLocationPermissionProvided = false;
        java.lang.String stateLocationText = null;
        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCareTeamMemberAppointmentData = null;
        org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address stateCareTeamMemberAppointmentDataAddress = null;
        java.lang.String stateCareTeamMemberAppointmentDataAddressAppointmentLocation = null;

        // Mask 0x7 covers state, homeViewModel and full invalidation. Example: only
        // setHomeViewModel ran, so dirtyFlags is 0x2; this block runs, but 0x2 & 0x5 is 0, so the
        // address chain is skipped and the title keeps its text, while the permission flag and
        // state.locationText are still read and calculateDistance runs again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (homeViewModel != null) {
                    // read homeViewModel.isLocationPermissionProvided
                    homeViewModelGetIsLocationPermissionProvided = homeViewModel.getIsLocationPermissionProvided();
                }
            if((dirtyFlags & 0x5L) != 0) {
                    if (state != null) {
                        // read state.careTeamMemberAppointmentData
                        stateCareTeamMemberAppointmentData = state.getCareTeamMemberAppointmentData();
                    }


                    // Each link of state.careTeamMemberAppointmentData.address.appointmentLocation
                    // is null-checked, so any missing link leaves the title text null.
                    if (stateCareTeamMemberAppointmentData != null) {
                        // read state.careTeamMemberAppointmentData.address
                        stateCareTeamMemberAppointmentDataAddress = stateCareTeamMemberAppointmentData.getAddress();
                    }


                    if (stateCareTeamMemberAppointmentDataAddress != null) {
                        // read state.careTeamMemberAppointmentData.address.appointmentLocation
                        stateCareTeamMemberAppointmentDataAddressAppointmentLocation = stateCareTeamMemberAppointmentDataAddress.getAppointmentLocation();
                    }
            }
                if (state != null) {
                    // read state.locationText
                    stateLocationText = state.getLocationText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stateCareTeamMemberAppointmentDataAddressAppointmentLocation);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.subtitleView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever either input may have changed; a null homeViewModel passes false for
            // permission and a null state passes a null location text.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.calculateDistance(this.subtitleView, homeViewModelGetIsLocationPermissionProvided, stateLocationText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // homeViewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = this.mHomeViewModel;



        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        // The view model is read at click time, so a click before setHomeViewModel, or after it is
        // set to null, does nothing.
        if (homeViewModelJavaLangObjectNull) {




            homeViewModel.launchLocationPermission();
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): homeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
