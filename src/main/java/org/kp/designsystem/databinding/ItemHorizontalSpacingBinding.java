/*
 * Exposes the views of a horizontal spacing item and the HorizontalSpacings value it shows, for
 * code that fills them through a subclass. The constructor only stores the seven views it is
 * given. The static inflate methods load item_horizontal_spacing through the data binding library.
 * The short form passes the default binding component to the long form, which returns the concrete
 * binding.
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
import org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacings;

/**
 * Views of one horizontal spacing item: three text views and three spacer views under rootLayout.
 * mHorizontalSpacing stays null until it is set.
 */
public abstract class ItemHorizontalSpacingBinding extends ViewDataBinding {
  public final MaterialTextView dpValueTextView;

  public final View horizontalSpacingEndPadding;

  public final MaterialTextView stringTextView;

  public final MaterialTextView pxValueTextView;

  public final View horizontalSpacingStartPadding;

  public final View spacer;

  public final ConstraintLayout rootLayout;

  public HorizontalSpacings mHorizontalSpacing;

  /**
   * The parameter order is the order a subclass must pass views in. Swapping two of the plain View
   * parameters, or two of the text views, would still compile but would assign the wrong view to a
   * field.
   */
  public ItemHorizontalSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dpValueTextView, View horizontalSpacingEndPadding, MaterialTextView stringTextView,
      MaterialTextView pxValueTextView, View horizontalSpacingStartPadding, View spacer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpValueTextView = dpValueTextView;
    this.horizontalSpacingEndPadding = horizontalSpacingEndPadding;
    this.stringTextView = stringTextView;
    this.pxValueTextView = pxValueTextView;
    this.horizontalSpacingStartPadding = horizontalSpacingStartPadding;
    this.spacer = spacer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemHorizontalSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is looked up here, so callers of this form never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form still does the inflation, and the other overload routes through it.
   */
  @Deprecated
  @NonNull
  public static ItemHorizontalSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalSpacingBinding>inflateInternal(inflater, R.layout.item_horizontal_spacing, root, attachToRoot, component);
  }
}
