/*
 * Holds final references to the action card's button, two text views and constraint root, all
 * handed in by a subclass constructor. It declares no binding variables and no inflate helper, so
 * a subclass must supply every view.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout rootLayout;

  /**
   * The three leading parameters go unchanged to ViewDataBinding, and each view argument is stored
   * exactly as given, with no null check.
   */
  public ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView titleView, TextView subtitleView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }
}
