/*
 * Abstract binding for the back-card disclaimer row, holding its one TextView and the item state
 * and view model that the subclass pushes into it. Inflation goes through inflateInternal with the
 * item_dmc_back_card_disclaimer layout, which builds the concrete binding and returns it as this
 * type.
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
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class BackCardDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView disclaimerTextView;

  /**
   * Written by the subclass setter, which also flags it dirty; a direct field write triggers no
   * rebind.
   */
  public BackCardItemState itemState;

  public BackCardViewModel viewModel;

  public BackCardDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerTextView = disclaimerTextView;
  }

  @NonNull
  public static BackCardDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackCardDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackCardDisclaimerBinding>inflateInternal(inflater, R.layout.item_dmc_back_card_disclaimer, root, attachToRoot, component);
  }
}
