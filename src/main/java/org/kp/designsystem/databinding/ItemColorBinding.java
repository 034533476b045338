/*
 * Exposes the views and the single layout variable of a color list item: two text views, the root
 * constraint layout and the Colors value in mColor. The static inflate methods inflate the
 * item_color layout through the data binding library and return the concrete binding. The
 * three-argument form passes the default binding component to the four-argument form.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.R;
import org.kp.designsystem.colors.view.Colors;

public abstract class ItemColorBinding extends ViewDataBinding {
  public final MaterialTextView hexTextView;

  public final MaterialTextView colorTextView;

  public final ConstraintLayout rootLayout;

  /**
   * Stays null until setColor in the subclass assigns it; each rebind reads the value from here.
   */
  public Colors mColor;

  public ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView hexTextView, MaterialTextView colorTextView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hexTextView = hexTextView;
    this.colorTextView = colorTextView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }
}
