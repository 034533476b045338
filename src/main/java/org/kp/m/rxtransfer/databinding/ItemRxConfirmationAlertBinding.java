/*
 * Abstract binding for one confirmation alert item, exposing a header text, an attention icon and
 * a sub-header text, plus two variables, an AlertItemState and an RxConfirmationViewModel. Only
 * the view model has an abstract setter here; ItemRxConfirmationAlertBindingImpl adds setItemState
 * and the rebind that reads both.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.AlertItemState;

public abstract class ItemRxConfirmationAlertBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView attentionIcon;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView subHeaderText;

    /**
     * Both start null; ItemRxConfirmationAlertBindingImpl writes them in its setters and reads
     * them when rebinding or when a click arrives.
     */
    public AlertItemState itemState;
    public RxConfirmationViewModel viewModel;

    public abstract void setViewModel(@Nullable RxConfirmationViewModel rxConfirmationViewModel);

    /**
     * The view arguments arrive as header, icon, sub-header, which differs from the field order
     * above.
     */
    public ItemRxConfirmationAlertBinding(Object component, View root, int localFieldCount, AppCompatTextView headerText, AppCompatImageView attentionIcon, AppCompatTextView subHeaderText) {
        super(component, root, localFieldCount);
        this.headerText = headerText;
        this.attentionIcon = attentionIcon;
        this.subHeaderText = subHeaderText;
    }

    @NonNull
    public static ItemRxConfirmationAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxConfirmationAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Casts the binding created for item_rx_confirmation_alert to this type.
        return (ItemRxConfirmationAlertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rx_confirmation_alert, viewGroup, z, obj);
    }
}
