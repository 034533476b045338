/*
 * Keeps references to the four views of a custom snackbar layout: an image button, a text view, a
 * constraint layout and a frame layout. A subclass constructor sets them once, and callers then
 * read them directly.
 */
package org.kp.designsystem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CustomSnackbarBinding extends ViewDataBinding {
  public final AppCompatImageButton imageButton;

  public final AppCompatTextView textView;

  public final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  /**
   * All four fields are final, so each view reference is fixed for the lifetime of the binding.
   */
  public CustomSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageButton, AppCompatTextView textView, ConstraintLayout rootLayout,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textView = textView;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }
}
