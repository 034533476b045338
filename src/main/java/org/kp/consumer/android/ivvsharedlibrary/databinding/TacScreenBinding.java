/*
 * Abstract binding for the Tac screen, holding final references to its accept and close buttons, a
 * constraint layout, the progress overlay, a content layout, the two message texts and the scroll
 * view, plus the view model that button clicks go to. There is no separate root field; in the
 * subclass the scroll view is the root.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel;

public abstract class TacScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout tacLayout;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView topMessage;

  /**
   * Changed through setHcaViewModel so the subclass can flag and schedule a rebind; null is
   * allowed.
   */
  public HcaInviteViewModel mHcaViewModel;

  /**
   * The order matters because the subclass passes array slots positionally; the two Buttons and
   * the two TextViews could be swapped without a compile error.
   */
  public TacScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button closeButton, ConstraintLayout tacLayout,
      FrameLayout progressBarFrame, LinearLayout contentLayout, ProgressBar progressBar,
      TextView bottomMessage, ScrollView scrollView, TextView topMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.tacLayout = tacLayout;
    this.progressBarFrame = progressBarFrame;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.bottomMessage = bottomMessage;
    this.scrollView = scrollView;
    this.topMessage = topMessage;
  }

  /**
   * Takes null to detach the view model.
   */
  public abstract void setHcaViewModel(@Nullable HcaInviteViewModel hcaViewModel);
}
