/*
 * Abstract binding for an error badge of an image and a title view, with three nullable variables
 * (title, ADA title, visibility flag). Each is written through an abstract setter that a subclass
 * implements, and no inflate method is declared.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorBadgeBinding extends ViewDataBinding {
  public final ImageView errorBadgeImage;

  public final TextView errorBadgeTitleView;

  public String mErrorBadgeTitle;

  public String mErrorBadgeTitleADA;

  /**
   * Boxed, so it can hold null as well as true or false.
   */
  public Boolean mIsErrorBadgeVisible;

  public ErrorBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorBadgeImage, TextView errorBadgeTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBadgeImage = errorBadgeImage;
    this.errorBadgeTitleView = errorBadgeTitleView;
  }

  public abstract void setErrorBadgeTitle(@Nullable String errorBadgeTitle);

  public abstract void setErrorBadgeTitleADA(@Nullable String errorBadgeTitleADA);

  public abstract void setIsErrorBadgeVisible(@Nullable Boolean isErrorBadgeVisible);
}
