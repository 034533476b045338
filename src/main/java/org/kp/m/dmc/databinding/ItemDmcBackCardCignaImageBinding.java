/*
 * Declares the binding for a back-card image row, inflated from item_dmc_back_card_cigna_image. It
 * holds the card image view and a separator view, plus the item state and view model that a
 * subclass applies. The constructor takes the two views from the subclass; the inflate overloads
 * differ only in whether the caller supplies the binding component.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class ItemDmcBackCardCignaImageBinding extends ViewDataBinding {

  /**
   * The implementing subclass stores it without scheduling a rebind, since the row's updates read
   * only itemState.
   */
  public BackCardViewModel viewModel;

  public ItemDmcBackCardCignaImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.separatorView = separatorView;
  }

  @NonNull
  public static ItemDmcBackCardCignaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDmcBackCardCignaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDmcBackCardCignaImageBinding>inflateInternal(inflater, R.layout.item_dmc_back_card_cigna_image, root, attachToRoot, component);
  }

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final View separatorView;

  /**
   * Source of the image's value and its content-description label when the row is bound.
   */
  public BackCardItemState itemState;
}
