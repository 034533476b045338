/*
 * Holds the views of a health card (an image, a title, a subtitle, a forward image and a clickable
 * root layout) together with a GmwHubViewModel variable. A subclass passes in the views through
 * the constructor and implements setGmwViewModel so that it stores the model and schedules a
 * rebind.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.GmwHubViewModel;

public abstract class GmwHealthBinding extends ViewDataBinding {
  public final AppCompatImageView healthImageView;
  public final ImageView nextImageView;
  public final ConstraintLayout rootLayout;
  public final TextView subtitleTextView;
  public final TextView titleTextView;
  public GmwHubViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations. A subclass must pass
   * each view in exactly this order, because a swapped argument of the same type, such as the two
   * TextViews, would still compile.
   */
  public GmwHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView healthImageView, TextView titleTextView, TextView subtitleTextView,
      ConstraintLayout rootLayout, ImageView nextImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthImageView = healthImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.rootLayout = rootLayout;
    this.nextImageView = nextImageView;
  }

  public abstract void setGmwViewModel(@Nullable GmwHubViewModel gmwViewModel);
}
