/*
 * Binds a coordinator layout screen with a collapsing app bar, toolbar, title, recycler view and
 * an embedded content binding, plus the wait time detail state that drives it; the constructor
 * only stores what it is given, and setItemState is left to a concrete subclass.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Latest detail state; public, mutable and null until a state is set.
     */
    public WaitTimeDetailViewState itemState;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This is a binding of an included layout, not a plain view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final DynamicCareGapsBinding2 contentBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The argument order differs from the field order; because the seven types are unrelated, a
     * misordered call fails to compile instead of swapping views.
     */
    public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout,
                                       com.google.android.material.appbar.AppBarLayout appBar,
                                       CoordinatorLayout coordinatorLayout,
                                       DynamicCareGapsBinding2 contentBinding,
                                       RecyclerView recyclerView,
                                       TextView titleText,
                                       androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
    }

    /**
     * This function is used to set item state in bindings
     *
     * @param itemState state to set.
     */
    public abstract void setItemState(@Nullable WaitTimeDetailViewState itemState);
}
