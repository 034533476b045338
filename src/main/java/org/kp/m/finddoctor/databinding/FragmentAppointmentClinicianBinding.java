/*
 * Binds the clinician appointment-slot fragment layout: a recycler list of clinicians, a
 * swipe-to-refresh container, an empty-state text and an included binding. inflate resolves the
 * layout and casts the result to this type. Callers then push an AppointmentSlotListViewState
 * through setViewState. The view model field has no setter declared here, so it is assigned
 * directly. View references are fixed at construction, and both variable fields start null.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState;

public abstract class FragmentAppointmentClinicianBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView clinicianRecyclerView;
    /**
     * An included layout, exposed as its own AppointmentSlotsBinding2 object rather than as flat
     * view fields.
     */
    @NonNull
    public final AppointmentSlotsBinding2 includedEmptyState;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    // variable values
    @Nullable
    public AppointmentSlotListViewState viewState;
    @Nullable
    public AppointmentSlotListViewModel viewModel;

    /**
     * Views arrive from the already inflated hierarchy. localFieldCount is the number of
     * observable fields the base class watches.
     */
    public FragmentAppointmentClinicianBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @Nullable final RecyclerView clinicianRecyclerView
        , @NonNull final AppointmentSlotsBinding2 includedEmptyState
        , @Nullable final SwipeRefreshLayout swipeRefreshLayout
        , @Nullable final AppCompatTextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clinicianRecyclerView = clinicianRecyclerView;
        this.includedEmptyState = includedEmptyState;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Only the view state has an abstract setter, so only changes made through it reach the
     * implementing subclass.
     */
    public abstract void setViewState(@Nullable AppointmentSlotListViewState viewState);

    @NonNull
    public static FragmentAppointmentClinicianBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot) {
        // Defaults the binding component from DataBindingUtil, so ordinary callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppointmentClinicianBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // The cast is valid only while this layout resource remains tied to this binding class; a
        // mismatch would throw ClassCastException here.
        return (FragmentAppointmentClinicianBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.fragment_appointment_clinician, 
        root, attachToRoot, bindingComponent);
    }
}
