/*
 * Holds the app bar, list and toolbar views of a bound auto-refill setup screen and a slot for its
 * view model. A subclass passes in the inflated views and implements setViewModel. The view fields
 * are final, so each reference is fixed once the constructor has run and cannot be swapped for
 * another view later.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;

public abstract class AutoRefillSetupBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public SetUpAutoRefillViewModel mViewModel;

    public AutoRefillSetupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel);

}
