/*
 * Holds the views of a single needs item card: a CardView, title, subtitle, detail, value and
 * status text views, an action button and a barrier. It also holds a GmwProfileSetUpViewModel
 * variable, which an implementing subclass stores through setGmwViewModel.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel;

public abstract class GmwNeedsItemBinding extends ViewDataBinding {
  public final Button actionButton;
  public final Barrier barrier;
  public final CardView cardView;
  public final TextView detailTextView;
  public final TextView statusTextView;
  public final TextView subtitleTextView;
  public final TextView titleTextView;
  public final TextView valueTextView;
  public GmwProfileSetUpViewModel mViewModel;

  /**
   * The five TextView parameters are given in an order that differs from the field declarations. A
   * misplaced argument would compile and bind the wrong view.
   */
  public GmwNeedsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleTextView, Barrier barrier, TextView detailTextView,
      TextView valueTextView, TextView statusTextView, TextView subtitleTextView,
      CardView cardView) {
    // The arguments are stored as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleTextView = titleTextView;
    this.barrier = barrier;
    this.detailTextView = detailTextView;
    this.valueTextView = valueTextView;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardView = cardView;
  }

  public abstract void setGmwViewModel(@Nullable GmwProfileSetUpViewModel gmwViewModel);
}
