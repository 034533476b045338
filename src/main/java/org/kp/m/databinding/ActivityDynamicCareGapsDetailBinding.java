/*
 * Holds the dynamic care gap detail screen's views as public final fields, which the constructor
 * sets once from the views the concrete binding finds in the inflated layout. ViewDataBinding
 * receives the binding component, the root view and the count of observed local fields and does
 * the binding work. This class only keeps the seven references, so screen code reaches each view
 * without a lookup.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract base of the dynamic care gap detail screen's binding (activity_dynamic_care_gaps_detail):
 * the views the screen reads, in the order DynamicCareGapsBinding passes them.
 */
public abstract class ActivityDynamicCareGapsDetailBinding extends ViewDataBinding {
    public final ImageView tagImageView;
    public final AppBarLayout dynamicCaregapAppbarLayout;
    public final CollapsingToolbarLayout dynamicCaregapCollapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextView dynamicCaregapTitleTextview;
    public final Toolbar toolbar;

    /**
     * Each view argument is stored in the field of the same name. The seven view types are all
     * different and none extends another, so arguments passed in the wrong order fail to compile.
     */
    public ActivityDynamicCareGapsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tagImageView, AppBarLayout dynamicCaregapAppbarLayout, CollapsingToolbarLayout dynamicCaregapCollapsingToolbar, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView dynamicCaregapTitleTextview, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagImageView = tagImageView;
        this.dynamicCaregapAppbarLayout = dynamicCaregapAppbarLayout;
        this.dynamicCaregapCollapsingToolbar = dynamicCaregapCollapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.dynamicCaregapTitleTextview = dynamicCaregapTitleTextview;
        this.toolbar = toolbar;
    }
}
