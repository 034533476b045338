/*
 * Declares the views and variables of a care-team list screen: a recycler view, a swipe refresh
 * layout and two nested layout bindings, plus nullable view-state and view-model fields. Concrete
 * subclasses must supply the two setters, which decide how a change to either variable schedules a
 * rebind. The view state can be read back through its getter.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingCareTeamViewState;

public abstract class CareTeamListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView careTeamRecyclerView;
    /**
     * Nested binding for an included layout, exposed so callers can reach its views or variables
     * directly.
     */
    @NonNull
    public final FeatureNotAvailableBinding careTeamRowBinding;
    @NonNull
    public final CancelHeaderBinding careTeamFooterBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written by subclass implementations of setViewState; getViewState returns it as last set, or
     * null.
     */
    @Nullable
    public EnterpriseBookingCareTeamViewState viewState;
    @Nullable
    public CareTeamViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable fields a subclass
     * will register; the four views are stored as given.
     */
    public CareTeamListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView careTeamRecyclerView, FeatureNotAvailableBinding careTeamRowBinding, CancelHeaderBinding careTeamFooterBinding, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.careTeamRecyclerView = careTeamRecyclerView;
        this.careTeamRowBinding = careTeamRowBinding;
        this.careTeamFooterBinding = careTeamFooterBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewState(@Nullable EnterpriseBookingCareTeamViewState viewState);

    @Nullable
    public EnterpriseBookingCareTeamViewState getViewState() {
        return this.viewState;
    }

    public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);
}
