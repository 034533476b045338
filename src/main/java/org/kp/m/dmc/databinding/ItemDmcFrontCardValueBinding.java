/*
 * Declares the binding for a front-card label-and-value row, inflated from
 * item_dmc_front_card_value, with two text views and public slots for the view model and item
 * state. The constructor stores the views that a subclass maps out of the layout. The inflate
 * overloads differ only in whether the caller supplies the binding component.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState;

public abstract class ItemDmcFrontCardValueBinding extends ViewDataBinding {

  /**
   * Plain public fields with no setters declared here, so assigning them directly does not request
   * a rebind.
   */
  public DmcFrontCardViewModel viewModel;
  public FrontCardItemState itemState;

  public ItemDmcFrontCardValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemDmcFrontCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDmcFrontCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDmcFrontCardValueBinding>inflateInternal(inflater, R.layout.item_dmc_front_card_value, root, attachToRoot, component);
  }

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;
}
