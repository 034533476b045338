/*
 * Holds the views of a bill-type item: a start icon, a label, an end icon and their root layout,
 * with no binding logic of its own.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BillTypeItemBaseBinding extends ViewDataBinding {
  public final ImageView endIcon;
  public final TextView labelText;
  public final ImageView startIcon;
  public final ConstraintLayout rootLayout;

  /**
   * Stores the views exactly as passed. The subclass chooses which array index feeds each view and
   * the observed-field count.
   */
  public BillTypeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView endIcon, TextView labelText, ImageView startIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.labelText = labelText;
    this.startIcon = startIcon;
    this.rootLayout = rootLayout;
  }
}
