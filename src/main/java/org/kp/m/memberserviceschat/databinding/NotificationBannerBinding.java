/*
 * Holds the views of a notification banner, namely a settings button, a dismiss button, an icon
 * and a detail text. It also holds the ConnectViewModel that NotificationBannerBindingImpl calls
 * when either button is clicked.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel;

public abstract class NotificationBannerBinding
  extends ViewDataBinding
{
  public final Button settingsButton;
  public final TextView notificationDetailTextView;
  public final ImageView notificationIconImageView;
  public final Button dismissButton;
  /**
   * Null until setViewModel runs. While it is null, the banner's click callbacks do nothing.
   */
  public ConnectViewModel viewModel;
  
  public NotificationBannerBinding(Object bindingComponent, View root, int localFieldCount, Button settingsButton, TextView notificationDetailTextView, ImageView notificationIconImageView, Button dismissButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.settingsButton = settingsButton;
    this.notificationDetailTextView = notificationDetailTextView;
    this.notificationIconImageView = notificationIconImageView;
    this.dismissButton = dismissButton;
  }
}
