/*
 * Binds a notification banner row with a title, a message, and primary and secondary buttons. The
 * row is driven by a PharmacySelectDaysOfSupplyItemState. It is inflated from
 * item_pharmacy_notifications_blue_banner_row, with the short inflate passing the default binding
 * component to the longer one. The state is then supplied through the abstract setter. No view
 * model variable is declared, so the row carries only its item state.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.viewmodel.itemstate.PharmacySelectDaysOfSupplyItemState;

public abstract class ItemPharmacyBlueBannerRowBinding extends ViewDataBinding {

    /**
     * The two buttons are separate fields of the same type, so the constructor's parameter order
     * decides which view each one refers to.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Public and mutable; setItemState is the declared way to supply this variable.
     */
    public PharmacySelectDaysOfSupplyItemState itemState;

    public ItemPharmacyBlueBannerRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setItemState(@Nullable PharmacySelectDaysOfSupplyItemState pharmacySelectDaysOfSupplyItemState);

    @NonNull
    public static ItemPharmacyBlueBannerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPharmacyBlueBannerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type mapped to
        // R.layout.item_pharmacy_notifications_blue_banner_row.
        return (ItemPharmacyBlueBannerRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pharmacy_notifications_blue_banner_row, root, attachToRoot, component);
    }
}
