/*
 * Holds references to three text views and a divider for a title, value and subtitle row. It
 * declares no bound variables, so the views are filled only by code that writes to them directly.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverageTextBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The views are stored as passed, and the order of the parameters does not matter.
   */
  public CoverageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View dividerView, TextView valueText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }
}
