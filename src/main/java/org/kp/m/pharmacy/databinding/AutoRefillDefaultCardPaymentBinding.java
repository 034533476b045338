/*
 * Holds typed references to the six views of the auto-refill default card payment item, plus the
 * auto-refill view model and the payment details item state that its layout reads. The
 * three-argument inflate passes the default binding component to the four-argument overload. That
 * overload hands item_auto_refill_default_card_payment to ViewDataBinding.inflateInternal, which
 * builds the concrete binding. The constructor only stores views that the concrete subclass has
 * already looked up.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentDetailsItemState;

public abstract class AutoRefillDefaultCardPaymentBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView amountText;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView statusText;

  /**
   * These are the layout's variables, but no setters for them are declared here, so assigning them
   * and applying them to the views falls to the concrete subclass.
   */
  public SetUpAutoRefillViewModel mViewModel;

  public PaymentDetailsItemState mItemState;

  public AutoRefillDefaultCardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconImage, AppCompatTextView amountText, ConstraintLayout rootLayout,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }

  @NonNull
  public static AutoRefillDefaultCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, the parent only
    // supplies layout parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRefillDefaultCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoRefillDefaultCardPaymentBinding>inflateInternal(inflater, R.layout.item_auto_refill_default_card_payment, root, attachToRoot, component);
  }
}
