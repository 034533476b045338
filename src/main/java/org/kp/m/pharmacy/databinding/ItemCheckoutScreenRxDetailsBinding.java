/*
 * Abstract data-binding class for the item_checkout_screen_rx_details layout. It holds one final
 * field per bound view of a cart item row plus two variables, a CartItemItemState and a
 * CheckoutFlowViewModel. The inflate overloads create an instance through
 * ViewDataBinding.inflateInternal, with the three-argument form supplying the default binding
 * component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState;

public abstract class ItemCheckoutScreenRxDetailsBinding extends ViewDataBinding {
  public final ImageView iconView;

  /**
   * A ConstraintLayout Barrier is a virtual helper that positions against the views it references
   * and draws nothing itself.
   */
  public final Barrier barrier;

  /**
   * Typed as a plain View, so only generic View operations such as visibility apply to it.
   */
  public final View dividerView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView amountView;

  public final ImageView statusIcon;

  public final TextView dateView;

  public final TextView quantityView;

  public final TextView noteView;

  public final ImageView infoIcon;

  public final TextView priceView;

  public final TextView discountView;

  public final TextView totalView;

  public final TextView taxView;

  public final TextView shippingView;

  public final ConstraintLayout detailsContainer;

  public final AppCompatTextView tagView;

  public final ImageView closeIcon;

  public final TextView labelView;

  public final ImageView actionIcon;

  public final TextView footerView;

  public final TextView footerNoteView;

  /**
   * Neither variable is set by the constructor, so both start as null.
   */
  public CartItemItemState mItemState;

  public CheckoutFlowViewModel mViewModel;

  /**
   * Twenty-four views are taken by position. With many TextView and ImageView parameters side by
   * side, reordering them still compiles but binds fields to the wrong views, so this list must
   * stay aligned with the concrete subclass's call.
   */
  public ItemCheckoutScreenRxDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, Barrier barrier, View dividerView,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView amountView,
      ImageView statusIcon, TextView dateView, TextView quantityView, TextView noteView,
      ImageView infoIcon, TextView priceView, TextView discountView, TextView totalView,
      TextView taxView, TextView shippingView, ConstraintLayout detailsContainer,
      AppCompatTextView tagView, ImageView closeIcon, TextView labelView, ImageView actionIcon,
      TextView footerView, TextView footerNoteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.barrier = barrier;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.statusIcon = statusIcon;
    this.dateView = dateView;
    this.quantityView = quantityView;
    this.noteView = noteView;
    this.infoIcon = infoIcon;
    this.priceView = priceView;
    this.discountView = discountView;
    this.totalView = totalView;
    this.taxView = taxView;
    this.shippingView = shippingView;
    this.detailsContainer = detailsContainer;
    this.tagView = tagView;
    this.closeIcon = closeIcon;
    this.labelView = labelView;
    this.actionIcon = actionIcon;
    this.footerView = footerView;
    this.footerNoteView = footerNoteView;
  }

  @NonNull
  public static ItemCheckoutScreenRxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged to inflateInternal, which uses it for the new binding's
   * adapter lookups.
   */
  @Deprecated
  @NonNull
  public static ItemCheckoutScreenRxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass inflateInternal builds; the result is returned
    // as this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_screen_rx_details, root, attachToRoot, component);
  }
}
