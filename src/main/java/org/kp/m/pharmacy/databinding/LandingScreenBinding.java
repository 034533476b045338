/*
 * Binds the pharmacy landing screen header: a background view, left and right icons, title and
 * subtitle, plus the landing screen view model. The constructor only stores views the concrete
 * subclass has already found. The view model enters through the abstract setViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;

public abstract class LandingScreenBinding extends ViewDataBinding {
  public final View backgroundView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public LandingScreenViewModel mViewModel;

  public LandingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView leftIcon, ImageView rightIcon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is allowed; the implementing subclass decides what the views show in that case.
   */
  public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);
}
