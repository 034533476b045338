/*
 * Binds one estimated-charges item layout for auto-refill setup. It holds the item's label, value
 * and amount text views and two bindable variables: the item's charge state and a
 * SetUpAutoRefillViewModel. No setters are declared at this level. The inflate pair creates the
 * binding from item_autorefill_estimated_charges.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedChargesSubItemState;

public abstract class ItemAutorefillEstimatedChargesBinding extends ViewDataBinding {

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView amountText;

    /**
     * Both variables start null, because the constructor does not set them.
     */
    public EstimatedChargesSubItemState mEstimatedChargeState;

    public SetUpAutoRefillViewModel mViewModel;

    /**
     * The three text views are stored in argument order: label, value, then amount.
     */
    public ItemAutorefillEstimatedChargesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatTextView labelText, AppCompatTextView valueText,
                                                 AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
    }


    @NonNull
    public static ItemAutorefillEstimatedChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAutorefillEstimatedChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemAutorefillEstimatedChargesBinding>inflateInternal(inflater, R.layout.item_autorefill_estimated_charges, container, attachToParent, component);
    }
}
