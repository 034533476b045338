/*
 * Inflates the top rounded-corner row layout and exposes its divider view; the row has no bound
 * variables, so there is nothing to set on it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemTopRoundedCornerRowBinding extends ViewDataBinding {
  @NonNull public final View rowDivider;

  public ItemTopRoundedCornerRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View rowDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The divider is the only view this binding tracks.
    this.rowDivider = rowDivider;
  }

  @NonNull
  public static ItemTopRoundedCornerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopRoundedCornerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_top_rounded_corner_row with root as parent, and attaches it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemTopRoundedCornerRowBinding>inflateInternal(inflater, R.layout.item_top_rounded_corner_row, root, attachToRoot, component);
  }
}
