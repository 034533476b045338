/*
 * Holds the GridView of the landing page layout, passed in once by a subclass constructor and read
 * directly by callers.
 */
package org.kp.designsystem.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class LandingPageGridBinding extends ViewDataBinding {
  public final GridView gridView;

  public LandingPageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
