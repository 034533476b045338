/*
 * Abstract holder for the views of the review-and-book additional-details item: an
 * AppCompatEditText for input, a title and a hint, with slots for a ReviewAndBookViewModel and an
 * additional-details item state. inflate creates the concrete binding for
 * item_review_and_book_add_additional_details and casts it. Subclasses implement setViewModel, and
 * getViewModel returns the stored field.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingAddAdditionalDetailsFeatureItemState;

public abstract class ItemReviewAndBookAddAdditionalDetailsBinding extends ViewDataBinding {
    /**
     * The editable field for the member's text. Nothing in this class reads it or listens to it.
     */
    public final AppCompatEditText additionalDetailsInput;
    public final TextView hintText;
    public final TextView titleText;
    public ReviewAndBookViewModel mViewModel;
    public EnterpriseBookingAddAdditionalDetailsFeatureItemState mItemState;

    /**
     * The constructor argument order is input, title, hint, which differs from the field
     * declaration order. Callers must follow the argument order.
     */
    public ItemReviewAndBookAddAdditionalDetailsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatEditText additionalDetailsInput, TextView titleText, TextView hintText) {
        super(bindingComponent, view, localFieldCount);
        this.additionalDetailsInput = additionalDetailsInput;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @NonNull
    public static ItemReviewAndBookAddAdditionalDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReviewAndBookAddAdditionalDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding for this layout that extends
        // this class.
        return (ItemReviewAndBookAddAdditionalDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_review_and_book_add_additional_details, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Concrete bindings implement how a new view model is stored and what it marks dirty.
     */
    public abstract void setViewModel(@Nullable ReviewAndBookViewModel reviewAndBookViewModel);

  /**
   * Returns the last stored mViewModel, or null before one is set.
   */
  @Nullable public ReviewAndBookViewModel getViewModel() { return mViewModel; }
}
