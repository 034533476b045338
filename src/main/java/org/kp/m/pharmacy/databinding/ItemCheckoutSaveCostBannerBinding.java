/*
 * Abstract data-binding class for the item_checkout_save_cost_banner layout. It holds the banner's
 * icon, title, container, description and button views together with two variables, a
 * SaveCostBannerItemState and a CheckoutFlowViewModel. No setters for these variables are declared
 * here. Instances come from the inflate overloads, which resolve the layout through
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SaveCostBannerItemState;

public abstract class ItemCheckoutSaveCostBannerBinding extends ViewDataBinding {
  public final ImageView bannerIcon;

  public final TextView bannerTitle;

  public final ConstraintLayout bannerContainer;

  public final TextView bannerDescription;

  public final AppCompatButton bannerButton;

  /**
   * Both variable fields are public, non-final and left unset by the constructor, so each reads
   * null until assigned.
   */
  public SaveCostBannerItemState mItemState;

  public CheckoutFlowViewModel mViewModel;

  /**
   * Views are stored by position, so the argument order must match the subclass's call; the two
   * TextView parameters could be swapped without a compile error.
   */
  public ItemCheckoutSaveCostBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerIcon, TextView bannerTitle,
      ConstraintLayout bannerContainer, TextView bannerDescription, AppCompatButton bannerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.bannerContainer = bannerContainer;
    this.bannerDescription = bannerDescription;
    this.bannerButton = bannerButton;
  }

  @NonNull
  public static ItemCheckoutSaveCostBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckoutSaveCostBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_save_cost_banner, root, attachToRoot, component);
  }
}
