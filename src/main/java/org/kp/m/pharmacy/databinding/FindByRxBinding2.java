/*
 * Declares the views of the order-by-Rx screen (an app bar, a toolbar, a list and a nested
 * ViewStateButtonBinding) together with the OrderByRxViewModel it binds. No inflate method is
 * declared here, so instances come from a concrete subclass or another factory, and that subclass
 * must implement setViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel;

public abstract class FindByRxBinding2 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Binding of an included layout; its own views and variables are handled through this object.
     */
    public final ViewStateButtonBinding contentBinding;
    @Nullable
    public OrderByRxViewModel viewModel;

    public FindByRxBinding2(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , RecyclerView recyclerView
            , Toolbar toolbar
            , ViewStateButtonBinding contentBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel viewModel);

}
