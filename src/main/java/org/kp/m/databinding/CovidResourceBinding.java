/*
 * Holds final references to the views of one inflated layout: a list, three text views, an app
 * bar, a toolbar, scroll and constraint containers and a header image, plus a nested binding for
 * the footer and a slot for a CovidResourceViewModel. Every view arrives through the constructor.
 * Subclasses must implement setViewModel, the only path shown for the view model to reach the
 * layout.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;

public abstract class CovidResourceBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView descriptionView;
    /**
     * A nested binding rather than a view, so the footer's own views and variables are reached
     * through this object.
     */
    @NonNull
    public final CovidResourceFooterBinding footer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView headerImage;
    /**
     * Not assigned anywhere in this class, so it stays null until a subclass's setViewModel stores
     * a value.
     */
    public CovidResourceViewModel mViewModel;

    public CovidResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView titleView
            , TextView subtitleView
            , AppBarLayout appBarLayout
            , TextView descriptionView
            , CovidResourceFooterBinding footer
            , CoordinatorLayout coordinatorLayout
            , Toolbar toolbar
            , NestedScrollView scrollView
            , ConstraintLayout contentLayout
            , ImageView headerImage
    ) {
        // The base class takes the binding component, root view and local field count; the view
        // fields are final, so this constructor is the only place they can be set.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.appBarLayout = appBarLayout;
        this.descriptionView = descriptionView;
        this.footer = footer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
    }

    /**
     * Nullable, so a subclass must accept clearing the view model as well as setting one.
     */
    public abstract void setViewModel(@Nullable CovidResourceViewModel ViewModel);
}
