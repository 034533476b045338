/*
 * Abstract binding that only holds final references to a card item's views: the title and subtitle
 * text, icon, status icon, root layout and card. It declares no bound variables, so callers set
 * view content directly through these fields.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final CardView cardView;

  /**
   * The base constructor runs first, then each view argument is stored as given. Nothing is tagged
   * or rebound here.
   */
  public MessageCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatImageView iconView, ConstraintLayout rootLayout,
      TextView subtitleView, ImageView statusIcon, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.statusIcon = statusIcon;
    this.cardView = cardView;
  }
}
