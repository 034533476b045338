/*
 * Declares the views of the appointment list screen and the AppointmentListViewModel they bind to:
 * app bar, collapsing toolbar, coordinator root, recycler view, toolbar, title and header image.
 * The static inflate methods inflate R.layout.fragment_appointment_list through
 * ViewDataBinding.inflateInternal, which returns the concrete binding for that layout typed as
 * this class. Callers then supply the view model through setViewModel.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;

public abstract class FragmentAppointmentListBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView titleView;
    public final ImageView headerImage;

    /**
     * Holds the view model last given to setViewModel; the concrete subclass reads it both when
     * binding and when callbacks fire.
     */
    public AppointmentListViewModel mViewModel;

    public FragmentAppointmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView titleView
        , ImageView headerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.headerImage = headerImage;
    }

    /**
     * Abstract so the concrete class can mark its dirty bit and request a rebind when the view
     * model changes.
     */
    public abstract void setViewModel(@Nullable AppointmentListViewModel ViewModel);

    @NonNull
    public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated views to root, and
        // root may be null.
        return ViewDataBinding.<FragmentAppointmentListBinding>inflateInternal(inflater, R.layout.fragment_appointment_list, root, attachToRoot, bindingComponent);
    }
}
