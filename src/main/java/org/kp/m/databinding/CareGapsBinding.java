/*
 * Holds the views of a collapsing-toolbar screen. A CoordinatorLayout holds an AppBarLayout with a
 * header image, title, subtitle and toolbar, a NestedScrollView and one action button. A nested
 * CovidBoosterBinding2 holds the scrolling content. It carries a CovidBoosterViewModel and a
 * CovidBoosterUiModel. Their setters are abstract, so the concrete subclass decides how each value
 * reaches the views. No inflate helper is declared here.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel;

public abstract class CareGapsBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView subtitleView;
    public final ImageView headerImage;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This is a nested binding, not a view. Reach its views through its own fields.
     */
    public final CovidBoosterBinding2 contentLayout;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public CovidBoosterViewModel mViewModel;
    public CovidBoosterUiModel mCovidBoosterUiModel;

    /**
     * The parameter order differs from the field order, because contentLayout comes after toolbar.
     * Callers must match arguments to this signature by position.
     */
    public CareGapsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, TextView subtitleView, ImageView headerImage, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, TextView titleView, Toolbar toolbar, CovidBoosterBinding2 contentLayout, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.headerImage = headerImage;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable CovidBoosterViewModel viewModel);
    public abstract void setCovidBoosterUiModel(@Nullable CovidBoosterUiModel covidBoosterUiModel);
}
