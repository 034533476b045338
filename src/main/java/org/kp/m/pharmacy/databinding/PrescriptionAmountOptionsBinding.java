/*
 * Abstract binding for one amount option in the prescription details list: the option's root
 * layout, divider, amount, radio button, price and description views, plus item-state and
 * view-model slots. Callers get an instance from inflate, which reaches inflateInternal with the
 * amount-options layout, and then supply the option data and view model through the abstract
 * setters that a concrete subclass implements.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsItemState;

public abstract class PrescriptionAmountOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    /**
     * Binding variable; it is assigned through setItemState so the subclass can update the option
     * views.
     */
    public AmountOptionsItemState itemState;
    @NonNull
    public final AppCompatRadioButton optionRadioButton;
    @NonNull
    public final ConstraintLayout optionRootLayout;
    @NonNull
    public final TextView priceText;
    public PrescriptionDetailViewModel viewModel;

    /**
     * The order is positional: root layout, divider, amount, radio button, price, description.
     * Three of the parameters are TextView, so a swap in a subclass compiles but shows text in the
     * wrong place.
     */
    public PrescriptionAmountOptionsBinding(final Object bindingComponent, final View view, final int localFieldCount, final ConstraintLayout optionRootLayout, final View divider, final TextView amountText, final AppCompatRadioButton optionRadioButton, final TextView priceText, final TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.optionRootLayout = optionRootLayout;
        this.divider = divider;
        this.amountText = amountText;
        this.optionRadioButton = optionRadioButton;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static PrescriptionAmountOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescriptionAmountOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only for the binding generated from the amount-options layout.
        return (PrescriptionAmountOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescription_details_amount_options, viewGroup, attachToRoot, component);
    }

    /**
     * The subclass maps the option state onto the radio button and text views.
     */
    public abstract void setItemState(@Nullable final AmountOptionsItemState itemState);

    public abstract void setViewModel(@Nullable final PrescriptionDetailViewModel viewModel);
}
