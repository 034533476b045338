/*
 * Describes the bindings for the cost-estimate disclaimer bottom sheet: a confirm button, title
 * and message text, and two guidelines that bound the content. It also holds nullable slots for
 * the review-and-book cost estimate view model and the cost-share item state. Callers inflate the
 * sheet with either static overload, which load fragment_discalimer_card_bottom_sheet. They then
 * pass the view model and state through the two abstract setters, which the concrete binding
 * implements.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState;

public abstract class DisclaimerCardBottomSheetBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final TextView messageText;
    /**
     * startGuideline and endGuideline are layout anchors, not content, so no text or click is ever
     * bound to them.
     */
    public final Guideline startGuideline;
    public final TextView titleText;
    public final Guideline endGuideline;

    /**
     * These public fields can be assigned directly, but doing so skips whatever the implementing
     * setters do when a value is set. Use setViewModel and setState instead.
     */
    @Nullable
    public ReviewAndBookCostEstimateViewModel viewModel;
    @Nullable
    public EnterpriseBookingCostShareItemState state;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static DisclaimerCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Delegates with the app's default DataBindingComponent as registered with
        // DataBindingUtil.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static DisclaimerCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // The layout resource has to match the name exactly as spelled here, or this reference
        // will not resolve.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discalimer_card_bottom_sheet, viewGroup, attachToRoot, component);

    }

    /**
     * The five views follow the three superclass arguments in a fixed order. The two Guideline
     * parameters share a type, so swapping them compiles but mirrors the bounds.
     */
    public DisclaimerCardBottomSheetBinding(Object fieldId, View targetView, int localFieldCount,
                                               AppCompatButton confirmButton, TextView messageText, Guideline startGuideline,
                                               TextView titleText, Guideline endGuideline) {

        super(fieldId, targetView, localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
    }

    /*
     * Setter method for disclaimer card viewmodel.
     */
    public abstract void setViewModel(@Nullable ReviewAndBookCostEstimateViewModel costEstimateViewModel);

    /*
     * Setter method for the disclaimer card item state
     */
    public abstract void setState(@Nullable EnterpriseBookingCostShareItemState itemState);
}
