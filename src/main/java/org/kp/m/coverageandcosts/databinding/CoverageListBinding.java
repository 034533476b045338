/*
 * Exposes the app bar, toolbar and recycler view of a coverage list screen as final fields, which
 * a subclass fills once through the constructor.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoverageListBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public CoverageListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
