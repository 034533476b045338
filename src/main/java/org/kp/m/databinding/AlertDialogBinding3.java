/*
 * Keeps the dialog's title, icon and two buttons together with three variable slots: a dialog
 * handle, flu shot content and a listener. The constructor fills only the view fields, so the
 * three variables stay null until code that holds this binding assigns them.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.ScheduleFluShot;
import org.kp.m.dashboard.view.FluShotDialogListener;

public abstract class AlertDialogBinding3 extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * These fields are public, non-final and have no setter here, so assigning one directly does not
   * by itself request a rebind.
   */
  public DialogInterface mDialog;

  public ScheduleFluShot mAemContent;

  public FluShotDialogListener mDashboardView;

  public AlertDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, AppCompatButton primaryButton,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
