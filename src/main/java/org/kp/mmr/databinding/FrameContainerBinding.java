package org.kp.mmr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This class is a UI binding class for the frame container.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds only the FrameLayout root. No variables are bound.
   */
  public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
