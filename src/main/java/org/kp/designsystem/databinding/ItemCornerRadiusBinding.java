/*
 * Exposes the views of a corner radius item, together with the CornerRadiuses value held in
 * mCornerRadius. The views are three text views, a CardView and the root layout. The inflate
 * methods load the item_corner_radius layout through the data binding library. The short form
 * supplies the default binding component and delegates to the long form, which returns the
 * concrete binding that fills these fields.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.R;
import org.kp.designsystem.cornerradiuses.view.CornerRadiuses;

public abstract class ItemCornerRadiusBinding extends ViewDataBinding {
  public final MaterialTextView dpValueTextView;

  public final MaterialTextView labelTextView;

  public final MaterialTextView pxValueTextView;

  /**
   * A rebind sets this card's corner radius from the item's dimension.
   */
  public final CardView cardView;

  public final ConstraintLayout rootLayout;

  /**
   * Null until the subclass setter stores a value; each rebind reads the string and dimension ids
   * from it.
   */
  public CornerRadiuses mCornerRadius;

  public ItemCornerRadiusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dpValueTextView, MaterialTextView labelTextView,
      MaterialTextView pxValueTextView, CardView cardView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpValueTextView = dpValueTextView;
    this.labelTextView = labelTextView;
    this.pxValueTextView = pxValueTextView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemCornerRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCornerRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCornerRadiusBinding>inflateInternal(inflater, R.layout.item_corner_radius, root, attachToRoot, component);
  }
}
