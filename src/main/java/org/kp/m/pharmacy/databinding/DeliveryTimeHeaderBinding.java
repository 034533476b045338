/*
 * Abstract binding for the delivery time header item, holding its title TextView and a
 * DeliveryHeaderItemState field. Instances come from the static inflate methods, which inflate
 * item_layout_delivery_time_header through ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryHeaderItemState;

public abstract class DeliveryTimeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * No abstract setter is declared for this field, so callers assign it directly. Nothing in this
   * class schedules a rebind when they do.
   */
  public DeliveryHeaderItemState mViewModel;

  public DeliveryTimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static DeliveryTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being bound to a subclass of this type.
    return (DeliveryTimeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_delivery_time_header, root, attachToRoot, component);
  }
}
