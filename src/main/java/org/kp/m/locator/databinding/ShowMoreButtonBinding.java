/*
 * Abstract binding for the pharmacy list's show-more button. It holds the button plus an
 * item-state variable and a view-model variable, and offers static factories that inflate the
 * show-more layout.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate.LocatorShowMoreItemState;

public abstract class ShowMoreButtonBinding extends ViewDataBinding {
    public LocatorShowMoreItemState itemState;
    public final Button showMoreButton;
    public PharmacyListViewModel viewModel;

    @Deprecated
    @NonNull
    public static ShowMoreButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated binding is this class or a subclass of it;
        // otherwise it throws ClassCastException.
        return (ShowMoreButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pharmacy_locator_show_more_button_view, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ShowMoreButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the process-wide default component, the one registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public ShowMoreButtonBinding(Object obj, View view, int i, Button showMoreButton) {
        super(obj, view, i);
        this.showMoreButton = showMoreButton;
    }
}
