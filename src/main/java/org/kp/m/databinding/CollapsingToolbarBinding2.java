/*
 * Abstract binding for a screen made of a coordinator layout holding an app bar with a collapsing
 * toolbar, a title text and a recycler view. It only stores the view references passed to its
 * constructor and declares no binding variables or inflate helper, so subclasses handle creation
 * and binding.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view is assigned once, and the fields are final, so the references stay fixed for the
     * life of the binding; localFieldCount is passed through for the base class's observable-field
     * tracking.
     */
    public CollapsingToolbarBinding2(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbar, final CoordinatorLayout coordinatorLayout, final RecyclerView recyclerView, final TextView titleText, final Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
