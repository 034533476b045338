/*
 * Declares the views and the view-model variable for the pharmacy detail screen binding.
 * PharmacyDetailBindingImpl passes the looked-up views into the constructor. It also implements
 * setViewModel, which stores the model and schedules a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPharmacyDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final org.kp.m.locator.databinding.SelectPharmacyBinding selectButtonBinding;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View sectionView;
    // variables
    public org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel viewModel;

    public AbstractPharmacyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , org.kp.m.locator.databinding.SelectPharmacyBinding selectButtonBinding
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View sectionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.selectButtonBinding = selectButtonBinding;
        this.toolbar = toolbar;
        this.sectionView = sectionView;
    }

    public abstract void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel);
}
