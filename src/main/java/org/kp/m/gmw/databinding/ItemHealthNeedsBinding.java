/*
 * Declares the binding for one health needs list row. It holds an image view named itemLayout, a
 * title text view and a slot for the row's HealthNeedItemViewState. A subclass supplies the views
 * through the constructor and implements setItemState. Rows are created with the static inflate
 * methods. The three-argument form supplies the default binding component and delegates to the
 * four-argument form, which inflates item_health_needs.
 */
package org.kp.m.gmw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.R;
import org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState;

public abstract class ItemHealthNeedsBinding extends ViewDataBinding {
  public final AppCompatImageView itemLayout;
  public final TextView itemTitleText;
  /**
   * Public and non-final, and null until setItemState stores a state.
   */
  public HealthNeedItemViewState mItemState;

  public ItemHealthNeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemLayout, TextView itemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemTitleText = itemTitleText;
  }

  public abstract void setItemState(@Nullable HealthNeedItemViewState itemState);

  @NonNull
  public static ItemHealthNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHealthNeedsBinding>inflateInternal(inflater, R.layout.item_health_needs, root, attachToRoot, component);
  }
}
