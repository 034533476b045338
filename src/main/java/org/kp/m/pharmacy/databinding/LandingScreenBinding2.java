/*
 * Holds the pharmacy landing screen's layout: a frame container, an app bar with a collapsing
 * toolbar, a toolbar, a title and a recycler view. It also keeps a nested empty-state binding. The
 * landing view model is handed over through the abstract setViewModel, and the concrete binding
 * pushes it to the views. Inflation follows the shared pattern, with the activity's layout
 * resource named in the long overload.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;

public abstract class LandingScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a separate binding object of another type, not a plain view, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final LandingScreenBinding emptyState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Public field declared here; updating it directly skips whatever rebind the subclass performs
     * in setViewModel.
     */
    public LandingScreenViewModel viewModel;

    /**
     * The parameter order is not the field declaration order: recyclerView comes third and
     * collapsingToolbar last, so callers must pass the views in this order.
     */
    public LandingScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout container, AppBarLayout appBar, RecyclerView recyclerView,
                                    LandingScreenBinding emptyState, TextView titleText, Toolbar toolbar,
                                    CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * The subclass implements this; the binding's reaction to a new view model is not defined in
     * this class.
     */
    public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

    @NonNull
    public static LandingScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LandingScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates an activity layout, so callers often pass a null root and false for
        // attachToRoot and then set the returned root as the content view.
        return ViewDataBinding.<LandingScreenBinding2>inflateInternal(inflater, R.layout.activity_landing_screen, root, attachToRoot, component);
    }
}
