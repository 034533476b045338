/*
 * Declares the binding type for the payment history bottom sheet layout. It holds final references
 * to the layout's buttons, text views, guidelines, dividers, scroll container, content layout and
 * three included bindings, all assigned once in the constructor. It also holds a slot for the
 * payment history view model. Static inflate methods create it from that layout through
 * ViewDataBinding, and any subclass must implement setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;

public abstract class FragmentPaymentHistoryBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton payNowButton;
    public final AppCompatButton viewStatementButton;
    /**
     * Bindings of included layouts, assigned once in the constructor like the plain views.
     */
    public final PaymentHistoryButtonsBinding billingInfoBinding;
    public final AppCompatButton retryButton;
    public final PaymentHistoryFilterBinding2 errorBinding;
    public final PaymentHistoryFilterBinding3 emptyStateBinding;
    public final View dividerView;
    public final TextView descriptionText;
    /**
     * The guideline references are exposed like the other views, even though guidelines only
     * position constraints.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final NestedScrollView scrollView;
    public final View bottomDivider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View topDivider;
    public final Guideline bottomGuideline;
    /**
     * Left null until setViewModel is called on a subclass.
     */
    public PaymentHistoryViewModel mViewModel;

    /**
     * Every argument is stored unchanged in the matching final field, so the argument order must
     * match the field order used by callers.
     */
    public FragmentPaymentHistoryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       AppCompatButton cancelButton, AppCompatButton payNowButton, AppCompatButton viewStatementButton, PaymentHistoryButtonsBinding billingInfoBinding, AppCompatButton retryButton, PaymentHistoryFilterBinding2 errorBinding,
                                                       PaymentHistoryFilterBinding3 emptyStateBinding, View dividerView, TextView descriptionText, Guideline startGuideline, Guideline endGuideline, ConstraintLayout contentLayout,
                                                       AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, NestedScrollView scrollView, View bottomDivider, TextView titleText,
                                                       TextView subtitleText, View topDivider, Guideline bottomGuideline) {
        // The local field count is passed straight to ViewDataBinding, which sizes its observer
        // slots by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.payNowButton = payNowButton;
        this.viewStatementButton = viewStatementButton;
        this.billingInfoBinding = billingInfoBinding;
        this.retryButton = retryButton;
        this.errorBinding = errorBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomGuideline = bottomGuideline;
    }

    @NonNull
    public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the bottom sheet layout resource and returns the binding attached to its root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_payment_history_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Subclasses store the view model here and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);

}
