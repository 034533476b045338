/*
 * Abstract binding for the invite screen, holding final references to its two buttons, divider,
 * progress overlay, root and content layouts, scroll view and title and body texts, plus the view
 * model a concrete subclass works with. Each view is resolved before construction and fixed
 * afterwards.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel;

public abstract class InviteScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * Public so a subclass can read it. It is meant to be changed through setHcaViewModel so that
   * the change goes through the subclass's rebind logic.
   */
  public HcaInviteViewModel mHcaViewModel;

  /**
   * Parameters are stored in order. The two adjacent FrameLayouts, progressBarFrame and
   * rootLayout, and the two TextViews share types, so swapping them would still compile but assign
   * the wrong view.
   */
  public InviteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, View divider, FrameLayout progressBarFrame,
      FrameLayout rootLayout, LinearLayout contentLayout, NestedScrollView scrollView,
      ProgressBar progressBar, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.progressBarFrame = progressBarFrame;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * Accepts null to detach the view model.
   */
  public abstract void setHcaViewModel(@Nullable HcaInviteViewModel hcaViewModel);
}
