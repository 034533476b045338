/*
 * Holds the single select-pharmacy button and the PharmacyDetailViewModel bound to it. Subclasses
 * implement setViewModel to store the view model and schedule a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;

public abstract class SelectPharmacyBinding extends ViewDataBinding {

    public PharmacyDetailViewModel viewModel;

    public final Button selectPharmacyButton;

    public SelectPharmacyBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.selectPharmacyButton = button;
    }

    public abstract void setViewModel(@Nullable PharmacyDetailViewModel pharmacyDetailViewModel);
}
