/*
 * Holds references to the views of a layout with an action button, an icon, a close button, a
 * divider and several text views, plus a slot for an OrderByRxViewModel. This class implements
 * none of ViewDataBinding's abstract methods, so a concrete subclass must supply the binding logic
 * that fills these views.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel;

public abstract class FindByRxBinding4 extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatImageButton closeButton;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView errorText;

  public final View divider;

  public final AppCompatTextView captionText;

  /**
   * This class has no setter for the view model, so it is assigned directly or by a subclass.
   */
  public OrderByRxViewModel mViewModel;

  /**
   * The view arguments are kept exactly as passed, and _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  public FindByRxBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatImageButton closeButton, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView helperText,
      AppCompatTextView footerText, AppCompatTextView errorText, View divider,
      AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.helperText = helperText;
    this.footerText = footerText;
    this.errorText = errorText;
    this.divider = divider;
    this.captionText = captionText;
  }
}
