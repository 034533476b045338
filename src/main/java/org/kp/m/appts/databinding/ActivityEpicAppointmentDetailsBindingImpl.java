package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;

/**
 * Generated-style implementation of ActivityEpicAppointmentDetailsBinding: no binding expressions; the views are found by id
 * and the included layouts, children of the view tagged binding_1, are bound as contained bindings.
 */
public class ActivityEpicAppointmentDetailsBindingImpl extends ActivityEpicAppointmentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"include_network_strength", "include_epic_appointment_details", "include_epic_appointment_facility_details", "include_epic_appointment_invite_guests"}, new int[]{10, 11, 12, 13}, new int[]{R.layout.include_network_strength, R.layout.include_epic_appointment_details, R.layout.include_epic_appointment_facility_details, R.layout.include_epic_appointment_invite_guests});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appt_detail_app_bar_layout, 2);
        sViewsWithIds.put(R.id.epic_date_time_collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.epic_appt_details_title, 4);
        sViewsWithIds.put(R.id.toolbar_epic_appointment_detail, 5);
        sViewsWithIds.put(R.id.epic_add_to_calendar_image_view, 6);
        sViewsWithIds.put(R.id.epic_add_to_calendar_textview, 7);
        sViewsWithIds.put(R.id.items_recycler_view, 8);
        sViewsWithIds.put(R.id.surgeon_details_recycler_view, 9);
    }

    private long mDirtyFlags = -1;

    public ActivityEpicAppointmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityEpicAppointmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (IncludeNetworkStrengthBinding) bindings[10]
            , (IncludeEpicAppointmentDetailsBinding) bindings[11]
            , (IncludeEpicAppointmentFacilityDetailsBinding) bindings[12]
            , (IncludeEpicAppointmentInviteGuestsBinding) bindings[13]
        );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.epicAppointmentDetailsLayout);
        setContainedBinding(this.epicAppointmentFacilityLayout);
        setContainedBinding(this.epicInviteGuestLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        loadingBinding.invalidateAll();
        epicAppointmentDetailsLayout.invalidateAll();
        epicAppointmentFacilityLayout.invalidateAll();
        epicInviteGuestLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (epicAppointmentDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (epicAppointmentFacilityLayout.hasPendingBindings()) {
            return true;
        }
        if (epicInviteGuestLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel) {
        this.mEpicAppointmentDetailsViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        epicAppointmentDetailsLayout.setLifecycleOwner(lifecycleOwner);
        epicAppointmentFacilityLayout.setLifecycleOwner(lifecycleOwner);
        epicInviteGuestLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingBinding);
        executeBindingsOn(epicAppointmentDetailsLayout);
        executeBindingsOn(epicAppointmentFacilityLayout);
        executeBindingsOn(epicInviteGuestLayout);
    }
}
