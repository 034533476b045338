/*
 * Abstract binding for the item_info_seprator layout; it holds only a divider view and declares no
 * binding variables. The inflate methods create it from that layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;

public abstract class InfoSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Only stores the divider view and forwards the remaining arguments to ViewDataBinding.
   */
  public InfoSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static InfoSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static InfoSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_info_seprator into a binding, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<InfoSeparatorBinding>inflateInternal(inflater, R.layout.item_info_seprator, root, attachToRoot, component);
  }
}
