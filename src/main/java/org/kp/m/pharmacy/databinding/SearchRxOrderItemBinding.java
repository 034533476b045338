/*
 * Binds the Rx search item used by the order-by-Rx screen: the constructor receives thirteen views
 * and a nested proxy-picker binding from its caller, and it also looks up five more views by id in
 * the inflated root. The view model and item state are held as plain fields with no setter in this
 * class. Callers create instances through inflate, which reaches inflateInternal with the
 * search-item layout and returns the binding generated for it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel;
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchOrderByRxItemState;
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText;

/**
 * Binding for the Rx search item. The rx number and quantity KPPharmacyEditText inputs each have
 * their own error TextView; searchHelper is a nested ProxyPickerBinding (the included proxy switcher), not a
 * view.
 */
public abstract class SearchRxOrderItemBinding extends ViewDataBinding {
    public final org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText mrnEditText;
    public final org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText rxEditText;
    public final androidx.appcompat.widget.AppCompatTextView digitMrnTextview;
    public final androidx.appcompat.widget.AppCompatTextView digitRxTextview;
    public final androidx.appcompat.widget.AppCompatTextView invalidTextView;
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final AppCompatTextView strengthLabel;
    /**
     * Plain fields with no setter here; assigning them does not by itself refresh any view.
     */
    public SearchOrderByRxItemState itemState;
    @NonNull
    public final KPPharmacyEditText rxNumberInput;
    @NonNull
    public final AppCompatTextView expiryLabel;
    /**
     * A nested binding: the proxy switcher's views are reached through it, not through this class.
     */
    @NonNull
    public final ProxyPickerBinding searchHelper;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView rxNumberHint;
    @NonNull
    public final AppCompatTextView quantityLabel;
    @NonNull
    public final TextView rxNumberError;
    @NonNull
    public final TextView quantityError;
    public OrderByRxViewModel viewModel;
    @NonNull
    public final KPPharmacyEditText quantityInput;
    @NonNull
    public final AppCompatTextView rxNumberLabel;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The thirteen view arguments are positional and do not follow the field declaration order.
     * Six of them are AppCompatTextView and two are KPPharmacyEditText, so a subclass that swaps
     * two of them still compiles but puts inputs or labels in the wrong fields.
     */
    public SearchRxOrderItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatTextView titleText, final AppCompatTextView rxNumberLabel, final AppCompatTextView rxNumberHint, final AppCompatTextView expiryLabel, final AppCompatTextView quantityLabel, final AppCompatTextView errorText, final KPPharmacyEditText rxNumberInput, final TextView rxNumberError, final AppCompatTextView strengthLabel, final ProxyPickerBinding searchHelper, final KPPharmacyEditText quantityInput, final TextView quantityError, final AppCompatButton searchButton) {
        super(bindingComponent, view, localFieldCount);
        // The lookups run after super, on the root view passed in. Each one searches that view's
        // whole subtree, so an id that appears twice resolves to the first match found.
        this.mrnEditText = view.findViewById(org.kp.m.pharmacy.R.id.mrn_edit_text);
        this.rxEditText = view.findViewById(org.kp.m.pharmacy.R.id.rx_edit_text);
        this.digitMrnTextview = view.findViewById(org.kp.m.pharmacy.R.id.digit_mrn_textview);
        this.digitRxTextview = view.findViewById(org.kp.m.pharmacy.R.id.digit_rx_textview);
        this.invalidTextView = view.findViewById(org.kp.m.pharmacy.R.id.invalid_text_view);
        // The remaining assignments copy the constructor arguments unchanged and perform no
        // lookup.
        this.titleText = titleText;
        this.rxNumberLabel = rxNumberLabel;
        this.rxNumberHint = rxNumberHint;
        this.expiryLabel = expiryLabel;
        this.quantityLabel = quantityLabel;
        this.errorText = errorText;
        this.rxNumberInput = rxNumberInput;
        this.rxNumberError = rxNumberError;
        this.strengthLabel = strengthLabel;
        this.searchHelper = searchHelper;
        this.quantityInput = quantityInput;
        this.quantityError = quantityError;
        this.searchButton = searchButton;
    }

    @NonNull
    public static SearchRxOrderItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchRxOrderItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only when inflateInternal returns the binding generated for the
        // search-item layout; with attachToRoot true the item is also added to viewGroup.
        return (SearchRxOrderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_rx_order, viewGroup, attachToRoot, component);
    }
}
