/*
 * Holds the estimated-total row of checkout: a label, an amount, a divider and a note. It also
 * holds public slots for the checkout view model and the row's sub item state. Inflation follows
 * the shared pattern: the short inflate adds the default component, and the long one inflates the
 * layout resource through ViewDataBinding.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubItemState;

public abstract class EstimatedTotalBinding extends ViewDataBinding {

    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView totalNote;
    /**
     * Both data fields are plain public fields with no setters here, so assigning either one
     * triggers no rebind from this class.
     */
    public CheckoutFlowViewModel viewModel;
    public EstimatedTotalSubItemState itemState;

    /**
     * The constructor parameter order, label, amount, divider and note, must match the order in
     * which the caller supplies the found views, or the fields would point at the wrong widgets.
     */
    public EstimatedTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView totalLabel, TextView totalAmount, View divider,
                                    TextView totalNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalLabel = totalLabel;
        this.totalAmount = totalAmount;
        this.divider = divider;
        this.totalNote = totalNote;
    }

    @NonNull
    public static EstimatedTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EstimatedTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to EstimatedTotalBinding is checked only at run time, so the layout resource
        // has to be the one that produces this binding type.
        return ViewDataBinding.<EstimatedTotalBinding>inflateInternal(inflater, R.layout.item_estimated_total, root, attachToRoot, component);
    }
}
