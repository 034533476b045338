/*
 * Binds one delivery-time option row: it inflates a fixed row layout and exposes its radio button,
 * title and description texts and divider, together with the item state and view model the row
 * reads from. The static inflate overloads build the binding, and setItemState and setViewModel
 * are the two entry points for pushing data into it, implemented by a concrete subclass.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryTimingItemState;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel;

public abstract class DeliveryTimeOptionRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton optionRadioButton;

    @NonNull
    public final TextView optionTitleTextView;

    @NonNull
    public final TextView optionDescriptionTextView;

    @NonNull
    public final View dividerView;
    /**
     * Last values passed to setItemState and setViewModel; both stay null until those setters run.
     */
    public DeliveryTimingItemState itemState;
    public SpecialInstructionSDDViewModel viewModel;

    public DeliveryTimeOptionRowBinding(Object obj, View view, int i, AppCompatRadioButton appCompatRadioButton, TextView textView, TextView textView2, View view2) {
        super(obj, view, i);
        this.optionRadioButton = appCompatRadioButton;
        this.optionTitleTextView = textView;
        this.optionDescriptionTextView = textView2;
        this.dividerView = view2;
    }

    /**
     * Convenience overload that uses DataBindingUtil's default component, so a caller only needs
     * an inflater, an optional parent and the attach flag.
     */
    @NonNull
    public static DeliveryTimeOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeliveryTimeOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates item_layout_delivery_time_option_row and returns its binding;
        // when z is true the row is attached to viewGroup, so viewGroup must be non-null in that
        // case.
        return (DeliveryTimeOptionRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_layout_delivery_time_option_row, viewGroup, z, obj);
    }

    /**
     * Subclass hook that stores the row's state and schedules a rebind; null is accepted.
     */
    public abstract void setItemState(@Nullable DeliveryTimingItemState deliveryTimeOptionItemState);

    public abstract void setViewModel(@Nullable SpecialInstructionSDDViewModel specialInstructionsViewModel);
}
