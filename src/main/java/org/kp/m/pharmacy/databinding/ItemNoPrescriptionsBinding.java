/*
 * Holds the views of the item_no_prescriptions layout, an icon and two text views, plus the item
 * state that a concrete subclass binds into them through setItemState. The static inflate methods
 * build an instance from that layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState;

public abstract class ItemNoPrescriptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public NoPrescriptionsItemState mItemState;

  public ItemNoPrescriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setItemState(@Nullable NoPrescriptionsItemState itemState);

  @NonNull
  public static ItemNoPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument form lets a caller supply a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it. root is
    // nullable, and attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemNoPrescriptionsBinding>inflateInternal(inflater, R.layout.item_no_prescriptions, root, attachToRoot, component);
  }
}
