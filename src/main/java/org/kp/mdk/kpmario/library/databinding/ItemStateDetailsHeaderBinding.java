/*
 * Declares typed references to the environment details header views: icon, name, title, origin,
 * selected marker and status. It also declares the item-state variable. The inflate overloads hand
 * this header's layout id to ViewDataBinding.inflateInternal. The concrete subclass implements
 * setItemState, and getItemState returns the stored field.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState;

public abstract class ItemStateDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView originView;

  @NonNull
  public final ImageView selectedIconView;

  @NonNull
  public final TextView statusView;

  /**
   * Set by the subclass's setItemState and read during its binding pass.
   */
  public EnvironmentDetailsHeaderItemState mItemState;

  /**
   * Each view arrives already looked up, in the order listed here. The base constructor takes the
   * root and the field count, and the rest are simply stored.
   */
  public ItemStateDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView nameView, TextView titleView,
      TextView originView, ImageView selectedIconView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.titleView = titleView;
    this.originView = originView;
    this.selectedIconView = selectedIconView;
    this.statusView = statusView;
  }

  public abstract void setItemState(@Nullable EnvironmentDetailsHeaderItemState itemState);

  @Nullable
  public EnvironmentDetailsHeaderItemState getItemState() {
    return mItemState;
  }

  @NonNull
  public static ItemStateDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStateDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and returns its binding, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_details_header, root, attachToRoot, component);
  }
}
