/*
 * Declares the abstract binding for the health-summary list screen. It holds the screen's
 * coordinator layout, app bar, title, recycler view and toolbar, plus the HealthSummaryViewModel
 * variable that a subclass binds into the title and toolbar.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;

public abstract class MmrListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * View model assigned through setViewModel and read by the subclass when it binds; null until
     * set.
     */
    public HealthSummaryViewModel mViewModel;

    /**
     * The five views come from the subclass constructor, already cast from the mapped view array.
     */
    public MmrListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, com.google.android.material.appbar.AppBarLayout appBar, android.widget.TextView title, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.title = title;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the view model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable HealthSummaryViewModel viewModel);
}
