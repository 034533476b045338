/*
 * Exposes the views of a guest pay screen as final fields for the code that drives it: balance and
 * due-date texts, a provider spinner, an error text, cancel and pay buttons, header texts,
 * dividers and spacers. It also keeps a nullable RegionSelectorViewModel. The constructor fixes
 * all fourteen view references. Only mViewModel is meant to change, through the abstract
 * setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;

public abstract class GuestPayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView dueDateText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatSpinner providerSpinner;
    @NonNull
    public final TextView subheaderText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Space spacerOne;
    @NonNull
    public final Space spacerTwo;

    /**
     * The constructor never assigns this, so it stays null until a model is supplied.
     */
    @Nullable
    public RegionSelectorViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations (balanceText first,
     * dividerThree last), so a caller must follow this signature and not the field list. Views of
     * the same type can be swapped without a compile error and would wire the wrong view. For
     * example, passing spacerTwo in spacerOne's position compiles cleanly.
     */
    public GuestPayBinding(Object bindingComponent, View root, int localFieldCount, TextView balanceText, TextView dueDateText, AppCompatSpinner providerSpinner, TextView errorText, Space spacerOne, AppCompatButton cancelButton, AppCompatButton payButton, TextView amountLabel, TextView subheaderText, TextView headerText, View dividerOne, Space spacerTwo, View dividerTwo, View dividerThree) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.dueDateText = dueDateText;
        this.providerSpinner = providerSpinner;
        this.errorText = errorText;
        this.spacerOne = spacerOne;
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.amountLabel = amountLabel;
        this.subheaderText = subheaderText;
        this.headerText = headerText;
        this.dividerOne = dividerOne;
        this.spacerTwo = spacerTwo;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    public abstract void setViewModel(@Nullable RegionSelectorViewModel viewModel);
}
