/*
 * Abstract data binding for one pharmacy pickup row in checkout, holding ten view references
 * passed to its constructor, with the item state and view model kept as public fields. The static
 * inflate methods build it from item_checkout_screen_pharmacy_pickup; the three-argument form
 * passes DataBindingUtil's default component to the deprecated four-argument form.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpSectionItemState;

public abstract class CheckoutPickupItemBinding extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView detailText;

  public final View divider;

  public final TextView amountText;

  public final TextView statusText;

  public final ImageView iconView;

  public final TextView noteText;

  public final TextView footerText;

  public final TextView actionText;

  /**
   * These are plain public fields with no setters here, so assigning one does not by itself
   * refresh any view.
   */
  public PharmacyPickUpSectionItemState itemState;

  public CheckoutFlowViewModel viewModel;

  public CheckoutPickupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, TextView detailText, View divider,
      TextView amountText, TextView statusText, ImageView iconView, TextView noteText,
      TextView footerText, TextView actionText) {
    // Passes the component, the root view and the count of observed local fields to
    // ViewDataBinding, then stores each view exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.detailText = detailText;
    this.divider = divider;
    this.amountText = amountText;
    this.statusText = statusText;
    this.iconView = iconView;
    this.noteText = noteText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @NonNull
  public static CheckoutPickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component; it is null unless the
    // application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutPickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CheckoutPickupItemBinding>inflateInternal(inflater, R.layout.item_checkout_screen_pharmacy_pickup, root, attachToRoot, component);
  }
}
