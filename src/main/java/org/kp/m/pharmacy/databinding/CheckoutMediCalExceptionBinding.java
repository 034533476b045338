/*
 * Binds a checkout-screen row with an icon, a description and a divider to one exception item
 * state. Unlike the list-row bindings, inflate takes no parent: the layout is built detached, so
 * the caller must add the binding's root view to a container itself.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MedicalExceptionItemState;

public abstract class CheckoutMediCalExceptionBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView descriptionView;

    public final View dividerView;

    public MedicalExceptionItemState mItemState;

    public CheckoutMediCalExceptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconView, TextView descriptionView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
    }

  /**
   * Delegates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static CheckoutMediCalExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutMediCalExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attach false means the new view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<CheckoutMediCalExceptionBinding>inflateInternal(inflater, R.layout.item_checkout_screen_medi_cal_exception, null, false, component);
  }
}
