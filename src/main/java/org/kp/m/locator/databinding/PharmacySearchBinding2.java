/*
 * Base binding for a pharmacy search bar: a search input text view and a search icon, with a
 * PharmacyListViewModel and a PharmacyLocatorListViewState as variables. The constructor takes the
 * input before the icon. PharmacySearchBindingImpl2 implements the setters, which mark the binding
 * dirty and schedule a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public abstract class PharmacySearchBinding2 extends ViewDataBinding {
    public final ImageView searchIcon;
    public final TextView searchInput;

    public PharmacyListViewModel viewModel;
    public PharmacyLocatorListViewState viewState;

    public PharmacySearchBinding2(Object bindingComponent, View view, int localFieldCount,
                                  TextView searchInput, ImageView searchIcon) {
        super(bindingComponent, view, localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }

    public abstract void setViewModel(@Nullable PharmacyListViewModel viewModel);

    public abstract void setViewState(@Nullable PharmacyLocatorListViewState viewState);
}
