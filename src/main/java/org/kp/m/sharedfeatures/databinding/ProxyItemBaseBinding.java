/*
 * Abstract binding for one row of the proxy picker list, inflated from item_share_proxy_picker. It
 * holds the row's views as final fields. It also holds two mutable variables, the row state and
 * the picker view model, which subclasses fill through their setters. The two inflate overloads
 * match, with the three-argument form adding the default binding component.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.sharedfeatures.R;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewState;
import org.kp.m.widget.CheckableConstraintLayout;

public abstract class ProxyItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final View itemView;
  @NonNull
  public final CheckableConstraintLayout checkableRoot;
  @NonNull
  public final AppCompatCheckedTextView checkedText;
  @NonNull
  public final View separatorView;
  /**
   * Written by the subclass's setItemState and read during its executeBindings; null is allowed.
   */
  public ProxyViewState itemState;
  public ProxyPickerViewModel viewModel;

  public ProxyItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemView, CheckableConstraintLayout checkableRoot,
      AppCompatCheckedTextView checkedText, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.checkableRoot = checkableRoot;
    this.checkedText = checkedText;
    this.separatorView = separatorView;
  }

  @NonNull
  public static ProxyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns whichever binding the library maps item_share_proxy_picker to, typed as this
    // abstract class.
    return ViewDataBinding.<ProxyItemBaseBinding>inflateInternal(inflater, R.layout.item_share_proxy_picker, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations decide whether storing the view model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ProxyPickerViewModel viewModel);
}
