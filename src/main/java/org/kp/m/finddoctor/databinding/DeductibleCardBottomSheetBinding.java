/*
 * Holds the views of the deductible card bottom sheet layout and its two bound variables, a view
 * state and a view model, for subclasses that implement the setters. The inflate methods build an
 * instance from that layout, typed as this base class.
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
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterPriseBookingBottomSheetDeductableCardViewState;

/**
* Base data binding for the deductible card bottom sheet
*/
public abstract class DeductibleCardBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final TextView titleTextView;
    public final Guideline topGuideline;
    public final TextView amountTextView;
    public final TextView deductibleTextView;
    public final TextView copayTextView;
    public final TextView coinsuranceTextView;
    public final TextView infoTextView;
    public final Guideline bottomGuideline;
    public final View divider;
    // bound variables
    public EnterPriseBookingBottomSheetDeductableCardViewState mState;
    /**
     * Returned unchanged by getViewModel.
     */
    public ReviewAndBookBasicViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated layout. localFieldCount tells the
     * superclass how many observable fields to track for change callbacks.
     */
    public DeductibleCardBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton submitButton
        , TextView titleTextView
        , Guideline topGuideline
        , TextView amountTextView
        , TextView deductibleTextView
        , TextView copayTextView
        , TextView coinsuranceTextView
        , TextView infoTextView
        , Guideline bottomGuideline
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
        this.topGuideline = topGuideline;
        this.amountTextView = amountTextView;
        this.deductibleTextView = deductibleTextView;
        this.copayTextView = copayTextView;
        this.coinsuranceTextView = coinsuranceTextView;
        this.infoTextView = infoTextView;
        this.bottomGuideline = bottomGuideline;
        this.divider = divider;
    }
    public abstract void setState(@Nullable EnterPriseBookingBottomSheetDeductableCardViewState State);

  @Nullable public EnterPriseBookingBottomSheetDeductableCardViewState getState() { return mState; }
    public abstract void setViewModel(@Nullable ReviewAndBookBasicViewModel ViewModel);

  @Nullable public ReviewAndBookBasicViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static DeductibleCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component as DataBindingUtil returns it, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeductibleCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the bottom sheet layout and returns its binding; the cast succeeds only if that
        // layout's binding class extends this one. With attachToRoot true, the inflated view is
        // added to root.
        return (DeductibleCardBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_deductable_card_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
