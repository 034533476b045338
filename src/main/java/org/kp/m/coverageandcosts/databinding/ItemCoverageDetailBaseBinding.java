/*
 * Holds a title, a description, an action text and a divider view for one coverage detail row,
 * passed in already resolved; it declares no variables or setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCoverageDetailBaseBinding extends ViewDataBinding {
  public final TextView actionTextView;

  public final TextView descriptionTextView;

  public final View lineDividerView;

  public final TextView titleTextView;

  public ItemCoverageDetailBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTextView, TextView descriptionTextView,
      View lineDividerView, TextView titleTextView) {
    // _localFieldCount is passed on as the number of observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.descriptionTextView = descriptionTextView;
    this.lineDividerView = lineDividerView;
    this.titleTextView = titleTextView;
  }
}
