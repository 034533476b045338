/*
 * Abstract binding for the not-you screen, holding final references to its close and join buttons
 * and two message texts, plus the view model that the subclass forwards clicks to through
 * setHcaViewModel.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel;

public abstract class NotYouScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final TextView topMessage;

  /**
   * May be null, in which case the subclass's click handler skips the view model calls.
   */
  public HcaInviteViewModel mHcaViewModel;

  public NotYouScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, Button joinButton, TextView bottomMessage, TextView topMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.joinButton = joinButton;
    this.bottomMessage = bottomMessage;
    this.topMessage = topMessage;
  }

  public abstract void setHcaViewModel(@Nullable HcaInviteViewModel hcaViewModel);
}
