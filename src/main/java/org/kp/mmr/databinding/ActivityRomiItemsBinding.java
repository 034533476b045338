/*
 * Holds typed references to the four views of the activity_romi_items layout: a coordinator
 * layout, an app bar, a toolbar and a recycler view. It also offers static factories that inflate
 * that layout and return its binding. A subclass locates the views and passes them through the
 * constructor, and both factories end in ViewDataBinding.inflateInternal.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityRomiItemsBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views the subclass has already located in final fields. The first three arguments
     * go unchanged to ViewDataBinding.
     */
    public ActivityRomiItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CoordinatorLayout coordinatorLayout,
                                    RecyclerView recyclerView,
                                    AppBarLayout appBarLayout,
                                    Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    /**
     * Convenience form that uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityRomiItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRomiItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere and gets no layout params from a parent; the caller must add it to a window or
        // container.
        return ViewDataBinding.<ActivityRomiItemsBinding>inflateInternal(inflater, org.kp.m.medicalrecords.R.layout.activity_romi_items, null, false, bindingComponent);
    }
}
