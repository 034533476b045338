/*
 * Abstract data binding for the checkout flow screen; it exposes the app bar, the list and the
 * toolbar as final fields and takes a CheckoutFlowViewModel through setViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;

public abstract class CheckoutFlowBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Public field for the bound view model; because setViewModel is abstract, the concrete
     * subclass decides how the value is stored and applied to the views.
     */
    public CheckoutFlowViewModel viewModel;

    public CheckoutFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CheckoutFlowViewModel checkoutFlowViewModel);
}
