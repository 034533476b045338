/*
 * Wraps the title row of the auto-refill cart list, which holds a title text view and a divider,
 * with a public slot for an Rx cart title item state. The inflate overloads build the row from its
 * layout resource and return it as this type.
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
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.RxCartTitleItemState;

public abstract class SetupAutoRefillBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * No setter is declared for this field, so it is assigned directly. Writing it does not by
   * itself update titleText.
   */
  public RxCartTitleItemState itemState;

  public SetupAutoRefillBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static SetupAutoRefillBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupAutoRefillBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the row is added to root. If it is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SetupAutoRefillBaseBinding>inflateInternal(inflater, R.layout.item_autorefill_in_cart_title, root, attachToRoot, bindingComponent);
  }
}
