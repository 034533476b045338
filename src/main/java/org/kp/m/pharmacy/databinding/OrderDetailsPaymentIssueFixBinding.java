/*
 * Binds the payment-issue block of the order details screen. It shows a title, a message, an
 * amount, a due text, a fix button with a hint, a divider and the container. The order details
 * view model and a payment issue item state are supplied through abstract setters, and the item
 * state can be read back with getItemState. The inflate overloads inflate
 * item_order_details_payment_issue_fix.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PaymentIssueItemState;

public abstract class OrderDetailsPaymentIssueFixBinding extends ViewDataBinding {
    public final TextView paymentIssueTitle;
    public final TextView paymentIssueMessage;
    public final View issueDivider;
    public final TextView amountText;
    public final AppCompatTextView dueText;
    public final Button fixButton;
    public final TextView fixHintText;
    public final ConstraintLayout issueContainer;
    /**
     * Holds the order details view model. setViewModel is the declared way to supply it.
     */
    public OrderDetailsViewModel viewModel;

    /**
     * Holds the payment issue state. getItemState returns this field as it stands.
     */
    public PaymentIssueItemState itemState;

    /**
     * Five TextView-typed arguments sit among the others, so an argument swapped within that group
     * compiles but shows text in the wrong place.
     */
    public OrderDetailsPaymentIssueFixBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView paymentIssueTitle, TextView paymentIssueMessage, View issueDivider, TextView amountText, AppCompatTextView dueText, Button fixButton, TextView fixHintText, ConstraintLayout issueContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentIssueTitle = paymentIssueTitle;
        this.paymentIssueMessage = paymentIssueMessage;
        this.issueDivider = issueDivider;
        this.amountText = amountText;
        this.dueText = dueText;
        this.fixButton = fixButton;
        this.fixHintText = fixHintText;
        this.issueContainer = issueContainer;

    }

    /**
     * Adds the default binding component and calls the full overload.
     */
    @NonNull
    public static OrderDetailsPaymentIssueFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDetailsPaymentIssueFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_order_details_payment_issue_fix and returns the binding.
        return ViewDataBinding.<OrderDetailsPaymentIssueFixBinding>inflateInternal(inflater, R.layout.item_order_details_payment_issue_fix, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is accepted.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

    /**
     * Returns the field directly, so the result is null until a state has been stored in
     * itemState.
     */
    @Nullable
    public PaymentIssueItemState getItemState() {
        return itemState;
    }


    /**
     * Null is accepted, so callers can clear the state. Afterward getItemState returns whatever
     * this leaves in the field.
     */
    public abstract void setItemState(@Nullable PaymentIssueItemState itemState);


}
