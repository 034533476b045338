/*
 * Abstract binding for the not-entitled item layout, holding its title text and icon views and one
 * bound NotEntitledItemState. The constructor only stores the view references passed in. The
 * inflate methods build the binding from item_not_entitled, and subclasses implement setItemState.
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
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NotEntitledItemState;

public abstract class NotEntitledItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A public field: assigning it directly bypasses setItemState and whatever the subclass does
   * there.
   */
  public NotEntitledItemState mItemState;

  public NotEntitledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
  }

  @NonNull
  public static NotEntitledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotEntitledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while item_not_entitled is bound to a subclass of this type.
    return (NotEntitledItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_not_entitled, root, attachToRoot, component);
  }

  /**
   * Accepts null; how a null state is shown is up to the implementing subclass.
   */
  public abstract void setItemState(@Nullable NotEntitledItemState itemState);
}
