/*
 * Abstract binding for the decline screen, holding final references to its yes and no buttons, the
 * progress overlay and the two message texts, plus the view model that the subclass forwards
 * button clicks to. Callers set the view model through setHcaViewModel, which in the subclass also
 * records the change and requests a rebind.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel;

public abstract class DeclineScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button yesButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final TextView topMessage;

  /**
   * Holds the view model that clicks are forwarded to. It is set through setHcaViewModel rather
   * than directly so that the change is announced, and null is allowed.
   */
  public HcaInviteViewModel mHcaViewModel;

  public DeclineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button yesButton, Button noButton, FrameLayout progressBarFrame, ProgressBar progressBar,
      TextView bottomMessage, TextView topMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yesButton = yesButton;
    this.noButton = noButton;
    this.progressBarFrame = progressBarFrame;
    this.progressBar = progressBar;
    this.bottomMessage = bottomMessage;
    this.topMessage = topMessage;
  }

  public abstract void setHcaViewModel(@Nullable HcaInviteViewModel hcaViewModel);
}
