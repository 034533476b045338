/*
 * Abstract binding for a proxy list row with two text views and an icon, carrying a
 * ProxyListViewModel and a ProxyListItemState. It declares no setters, so both variables are plain
 * public fields. The inflate helpers build it from item_proxy_list_row.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel;
import org.kp.m.pharmacy.proxylist.viewmodel.itemstate.ProxyListItemState;

public abstract class ProxyListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatImageView icon;

  public ProxyListViewModel mViewModel;

  public ProxyListItemState mItemState;

  /**
   * firstText and secondText share the TextView type, so the compiler does not check their
   * argument order.
   */
  public ProxyListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
  }

  @NonNull
  public static ProxyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProxyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires item_proxy_list_row to be bound to a subclass of this type.
    return (ProxyListRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_proxy_list_row, root, attachToRoot, component);
  }
}
