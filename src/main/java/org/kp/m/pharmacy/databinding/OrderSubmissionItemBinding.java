/*
 * Abstract binding for the order submission row of order details. It holds a single submission
 * text view plus an OrderSubmissionItemState and the OrderDetailsViewModel. The static inflate
 * helpers build it from item_order_details_order_submission.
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
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderSubmissionItemState;

public abstract class OrderSubmissionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView submissionText;

  public OrderSubmissionItemState mItemState;

  /**
   * No abstract setters are declared for either variable, so both are plain public fields.
   * Assigning them does not by itself schedule a rebind in this class.
   */
  public OrderDetailsViewModel mViewModel;

  public OrderSubmissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView submissionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submissionText = submissionText;
  }

  @NonNull
  public static OrderSubmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSubmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires item_order_details_order_submission to be bound to a subclass of this
    // type.
    return (OrderSubmissionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_details_order_submission, root, attachToRoot, component);
  }
}
