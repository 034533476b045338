/*
 * Holds the typed references for a coverage screen layout: title, app bar, recycler list, header,
 * scroll view and toolbar. The constructor assigns each of them once from the views it is given.
 * Concrete subclasses fill the view model field through setViewModel, and read these references
 * when they bind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoverageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Public and mutable; a subclass's setViewModel is expected to write it.
     */
    public org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel viewModel;

    /**
     * No setter for this field is declared here, so any code that uses it has to assign it
     * directly.
     */
    public org.kp.m.coverageandcosts.view.FilterTag coverageView;

    public CoverageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, AppBarLayout appBar, RecyclerView recyclerView, TextView headerText, NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Declared abstract, so each concrete layout binding decides whether a new view model marks
     * views dirty; null is accepted.
     */
    public abstract void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel viewModel);

}
